// Stand-in for the host tool's device type model, which is not served anywhere: a named family of
// device type attributes.
package research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class AttributeFamilyType {

	@XmlElement(name = "AttributeFamilyName")
	private String attributeFamilyName;

	@XmlElement(name = "Attribute")
	private final List<AttributeType> attribute = new ArrayList<>();

	public String getAttributeFamilyName() {
		return this.attributeFamilyName;
	}

	public List<AttributeType> getAttribute() {
		return this.attribute;
	}
}
