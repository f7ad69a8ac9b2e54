package research.ch.cern.unicos.plugins.olproc.publication.dto.recipes;

import java.util.List;

/**
 * Describes one named recipe configuration: its configuration table as rows of cells, and the
 * device tables that belong to it.
 */
public class RecipesConfigurationDTO {

	private final List<List<String>> configuration;
	private final List<RecipeDeviceConfigurationDTO> devices;
	private final String configName;

	/**
	 * The parameter order is name, configuration table, devices, which differs from the field
	 * declaration order.
	 */
	public RecipesConfigurationDTO(final String configName,
								   final List<List<String>> configuration,
								   final List<RecipeDeviceConfigurationDTO> devices) {
		this.configName = configName;
		this.configuration = configuration;
		this.devices = devices;
	}

	public List<List<String>> getConfiguration() {
		return configuration;
	}

	public List<RecipeDeviceConfigurationDTO> getDevices() {
		return devices;
	}

	public String getConfigName() {
		return configName;
	}
}
