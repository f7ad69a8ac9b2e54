// Stand-in for the host tool's common library, which is not served anywhere: an instance
// selected in the specification viewer, known here by its device type.
package research.ch.cern.unicos.plugins.olproc.common.dto;

public class InstanceIdentifier {

	private final String deviceTypeName;

	public InstanceIdentifier(final String deviceTypeName) {
		this.deviceTypeName = deviceTypeName;
	}

	public String getDeviceTypeName() {
		return this.deviceTypeName;
	}
}
