/*
 * Pairs recipe configurations with the publications file path chosen for saving a template. The
 * list is wrapped in RecipesDataDTO and handed back unchanged by getData.
 */
package research.ch.cern.unicos.plugins.olproc.publication.dto.recipes;

import java.util.List;

public class RecipesTemplateSaveDataDTO {

	private final RecipesDataDTO data;
	private final String publicationsSelectedFile;

	public RecipesTemplateSaveDataDTO(final List<RecipesConfigurationDTO> data,
									 final String publicationsSelectedFile) {
		this.data = new RecipesDataDTO(data);
		this.publicationsSelectedFile = publicationsSelectedFile;
	}

	public List<RecipesConfigurationDTO> getData() {
		return data.getData();
	}

	public String getPublicationsSelectedFile() {
		return publicationsSelectedFile;
	}
}
