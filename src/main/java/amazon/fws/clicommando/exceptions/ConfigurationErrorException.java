/*
 * Internal error whose real reason is prefixed with "Configuration error: ", so getRealReason
 * returns the prefixed text and callers must match it with contains, not equality.
 */
package amazon.fws.clicommando.exceptions;

import amazon.fws.clicommando.messages.ErrorMessages.ErrorCode;

public class ConfigurationErrorException extends InternalErrorException
{
    public ConfigurationErrorException(String realReason)
    {
        super(ConfigurationErrorException.buildRealReasonMessage(realReason));
    }

    public ConfigurationErrorException(String realReason, Exception e)
    {
        super(ConfigurationErrorException.buildRealReasonMessage(realReason), e);
    }

	public ConfigurationErrorException(String realReason, ErrorCode errorCode, String... arguments)
	{
	    super(ConfigurationErrorException.buildRealReasonMessage(realReason), errorCode, arguments);
	}
    private static String buildRealReasonMessage(String realReason)
    {
        return "Configuration error: " + realReason;
    }
}
