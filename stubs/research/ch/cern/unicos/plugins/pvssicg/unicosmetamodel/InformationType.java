// Stand-in for the host tool's device type model, which is not served anywhere: the information
// block of a device type definition.
package research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class InformationType {

	@XmlElement(name = "Name")
	private String name;

	public String getName() {
		return this.name;
	}
}
