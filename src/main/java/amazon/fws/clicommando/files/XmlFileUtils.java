/*
 * Parses every .xml file directly inside one directory, on disk or inside a jar, into DOM trees.
 * It returns their root elements in the order the browser yields the files. The first file that
 * fails to parse or read aborts the whole load with a ConfigurationErrorException naming that
 * file.
 */
package amazon.fws.clicommando.files;

import amazon.fws.clicommando.exceptions.ConfigurationErrorException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Utility class to load and parse XMLs
 */
public class XmlFileUtils {

    public static List<Element> processXmlIntoDoms(String xmlPathRoot, String xmlPath) {

        ArrayList<Element> documents = new ArrayList<Element>();

        FilesBrowser filesBrowser = new ByExtensionFilesBrowser(xmlPathRoot, xmlPath, "xml");

        for (InputStream is : filesBrowser) {
            try {
                // A fresh factory is built for each file. setFeature throws
                // ParserConfigurationException when the parser does not support a feature, and
                // that is reported like a parse failure.
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                // Do not resolve external entities
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

                DocumentBuilder parser = factory.newDocumentBuilder();
                documents.add(parser.parse(is).getDocumentElement());
            } catch (SAXException e) {
                // getCurrentFilePath still names the file being parsed, because next() set it
                // before the loop body ran.
                throw new ConfigurationErrorException("Can't read from file " + filesBrowser.getCurrentFilePath());
            } catch (ParserConfigurationException e) {
                throw new ConfigurationErrorException("Can't read from file " + filesBrowser.getCurrentFilePath());
            } catch (IOException e) {
                throw new ConfigurationErrorException("Can't read from file " + filesBrowser.getCurrentFilePath());
            }
        }

        return documents;
    }

}
