/*
 * Chooses the credentials a command uses from zero, one or two SecurityKeys candidates. With two,
 * chooseBetweenTwo lets keys supplied by the user win and otherwise prefers the AWS_KEYS type.
 * When properties are given and SOAP_SUPPORT is "no", a chosen certificate and private key pair is
 * rejected as unsupported authentication.
 */
package amazon.fws.clicommando.policy;

import amazon.fws.clicommando.config.ParamConfig.InputMode;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.InternalErrorException;
import amazon.fws.clicommando.messages.ErrorMessages.ErrorCode;
import amazon.fws.clicommando.security.SecurityKeys;

import java.util.Properties;

public class SecurityKeysSelectionPolicy implements SelectionPolicy<SecurityKeys> {

    /**
     * Preferred key type
     */
    public static final SecurityKeys.KeyType DEF_KEY_TYPE = SecurityKeys.KeyType.AWS_KEYS;

    @Override
    public SecurityKeys select(SecurityKeys... options) {
        return select(null, options);
    }

    @Override
    public SecurityKeys select(Properties properties, SecurityKeys... options) {
        SecurityKeys retVal = null;
        // No options yields null and a single option is returned as is; more than two is treated
        // as an internal error because only two key kinds are compared.
        switch (options.length) {
        case 0:
            // no action
            break;
        case 1:
            retVal = options[0];
            break;
        case 2:
            retVal = chooseBetweenTwo(options);
            break;
        default:
            throw new InternalErrorException("BUG: Number of possible configured keys cannot exceed 2");
        }

        // The SOAP check runs only when properties were passed and something was selected, so the
        // no-properties overload always skips it; the comparison ignores case, so NO also disables
        // certificate keys.
        if (properties != null && retVal != null) {
            if ("no".equalsIgnoreCase(properties.getProperty("SOAP_SUPPORT"))) {
                if (retVal.getKeyType() == SecurityKeys.KeyType.CERT_PRIVATE_KEY) {
                    throw new BadInputException(ErrorCode.UNSUPPORTED_AUTHENTICATION, "X.509/RSA-PrivateKey", "AWS credentials");
                }
            }
        }
        return retVal;
    }

    /**
     * Logic: keys given by the USER win; if neither was given by the USER, the preferred key type is chosen
     * 
     * @param options
     * @return the selected keys
     */
    private SecurityKeys chooseBetweenTwo(SecurityKeys[] options) {
        SecurityKeys retVal = null;
        SecurityKeys securityKeys1 = options[0];
        SecurityKeys securityKeys2 = options[1];

        // Two candidates of one type would leave the preference rule below without a clear winner,
        // so equal types are rejected.
        if (securityKeys1.getKeyType() == securityKeys2.getKeyType()) {
            throw new InternalErrorException("BUG: cannot have both security types have the same type, in this case: " + securityKeys1.getKeyType().name());
        }

        // Both from the user means conflicting credentials and fails; e.g. first USER and second
        // ENV_VAR returns the first, first DEFAULT and second USER returns the second, and neither
        // USER returns the first if it is AWS_KEYS, else the second.
        if (securityKeys1.getInputMode() == InputMode.USER) {
            retVal = securityKeys1;
            if (securityKeys2.getInputMode() == InputMode.USER) {
                throw new BadInputException(ErrorCode.TOO_MANY_SECURITY_KEYS_PROVIDES);
            }
        } else {
            if (securityKeys2.getInputMode() == InputMode.USER) {
                retVal = securityKeys2;
            } else {
                // choose preferred key
                retVal = (securityKeys1.getKeyType() == DEF_KEY_TYPE ? securityKeys1 : securityKeys2);
            }
        }

        return retVal;
    }

}
