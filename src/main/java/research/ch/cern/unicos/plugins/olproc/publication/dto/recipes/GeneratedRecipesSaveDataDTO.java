package research.ch.cern.unicos.plugins.olproc.publication.dto.recipes;

/**
 * The generated recipe data that GeneratedRecipesSaveDTO pairs with a file path.
 */
public class GeneratedRecipesSaveDataDTO {
}
