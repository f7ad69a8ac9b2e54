// Stand-in for the host tool's device type model, which is not served anywhere: one device type
// definition file, read with JAXB. Its attributes are found by path, as in
// ".FEDeviceOutputs.PosSt" (family, then attribute and sub-attribute names).
package research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.StringUtils;

import research.ch.cern.unicos.utilities.IUNICOSMetaModel;

@XmlRootElement(name = "DeviceType")
@XmlAccessorType(XmlAccessType.FIELD)
public class DeviceType implements IUNICOSMetaModel {

	@XmlElement(name = "Information")
	private InformationType information;

	@XmlElement(name = "AttributeFamily")
	private final List<AttributeFamilyType> attributeFamily = new ArrayList<>();

	@Override
	public InformationType getInformation() {
		return this.information;
	}

	@Override
	public List<AttributeFamilyType> getAttributeFamily() {
		return this.attributeFamily;
	}

	@Override
	public boolean doesAttributeExist(final String path) {
		final String[] names = StringUtils.split(path, '.');
		return names.length > 1 && this.attributeFamily.stream()
				.anyMatch(family -> names[0].equals(family.getAttributeFamilyName())
						&& exists(family.getAttribute(), names, 1));
	}

	private static boolean exists(final List<AttributeType> attributes, final String[] names, final int index) {
		return attributes.stream().anyMatch(attribute -> names[index].equals(attribute.getAttributeName())
				&& (index == names.length - 1 || exists(attribute.getAttribute(), names, index + 1)));
	}
}
