package amazon.fws.clicommando.security;

import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.messages.ErrorMessages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.components.crypto.Crypto;

/**
 * The wss4j Crypto that SOAP requests are signed with: one X.509 certificate and its RSA private
 * key, read from the PEM files the user names (-C and -K). Every alias names that one pair.
 */
public class CryptoProxy implements Crypto {

    private static final String ALIAS = "user";

    private final X509Certificate certificate;
    private final PrivateKey privateKey;

    public CryptoProxy(String privateKeyFile, String certificateFile) {
        byte[] certificateBytes = readFile(certificateFile);
        try {
            certificate = (X509Certificate) getCertificateFactory().generateCertificate(new ByteArrayInputStream(certificateBytes));
        } catch (Exception e) {
            throw new BadInputException(ErrorMessages.ErrorCode.BAD_X509_CERT_IN_FILE, certificateFile);
        }
        String privateKeyPem = new String(readFile(privateKeyFile), StandardCharsets.US_ASCII);
        try {
            byte[] der = Base64.decodeBase64(pemBody(privateKeyPem, "PRIVATE KEY"));
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) {
            throw new BadInputException(ErrorMessages.ErrorCode.BAD_PRIVATE_KEY_IN_FILE, privateKeyFile);
        }
    }

    private static byte[] readFile(String fileName) {
        try {
            return Files.readAllBytes(Paths.get(fileName));
        } catch (IOException | RuntimeException e) {
            throw new BadInputException(ErrorMessages.ErrorCode.FILE_NOT_FOUND, String.valueOf(fileName), String.valueOf(e.getMessage()));
        }
    }

    /**
     * The Base64 text between "-----BEGIN ...label-----" and its END line.
     */
    private static String pemBody(String pem, String label) {
        int begin = pem.indexOf("-----BEGIN ");
        int beginEnd = begin < 0 ? -1 : pem.indexOf("-----", begin + 11);
        int end = pem.indexOf("-----END ");
        if (beginEnd < 0 || end < beginEnd || !pem.substring(begin, beginEnd).endsWith(label)) {
            throw new IllegalArgumentException("Not a PEM " + label);
        }
        return pem.substring(beginEnd + 5, end).replaceAll("\\s", "");
    }

    public X509Certificate loadCertificate(InputStream in) throws WSSecurityException {
        try {
            return (X509Certificate) getCertificateFactory().generateCertificate(in);
        } catch (CertificateException e) {
            throw new WSSecurityException(WSSecurityException.SECURITY_TOKEN_UNAVAILABLE, "parseError");
        }
    }

    public X509Certificate[] getX509Certificates(byte[] data, boolean reverse) throws WSSecurityException {
        return new X509Certificate[] { loadCertificate(new ByteArrayInputStream(data)) };
    }

    public byte[] getCertificateData(boolean reverse, X509Certificate[] certificates) throws WSSecurityException {
        try {
            return certificates[0].getEncoded();
        } catch (Exception e) {
            throw new WSSecurityException(WSSecurityException.SECURITY_TOKEN_UNAVAILABLE, "encodeError");
        }
    }

    public PrivateKey getPrivateKey(String alias, String password) {
        return privateKey;
    }

    public X509Certificate[] getCertificates(String alias) {
        return new X509Certificate[] { certificate };
    }

    public String getAliasForX509Cert(Certificate cert) {
        return certificate.equals(cert) ? ALIAS : null;
    }

    public String getAliasForX509Cert(String issuer) {
        return certificate.getIssuerX500Principal().getName().equals(issuer) ? ALIAS : null;
    }

    public String getAliasForX509Cert(String issuer, BigInteger serialNumber) {
        return getAliasForX509Cert(issuer) != null && certificate.getSerialNumber().equals(serialNumber) ? ALIAS : null;
    }

    public String getAliasForX509Cert(byte[] skiBytes) {
        return null;
    }

    public String getDefaultX509Alias() {
        return ALIAS;
    }

    public byte[] getSKIBytesFromCert(X509Certificate cert) {
        return null;
    }

    public String getAliasForX509CertThumb(byte[] thumb) {
        return null;
    }

    public KeyStore getKeyStore() {
        return null;
    }

    public CertificateFactory getCertificateFactory() throws WSSecurityException {
        try {
            return CertificateFactory.getInstance("X.509");
        } catch (CertificateException e) {
            throw new WSSecurityException(WSSecurityException.FAILURE, "unsupportedCertType");
        }
    }

    public boolean validateCertPath(X509Certificate[] certificates) {
        return false;
    }

    public String[] getAliasesForDN(String subjectDN) {
        return new String[0];
    }
}
