/*
 * Adds a WS-Security header to a SOAP document with WSS4J: it inserts the header, adds a
 * timestamp, a binary security token and a signature element, then signs the timestamp and the
 * SOAP body. The SOAP version string chooses the envelope namespace of the signed body. A
 * WSSecurityException is turned into a CliCommandoException through ExceptionUtils.getRootCause,
 * given a bad-credentials BadInputException as the fallback.
 */
package amazon.fws.clicommando.processors.service.aws;

import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.soap.SoapSigner;
import amazon.fws.clicommando.util.ExceptionUtils;

import java.util.Vector;

import org.apache.ws.security.SOAPConstants;
import org.apache.ws.security.WSConstants;
import org.apache.ws.security.WSEncryptionPart;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.message.WSSecHeader;
import org.apache.ws.security.message.WSSecSignature;
import org.apache.ws.security.message.WSSecTimestamp;
import org.w3c.dom.Document;

/**
 * Implements AWS-specific SOAP signing method.
 * Keyed on the <code>WS-Security</code> 2004 OASIS standard. 
 * 
 * @see org.apache.ws.security.message.WSSecSignature
 */
public class AwsSoapSigner implements SoapSigner {

	/**
	 * Signs the timestamp and body of the document.
	 * 
	 *  @param doc - SOAP body and header.
	 *  @param crypto - component for cryptographic and X509-related operations.
	 *  @param soapVersion - as named in SOAP standard.
	 */
	
	public void sign(Document doc, Crypto crypto, String soapVersion) {
		try {
			WSSecHeader secHeader = new WSSecHeader("", false);
			WSSecSignature builder = new WSSecSignature();

			secHeader.insertSecurityHeader(doc);
			// Key info points at a BinarySecurityToken holding the certificate, which is why the
			// token element is appended to the header below.
			builder.setKeyIdentifierType(WSConstants.BST_DIRECT_REFERENCE);
			// Exclusive XML canonicalization, applied before the signature is computed.
			builder.setSigCanonicalization("http://www.w3.org/2001/10/xml-exc-c14n#");
			// Must run before the append calls and computeSignature, which use the signature and
			// token that prepare builds from the crypto component.
			builder.prepare(doc, crypto, secHeader);

			// TTL is in seconds, so Expires falls 300 seconds, five minutes, after Created.
			WSSecTimestamp timestampBuilder = new WSSecTimestamp();
			// FIXME: parameterize or config timestamp TTL.
			timestampBuilder.setTimeToLive(300);
			timestampBuilder.prepare(doc);
			// Prepending puts the timestamp first in the security header, ahead of the token and
			// signature appended next.
			timestampBuilder.prependToHeader(secHeader);

			builder.appendBSTElementToHeader(secHeader);
			builder.appendToHeader(secHeader);

			// The two references name the Timestamp element in the wsu utility namespace and the
			// SOAP Body in the envelope namespace.
			Vector<WSEncryptionPart> signedParts = new Vector<WSEncryptionPart>();
			signedParts.add(new WSEncryptionPart("Timestamp",
					"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd", "Content"));
			// With "1.2" this names Body in the SOAP 1.2 envelope namespace, and with "1.1" the
			// SOAP 1.1 one; the local name is "Body" in both.
			signedParts.add(new WSEncryptionPart(bodyQname(soapVersion), envelopeUri(soapVersion), "Content"));

			builder.addReferencesToSign(signedParts, secHeader);
			// Runs last, once both references are registered, since it digests exactly those
			// parts.
			builder.computeSignature();

		} catch (WSSecurityException ex) {
			throw (CliCommandoException) ExceptionUtils.getRootCause(ex, new BadInputException(
					ErrorMessages.ErrorCode.BAD_CREDENTIALS_CANNOT_SIGN, ex.getMessage()));
		}
	}

	
	private static String bodyQname(String soapVersion) {
		return soapVersion(soapVersion).getBodyQName().getLocalPart();
	}

	
	private static String envelopeUri(String soapVersion) {
		return soapVersion(soapVersion).getEnvelopeURI();
	}

	
	private static SOAPConstants soapVersion(String which) {
		// "1.2" in any letter case selects SOAP 1.2; every other string, such as "1.1" or "1",
		// selects SOAP 1.1.
		return which.equalsIgnoreCase("1.2")? SOAPConstants.SOAP12_CONSTANTS : SOAPConstants.SOAP11_CONSTANTS;
	}
	
}
