/*
 * Runtime exception whose message is the BAD_INPUT type text, a dash, then the specific error
 * code's formatted text.
 */
package amazon.fws.clicommando.exceptions;

import amazon.fws.clicommando.messages.ErrorMessages.ErrorCode;

public class BadInputException extends CliCommandoException
{

    public BadInputException(ErrorCode errorCode, String... arguments)
    {
        this(null, errorCode, arguments);
    }

    public BadInputException(String debugInfo, ErrorCode errorCode, String... arguments)
    {
        super(debugInfo, ErrorCode.BAD_INPUT, errorCode, arguments);
    }
}
