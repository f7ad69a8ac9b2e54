// Stand-in for the host tool's device type model, which is not served anywhere: a device type
// attribute, with its sub-attributes.
package research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class AttributeType {

	@XmlElement(name = "AttributeName")
	private String attributeName;

	@XmlElement(name = "IsCommunicated")
	private Boolean isCommunicated;

	@XmlElement(name = "Attribute")
	private final List<AttributeType> attribute = new ArrayList<>();

	public String getAttributeName() {
		return this.attributeName;
	}

	/**
	 * Null when the definition does not say.
	 */
	public Boolean getIsCommunicated() {
		return this.isCommunicated;
	}

	public List<AttributeType> getAttribute() {
		return this.attribute;
	}
}
