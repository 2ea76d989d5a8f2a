package amazon.fws.clicommando.security;

import amazon.fws.clicommando.config.ParamConfig;

/**
 * A pair of keys a request can be signed with, and how the user gave them. For AWS_KEYS the
 * private key is the secret key and the public key the access key id; for CERT_PRIVATE_KEY they
 * are the names of the private-key file and the certificate file.
 */
public class SecurityKeys {

    public enum KeyType { AWS_KEYS, CERT_PRIVATE_KEY }

    private final KeyType keyType;
    private final String privateKey;
    private final String publicKey;
    private final ParamConfig.InputMode inputMode;

    public SecurityKeys(KeyType keyType, String privateKey, String publicKey, ParamConfig.InputMode inputMode) {
        this.keyType = keyType;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.inputMode = inputMode;
    }

    public KeyType getKeyType() {
        return keyType;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public ParamConfig.InputMode getInputMode() {
        return inputMode;
    }
}
