package amazon.fws.clicommando.soap;

import org.apache.ws.security.components.crypto.Crypto;
import org.w3c.dom.Document;

/**
 * Implementations sign the DOM envelope in place, and that same document is then sent.
 */
public interface SoapSigner {
    /**
     * Sign the request envelope using the specified Cryptography Provider.
     *
     */
    void sign(Document doc, Crypto crypto, String soapVersion);
}
