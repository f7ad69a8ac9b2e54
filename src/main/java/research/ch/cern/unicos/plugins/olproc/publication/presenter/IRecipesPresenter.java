package research.ch.cern.unicos.plugins.olproc.publication.presenter;

import research.ch.cern.unicos.plugins.olproc.publication.dto.recipes.GeneratedRecipesSaveDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.recipes.RecipesTemplateSaveDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.view.IRecipesView;

/**
 * Defines a contract which the recipes presenter has to follow
 * 
 *
 */
public interface IRecipesPresenter extends IBasePublicationPresenter<IRecipesView> {

    /**
     * Saves the recipes
     * 
     * @param view
     *            Context view used when an error occurs
     * @param filterValues
     *            filter to use
     */
    void saveWithFilter(IRecipesView view, RecipesTemplateSaveDataDTO filterValues);

    /**
     * Saves the recipes without the filter being applied respecting the
     * specification
     * 
     * @param view
     *            Context view used when an error occurs
     * @param generatedSaveData
     *            Data to be saved
     */
    void saveWithoutFilter(IRecipesView view, GeneratedRecipesSaveDTO generatedSaveData);

    /**
     * Load the recipes from the file
     * 
     * @param view
     *            Context view used when an error occurs
     * @param fileToImport
     *            file to import
     */
    void load(IRecipesView view, String fileToImport);

    /**
     * Add recipes configuration.
     * 
     * @param view
     *            Context view used when an error occurs
     * @param configuration
     *            configuration
     * @param privilegesPath
     *            privileges path
     */
    void addConfig(IRecipesView view, String configuration, String privilegesPath);

    /**
     * Add an empty recipe configuration.
     * @param view IRecipesView
     */
    void addEmptyRecipeConfiguration(IRecipesView view);

    /**
     * Remove the selected recipe configuration
     * @param view IRecipesView
     */
	void removeSelectedRecipeConfiguration(IRecipesView view);

    /**
     * Set the path to the recipe types definitions file
     * @param recipesTypesDefinitionsPath the path of the recipe types definitions file
     */
	void setRecipesTypesDefinitionsPath(String recipesTypesDefinitionsPath);

    /**
     * Set the path to the privileges file
     * @param privilegesPath the path of the privileges file
     */
	void setPrivilegesPath(String privilegesPath);

    /**
     * Set the default privileges for the buttons in the remove/add configurations buttons popup menu
     * @param view IRecipesView the recipes view
     * @param privilegesPath the path of the privileges file
     */
    void setDefaultPrivilegesForEmptyConfigurationButtons(IRecipesView view, String privilegesPath);
}
