/*
 * JAXB root of an editor's publications file, written in the NAMESPACE namespace, holding a list
 * of Publication elements. Each Publication carries its configuration, alias, device type, element
 * and free-data flag as attributes. The package-private no-argument constructors exist for JAXB to
 * instantiate on read. getPublications hands out the live list that the filter service and
 * converters read.
 */
package research.ch.cern.unicos.plugins.olproc.publication.example;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An editor's publications file: each publication is an element of a specification instance (its
 * alias and device type), published in a configuration, or free data.
 */
@XmlRootElement(name = "Publications", namespace = Publications.NAMESPACE)
@XmlAccessorType(XmlAccessType.FIELD)
public class Publications {

	/**
	 * Passed to the save services alongside the data; the service test checks that a saved file
	 * does not contain this string.
	 */
	public static final String NAMESPACE = "urn:example:publications";

	@XmlElement(name = "Publication")
	private final List<Publication> publications = new ArrayList<>();

	Publications() {
	}

	public Publications(final List<Publication> publications) {
		// Copies the given elements into this object's own list, so later changes to the caller's
		// list do not reach it; the Publication objects themselves are shared.
		this.publications.addAll(publications);
	}

	public List<Publication> getPublications() {
		return this.publications;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Publication {
		@XmlAttribute
		private String config;
		@XmlAttribute
		private String alias;
		@XmlAttribute
		private String deviceType;
		@XmlAttribute
		private String element;
		/**
		 * A primitive, so a file read without a freeData attribute yields false.
		 */
		@XmlAttribute
		private boolean freeData;

		Publication() {
		}

		public Publication(final String config, final String alias, final String deviceType, final String element,
				final boolean freeData) {
			this.config = config;
			this.alias = alias;
			this.deviceType = deviceType;
			this.element = element;
			this.freeData = freeData;
		}

		public String getConfig() {
			return this.config;
		}

		public String getAlias() {
			return this.alias;
		}

		public String getDeviceType() {
			return this.deviceType;
		}

		public String getElement() {
			return this.element;
		}

		public boolean isFreeData() {
			return this.freeData;
		}
	}
}
