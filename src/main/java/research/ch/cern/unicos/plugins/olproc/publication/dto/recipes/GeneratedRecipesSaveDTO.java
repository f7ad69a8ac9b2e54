/*
 * Pairs the generated recipe data to be saved with the target file path. Both are stored as given
 * and are not checked.
 */
package research.ch.cern.unicos.plugins.olproc.publication.dto.recipes;

public class GeneratedRecipesSaveDTO {

	private final GeneratedRecipesSaveDataDTO data;
	private final String selectedFilePath;

	public GeneratedRecipesSaveDTO(GeneratedRecipesSaveDataDTO data, String selectedFilePath) {
		this.data = data;
		this.selectedFilePath = selectedFilePath;
	}

	public GeneratedRecipesSaveDataDTO getData() {
		return data;
	}

	public String getSelectedFilePath() {
		return selectedFilePath;
	}
}
