/*
 * Runtime exception with a caller-chosen error code and arguments, no type prefix, and debug info
 * holding only the timestamp and message.
 */
package amazon.fws.clicommando.exceptions;

import amazon.fws.clicommando.messages.ErrorMessages.ErrorCode;

public class UserAbortedException extends CliCommandoException
{

    public UserAbortedException(ErrorCode errorCode, String... arguments)
    {
        super(errorCode, arguments);
    }

}
