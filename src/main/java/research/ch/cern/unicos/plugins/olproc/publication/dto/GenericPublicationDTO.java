/*
 * Holds an alias and a device type, each set once in the constructor and read through getters.
 */
package research.ch.cern.unicos.plugins.olproc.publication.dto;

public class GenericPublicationDTO {
	private final String alias;
	private final String deviceType;

	public GenericPublicationDTO(String alias, String deviceType) {
		this.alias = alias;
		this.deviceType = deviceType;
	}

	public String getAlias() {
		return this.alias;
	}

	public String getDeviceType() {
		return this.deviceType;
	}
}
