/*
 * Bundles recipe configurations with the allowed-publication choices used when loading. The list
 * is wrapped in a RecipesDataDTO and getData unwraps it, so callers get back the very list
 * instance they passed in.
 */
package research.ch.cern.unicos.plugins.olproc.publication.dto.recipes;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;

public class RecipeLoadDataDTO {
    private final RecipesDataDTO data;
    private final ComboboxChoicesDTO allowedPublications;

    public RecipeLoadDataDTO(final List<RecipesConfigurationDTO> data, final ComboboxChoicesDTO allowedPublications) {
        this.data = new RecipesDataDTO(data);
        this.allowedPublications = allowedPublications;
    }

    public List<RecipesConfigurationDTO> getData() {
        return data.getData();
    }

    public ComboboxChoicesDTO getAllowedPublications() {
        return allowedPublications;
    }
}
