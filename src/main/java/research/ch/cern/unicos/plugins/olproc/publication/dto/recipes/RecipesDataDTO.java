/*
 * Wraps a list of recipe configurations for the load and template-save DTOs and returns the same
 * list it was given.
 */
package research.ch.cern.unicos.plugins.olproc.publication.dto.recipes;

import java.util.List;

public class RecipesDataDTO {

	private final List<RecipesConfigurationDTO> data;

	public RecipesDataDTO(final List<RecipesConfigurationDTO> data) {
		this.data = data;
	}

	public List<RecipesConfigurationDTO> getData() {
		return data;
	}
}
