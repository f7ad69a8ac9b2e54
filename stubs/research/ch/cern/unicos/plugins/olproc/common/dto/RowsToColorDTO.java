// Stand-in for the host tool's common library, which is not served anywhere: an
// (alias, device type) pair whose rows the specification viewer colours.
package research.ch.cern.unicos.plugins.olproc.common.dto;

public class RowsToColorDTO {

	private final String alias;
	private final String deviceType;

	public RowsToColorDTO(final String alias, final String deviceType) {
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
