/*
 * Maps each ErrorCode to a message format looked up by the code's enum name in the errorMessages
 * resource bundle. The bundle sits in one static field shared by all callers: getMessageFormat
 * loads it lazily on first use, and setLocale can replace it at any time, so a later setLocale
 * call changes the text that every following lookup returns.
 */
package amazon.fws.clicommando.messages;

import amazon.fws.clicommando.Initializer;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Lookup support for error messages
 */

public final class ErrorMessages {

    /**
     * Null until the first lookup or setLocale call; once set, the same bundle serves every code.
     */
    private static ResourceBundle resourceBundle = null;
    private static final String resourceBundleBaseName = "errorMessages";
    public static final String PANIC_MESSAGE = "Command line tool deployment has error, please re deploy";

    /**
     * Each constant's name() is the bundle key, so adding or renaming a constant needs a matching
     * bundle entry or getMessageFormat throws.
     */
    public enum ErrorCode {
        UNKNOWN_ERROR_CODE, CALL_SUPPORT, VALUE_CANT_BE_NULL, BAD_CREDENTIALS_IN_FILE, FILE_NOT_FOUND, MORE_THAN_ONE_STDIN_OPTION, CONFLICTING_OPTIONS, CANNOT_READ_FILE, FILE_TOO_BIG, NEGATIVE_VALUE, NOT_NUMBER, BAD_INPUT, INTERNAL_ERROR, ILLEGAL_COMMAND, ILLEGAL_MAP_KEYS, MISSING_MAP_KEYS, MALFORMED_URL, EMPTY_ARGUMENT_LIST, ALREADY_SELECTED, ILLEGAL_ARGUMENT_VALUE, MISSING_ARGUMENT, UNRECOGNIZED_OPTION, PARSE_EXCEPTION, BAD_REQUEST, CONFLICT_IN_RESOURCE, THROTTLED_REQUEST, UNAUTHORIZED_REQUEST, FORBIDDEN_REQUEST, SERVICE_NOT_FOUND, INTERNAL_SERVICE_ERROR, ERROR_REACHING_AWS, NO_COMMAND_SPECIFIED, SEPARATOR_MUST_BE_SINGLE_CHARACTER, NO_SEPARATOR_FOUND_IN_MAP, BAD_CREDENTIALS_CANNOT_SIGN, ABORTING_COMMAND, COMMAND_TIMEOUT, PARTIAL_KEY_DEFINITION_PROVIDED, TOO_MANY_SECURITY_KEYS_PROVIDES, NO_CREDENTIALS_PROVIDED, BAD_X509_CERT_IN_FILE, BAD_PRIVATE_KEY_IN_FILE, UNKNOWN_TARGET_URL, UNSUPPORTED_AUTHENTICATION, SERVICE_ERROR, CANNOT_REDIRECT, CANNOT_REDIRECT_USE_GET, BAD_ENCODING_TYPE, SSL_NOT_AUTH
    }

    /**
     * Return the error message format for the given error code
     * 
     * @param errorCode
     *            ErrorCode enum
     * @return formated error message
     */
    public static final String getMessageFormat(ErrorCode errorCode) {
        String retValue = null;

        // Force the tool's default locale.
        Locale.setDefault(Initializer.DEFAULT_LOCALE);

        // Loads only when nothing is cached; because the default locale was just overwritten, the
        // first load uses the tool's locale rather than the JVM's, while a bundle chosen earlier
        // through setLocale is kept.
        if (resourceBundle == null) {
            setLocale(Locale.getDefault());
        }

        try {
            retValue = resourceBundle.getString(errorCode.name());
        } catch (MissingResourceException e) {
            // A key missing from the bundle becomes a RuntimeException that names the code, e.g. a
            // missing FILE_TOO_BIG gives the panic text followed by (FILE_TOO_BIG).
            throw new RuntimeException(PANIC_MESSAGE + "(" + errorCode.name() + ")");
        }
        return retValue;
    }

    /**
     * This method can be used to allow Clients to select their own messages at runtime.
     * 
     * @param locale
     */
    public static final void setLocale(Locale locale) {
        // getBundle picks the closest locale match for the errorMessages base name; if no bundle
        // exists at all, its MissingResourceException comes straight out of here rather than being
        // wrapped like a missing key.
        resourceBundle = PropertyResourceBundle.getBundle(resourceBundleBaseName, locale);
    }

}
