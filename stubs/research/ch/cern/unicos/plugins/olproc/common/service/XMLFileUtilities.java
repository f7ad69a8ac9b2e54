// Stand-in for the host tool's common library, which is not served anywhere: reads and
// writes JAXB-mapped objects as XML files.
package research.ch.cern.unicos.plugins.olproc.common.service;

import java.io.File;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Named;
import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;

@Named
public class XMLFileUtilities {

	public <T> T loadGeneric(final String path, final Class<T> c) throws GenericOlprocException {
		return unmarshal(new StreamSource(new File(path)), c);
	}

	public <T> T loadGeneric(final Reader reader, final Class<T> c) throws GenericOlprocException {
		return unmarshal(new StreamSource(reader), c);
	}

	/**
	 * Writes data, an @XmlRootElement object, to file; elements of the given namespace are written
	 * without it.
	 */
	public void saveGenericWithoutNamespace(final String file, final Object data, final String namespace)
			throws GenericOlprocException {
		try {
			final Marshaller marshaller = JAXBContext.newInstance(data.getClass()).createMarshaller();
			final DOMResult result = new DOMResult();
			marshaller.marshal(data, result);
			final Document document = (Document) result.getNode();
			dropNamespace(document, document.getDocumentElement(), namespace);
			final Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(document), new StreamResult(new File(file)));
		} catch (JAXBException | TransformerException e) {
			throw new GenericOlprocException("Cannot save " + file, e);
		}
	}

	private <T> T unmarshal(final Source source, final Class<T> c) throws GenericOlprocException {
		try {
			return JAXBContext.newInstance(c).createUnmarshaller().unmarshal(source, c).getValue();
		} catch (JAXBException e) {
			throw new GenericOlprocException("Cannot load " + c.getSimpleName() + " from " + source.getSystemId(), e);
		}
	}

	private void dropNamespace(final Document document, final Element element, final String namespace) {
		final NamedNodeMap attributes = element.getAttributes();
		for (int i = attributes.getLength() - 1; i >= 0; i--) {
			final Attr attribute = (Attr) attributes.item(i);
			if (XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(attribute.getNamespaceURI())
					&& Objects.equals(namespace, attribute.getValue())) {
				element.removeAttributeNode(attribute);
			}
		}
		final Element renamed = Objects.equals(namespace, element.getNamespaceURI())
				? (Element) document.renameNode(element, null, element.getLocalName()) : element;
		final List<Element> children = new ArrayList<>();
		final NodeList nodes = renamed.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
				children.add((Element) nodes.item(i));
			}
		}
		children.forEach(child -> dropNamespace(document, child, namespace));
	}
}
