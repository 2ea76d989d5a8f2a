/*
 * Signs a minimal SOAP envelope with a key and certificate read from PEM stub files, then inspects
 * the WS-Security header. The BinarySecurityToken must hold the same certificate bytes as the PEM
 * file, and the header needs two XML-signature References and one Timestamp. A second test expects
 * CryptoProxy to refuse a certificate file given where the key is expected.
 */
package amazon.fws.clicommando.processors.service.aws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.security.CryptoProxy;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * CryptoProxy reads the PEM certificate and key, and AwsSoapSigner signs an envelope with them.
 */
public class AwsSoapSignerTest {

    private static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

    @Test
    public void signsTimestampAndBodyWithTheCertificateAsToken() throws Exception {
        String envelope = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header/><soap:Body>"
                + "<DescribeStacks xmlns=\"http://cfn.amazonaws.com/doc/2010-05-15/\"/></soap:Body></soap:Envelope>";
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness the parsed nodes carry no namespace URI, and the lookups by
        // namespace below could not match them.
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(envelope.getBytes(StandardCharsets.UTF_8)));

        new AwsSoapSigner().sign(doc, new CryptoProxy("stubs/key.pem", "stubs/cert.pem"), "1.1");

        Element token = (Element) doc.getElementsByTagNameNS(WSSE, "BinarySecurityToken").item(0);
        String pem = new String(Files.readAllBytes(Paths.get("stubs/cert.pem")), StandardCharsets.US_ASCII);
        // Strips the BEGIN/END armour lines and decodes the rest. The MIME decoder skips the line
        // breaks inside the base64 text.
        byte[] certificate = Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
        assertTrue(Arrays.equals(certificate, Base64.getMimeDecoder().decode(token.getTextContent())));
        // Two References, which the test name ties to the Timestamp and the Body.
        assertEquals(2, doc.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "Reference").getLength());
        assertEquals(1, doc.getElementsByTagNameNS("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd", "Timestamp").getLength());
    }

    @Test(expected = BadInputException.class)
    public void aCertificateIsNoPrivateKey() {
        // The certificate file, given in the private-key position, must be refused as bad input.
        new CryptoProxy("stubs/cert.pem", "stubs/cert.pem");
    }
}
