/*
 * View contract for the recipes editor: alongside the shared publication operations it adds
 * configurations with an alias and package name, adds and removes recipe configurations, loads and
 * returns recipe data, shows a preview, returns the generated recipes to save and removes the
 * selected publications of a configuration.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view;

import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.PublicationsPreviewDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.recipes.GeneratedRecipesSaveDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.recipes.RecipeLoadDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.recipes.RecipesDataDTO;

public interface IRecipesView extends IPublicationView {

  void addConfig(String alias, String package_name, ComboboxChoicesDTO elements);

  void addEmptyRecipeConfiguration();

  void removeSelectedRecipeConfiguration();

  void loadData(RecipeLoadDataDTO data);

  RecipesDataDTO getPublicationsData();

  void showPreview(PublicationsPreviewDTO data);

  GeneratedRecipesSaveDTO getPreviewsData();

  void removeSelectedPublications(String currentConfigName);

  void setDefaultPrivilegesForEmptyConfigurationButtons(String currentConfigName);
}
