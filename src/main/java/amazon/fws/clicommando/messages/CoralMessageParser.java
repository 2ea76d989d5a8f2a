package amazon.fws.clicommando.messages;

import amazon.fws.clicommando.util.StringUtils;

/**
 * Parses coral and xfires
 */
public class CoralMessageParser {

    public static final String CORAL_CODE_TAG = "<Code";
    public static final String CORAL_MESSAGE_TAG = "<Message";
    public static final String CORAL_CODE_END_TAG = "</Code>";
    public static final String CORAL_MESSAGE_END_TAG = "</Message>";
    public static final String CORAL_REQUESTID_TAG = "<RequestId";
    public static final String CORAL_REQUESTID_END_TAG = "</RequestId>";

    public static final String XFIRE_CODE_TAG = "<faultcode";
    public static final String XFIRE_MESSAGE_TAG = "<faultstring";
    public static final String XFIRE_CODE_END_TAG = "</faultcode>";
    public static final String XFIRE_MESSAGE_END_TAG = "</faultstring>";
    public static final String XFIRE_REQUESTID_TAG = "<aws:RequestId";
    public static final String XFIRE_REQUESTID_END_TAG = "</aws:RequestId>";

    /**
     * If message matches either xfire or coral, then return the new message. Otherwise return null.
     * 
     * @param message
     * @return An array of {code, message, requestId}, or null
     */
    public static String[] parse(String message) {

        // Coral is tried first. XFire is tried only when none of the Coral tags yields a non-empty
        // value. A null message gives null.
        String[] retVal = tryCoral(message);
        if (retVal == null) {
            retVal = tryXFire(message);
        }

        return retVal;
    }

    /**
     * Parse coral
     * 
     * @param coralMessage
     * @return An array of {code, message, requestId}
     */
    public static String[] tryCoral(String coralMessage) {
        String message = null;
        if (coralMessage == null) {
            return null;
        }
        String code = getTagValue(coralMessage, CORAL_CODE_TAG, CORAL_CODE_END_TAG);
        message = getTagValue(coralMessage, CORAL_MESSAGE_TAG, CORAL_MESSAGE_END_TAG);
        String requestId = getTagValue(coralMessage, CORAL_REQUESTID_TAG, CORAL_REQUESTID_END_TAG);

        // If code, message, requestId are all empty, then this is not a coral
        if (StringUtils.isEmpty(code) && StringUtils.isEmpty(message) && StringUtils.isEmpty(requestId)) {
            return null;
        }

        return new String[] { code, message, requestId };
    }

    /**
     * Parse Xfire
     * 
     * @param xfireMessage
     * @return An array of {code, message, requestId}
     */
    public static String[] tryXFire(String xfireMessage) {
        String message = null;
        if (xfireMessage == null) {
            return null;
        }
        String code = getTagValue(xfireMessage, XFIRE_CODE_TAG, XFIRE_CODE_END_TAG);
        message = getTagValue(xfireMessage, XFIRE_MESSAGE_TAG, XFIRE_MESSAGE_END_TAG);
        String requestId = getTagValue(xfireMessage, XFIRE_REQUESTID_TAG, XFIRE_REQUESTID_END_TAG);

        // If code, message, requestId are all empty, then this is not an xfire
        if (StringUtils.isEmpty(code) && StringUtils.isEmpty(message) && StringUtils.isEmpty(requestId)) {
            return null;
        }

        return new String[] { code, message, requestId };
    }

    /**
     * Finds the value of the first XML tag with specified name
     * 
     * @param startTag
     * @param endTag
     * @return the tag's content, or null if not found
     */
    @SuppressWarnings("boxing")
    private static String getTagValue(String string, String startTag, String endTag) {

        String tagValue = null;

        // Both tags are plain substring searches. "<Code" has no closing '>' so that attributes
        // may follow the tag name.
        int tagStartLocation = string.indexOf(startTag);
        int tagEndLocation = string.indexOf(endTag);

        // The value starts after the first '>' that follows the start tag.
        int tagClose = (tagStartLocation != -1) ? string.indexOf(">", tagStartLocation) : -1;
        if (tagClose != -1) {
            // Step past the '>'. For example, in <Code a="1">X</Code> the '>' is at 11, so
            // tagClose is 12 and the value is "X".
            tagClose++;
        }

        // An empty element such as <Code></Code> has tagClose equal to tagEndLocation, so it gives
        // null rather than "".
        if (legalTag(tagClose, tagEndLocation)) {
            tagValue = string.substring(tagClose, tagEndLocation);
        }
        return tagValue;
    }

    /**
     * Tells if a tag is a legal XML tag
     */
    @SuppressWarnings("boxing")
    private static boolean legalTag(int start, int end) {
        // True only when both positions were found and the content starts strictly before the end
        // tag.
        return (start > -1 && start < end && end > -1);
    }

}
