/*
 * Binds the allowed-publications XML through JAXB field access. The root holds Device elements.
 * Each Device has a type attribute and Publication children. A Publication's name attribute goes
 * to its field, and every other attribute lands in a map keyed by qualified name. row() flattens
 * that map to local names, and the example helper wraps that result as the option row of each
 * publication.
 */
package research.ch.cern.unicos.plugins.olproc.publication.example;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.namespace.QName;

/**
 * An editor's allowed-publications file: for each device type, its publications, each with the
 * values of its row as attributes.
 */
@XmlRootElement(name = "AllowedPublications")
@XmlAccessorType(XmlAccessType.FIELD)
public class AllowedPublicationsFile {

	@XmlElement(name = "Device")
	final List<Device> devices = new ArrayList<>();

	@XmlAccessorType(XmlAccessType.FIELD)
	static class Device {
		@XmlAttribute
		String type;

		@XmlElement(name = "Publication")
		final List<Publication> publications = new ArrayList<>();
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	static class Publication {
		@XmlAttribute
		String name;

		@XmlAnyAttribute
		final Map<QName, String> values = new HashMap<>();

		/**
		 * The row values, by column name.
		 */
		Map<String, String> row() {
			// Builds a new map on each call and drops each key's namespace, so publish="onChange"
			// gives {publish=onChange}. Two attributes with the same local name in different
			// namespaces would make Collectors.toMap throw IllegalStateException.
			return this.values.entrySet().stream()
					.collect(Collectors.toMap(value -> value.getKey().getLocalPart(), Map.Entry::getValue));
		}
	}
}
