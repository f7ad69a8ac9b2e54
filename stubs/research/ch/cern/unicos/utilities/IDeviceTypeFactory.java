// Stand-in for the host tool's device type utilities, which are not served anywhere: the device
// type definitions of one resource.
package research.ch.cern.unicos.utilities;

import java.util.List;

public interface IDeviceTypeFactory {

	IUNICOSMetaModel getDeviceType(String deviceTypeName) throws BaseDeviceTypeFactory.DeviceTypeDefinitionMissingException;

	List<IUNICOSMetaModel> getAllDeviceTypes();
}
