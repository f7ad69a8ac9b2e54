// Stand-in for the host tool's device type utilities, which are not served anywhere: a device type
// definition.
package research.ch.cern.unicos.utilities;

import java.util.List;

import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.AttributeFamilyType;
import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.InformationType;

public interface IUNICOSMetaModel {

	InformationType getInformation();

	List<AttributeFamilyType> getAttributeFamily();

	/**
	 * @param path the family and attribute names, each behind a dot, as in ".FEDeviceOutputs.PosSt"
	 */
	boolean doesAttributeExist(String path);
}
