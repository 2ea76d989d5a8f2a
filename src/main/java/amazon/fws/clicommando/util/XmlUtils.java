package amazon.fws.clicommando.util;

import amazon.fws.clicommando.exceptions.InternalErrorException;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * DOM helpers for the config, help and response XML. Responses are read without namespaces, so
 * the output configs and XPath expressions name elements by their plain names.
 */
public class XmlUtils {

    /**
     * Parses a service response.
     */
    public static Document getResultDom(String xml) {
        try {
            // The factory is not namespace aware by default, which the plain-name lookups rely on.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // External entities are not loaded, so a response cannot pull in local files or remote
            // URLs.
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // A null response is parsed as "", which fails and becomes the InternalErrorException
            // below.
            return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml == null ? "" : xml)));
        } catch (Exception e) {
            // The full response text goes into the message to show what could not be read.
            throw new InternalErrorException("Cannot read the service response as XML:\n" + xml, e);
        }
    }

    /**
     * The XML text of the element.
     */
    public static String elemToString(Element element) {
        return StringUtils.xmlToString(element);
    }

    /**
     * The text of the first child element of that name, or null when there is none.
     */
    public static String getTextFromChild(Element parent, String childName) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            // Only direct children are searched, matched by their full node name, prefix included.
            if (child instanceof Element && childName.equals(child.getNodeName())) {
                return child.getTextContent();
            }
        }
        return null;
    }

    /**
     * All the text in the element.
     */
    public static String getTextFromNode(Element element) {
        // Joins the text of all descendants, not only direct text nodes.
        return element.getTextContent();
    }

    /**
     * The text of the CDATA sections directly in the element, which keep their layout; "" when
     * there are none.
     */
    public static String getCdataFromNode(Element element) {
        StringBuilder sb = new StringBuilder();
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof CDATASection) {
                // Plain text nodes are skipped, so white space between CDATA sections is not
                // added.
                sb.append(child.getNodeValue());
            }
        }
        return sb.toString();
    }

    /**
     * The text the XPath expression selects in the XML, or the default when it selects nothing.
     */
    public static String getTextFromChildXPath(String xml, String xpath, String defaultValue) {
        try {
            Document document = getResultDom(xml);
            Node node = (Node) XPathFactory.newInstance().newXPath().evaluate(xpath, document, XPathConstants.NODE);
            // A node whose text is empty also gives the default.
            if (node == null || StringUtils.isEmpty(node.getTextContent())) {
                return defaultValue;
            }
            return node.getTextContent();
        } catch (InternalErrorException e) {
            throw e;
        } catch (Exception e) {
            throw new InternalErrorException("Cannot evaluate " + xpath, e);
        }
    }
}
