// Stand-in for the host tool's device type utilities, which are not served anywhere: the device
// type definitions of one resource, found by name.
package research.ch.cern.unicos.utilities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaseDeviceTypeFactory implements IDeviceTypeFactory {

	private final Map<String, IUNICOSMetaModel> deviceTypes = new LinkedHashMap<>();

	public BaseDeviceTypeFactory(final List<? extends IUNICOSMetaModel> deviceTypes) {
		deviceTypes.forEach(deviceType -> this.deviceTypes.put(deviceType.getInformation().getName(), deviceType));
	}

	@Override
	public IUNICOSMetaModel getDeviceType(final String deviceTypeName) throws DeviceTypeDefinitionMissingException {
		final IUNICOSMetaModel deviceType = this.deviceTypes.get(deviceTypeName);
		if (deviceType == null) {
			throw new DeviceTypeDefinitionMissingException("No definition of device type " + deviceTypeName);
		}
		return deviceType;
	}

	@Override
	public List<IUNICOSMetaModel> getAllDeviceTypes() {
		return new ArrayList<>(this.deviceTypes.values());
	}

	public static class CouldNotGetDeviceTypeFactoryException extends Exception {

		public CouldNotGetDeviceTypeFactoryException(final String message, final Throwable cause) {
			super(message, cause);
		}
	}

	public static class DeviceTypeDefinitionMissingException extends Exception {

		public DeviceTypeDefinitionMissingException(final String message) {
			super(message);
		}
	}
}
