/*
 * Base unchecked exception whose message is built from error codes through ErrorMessages and whose
 * debug info starts with a timestamp and that message. Subclasses pass an optional type code,
 * which becomes a prefix, and the specific code with its format arguments.
 */
package amazon.fws.clicommando.exceptions;

import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.messages.ErrorMessages.ErrorCode;
import amazon.fws.clicommando.util.DateUtils;

public abstract class CliCommandoException extends RuntimeException
{
    private ErrorCode errorCode;

    private String debugInfo = null;

    public CliCommandoException(ErrorCode errorCode, String... arguments)
    {
        this(null, null, errorCode, arguments);
    }

    public CliCommandoException(String debugInfo, ErrorCode errorCode, String... arguments)
    {
        this(debugInfo, null, errorCode, arguments);
    }

    public CliCommandoException(ErrorCode typeCode, ErrorCode errorCode, String... arguments)
    {
        this(null, typeCode, errorCode, arguments);
    }

    public CliCommandoException(String debugInfo, ErrorCode typeCode, ErrorCode errorCode, String... arguments)
    {
        // The message must be set here before setDebugInfo runs, since setDebugInfo reads it back.
        super(CliCommandoException.buildMessage(typeCode, errorCode, arguments));
        this.errorCode = errorCode;
        setDebugInfo(debugInfo);

    }

    public String getDebugInfo()
    {
        return debugInfo;
    }

    public ErrorCode getErrorCode()
    {
        return this.errorCode;
    }

    /**
     * Takes the message as given, leaves the error code null and stores debugInfo without the
     * timestamp header.
     */
    public CliCommandoException(String message, String debugInfo)
    {
        super(message);
        this.debugInfo = debugInfo;
    }

    @Override
    public String toString()
    {
        // Returns only the message, without the class name that the default toString adds.
        return super.getMessage();
    }

    private static String buildMessage(ErrorCode errorType, ErrorCode errorCode, String... arguments)
    {

        String message = "";
        if (errorType != null)
        {
            message += ErrorMessages.getMessageFormat(errorType) + "-";
        }
        if (errorCode != null)
        {
            String messageFormat = ErrorMessages.getMessageFormat(errorCode);
            try
            {
                // With type BAD_INPUT, code C and argument a, the result is BAD_INPUT's format, a
                // dash, then C's format filled with a.
                message += String.format(messageFormat, (Object[]) arguments);
            }
            catch (Exception ife)
            {
                // Any formatting failure, such as arguments not fitting the format, replaces the
                // whole message, type prefix included.
                message = ErrorMessages.PANIC_MESSAGE;

            }

        }

        return message;
    }

    /**
     * @param debugInfo the debugInfo to set
     */
    protected void setDebugInfo(String debugInfo)
    {
        String message = super.getLocalizedMessage();
        StringBuilder sb = new StringBuilder();
        sb.append(DateUtils.now() + "\n");
        sb.append(message + "\n");
        if (debugInfo != null)
        {
            sb.append(debugInfo + "\n");
        }
        this.debugInfo = sb.toString();
    }
}
