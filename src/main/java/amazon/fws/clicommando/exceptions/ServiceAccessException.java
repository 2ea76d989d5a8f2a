/*
 * Runtime exception built from a caller-chosen error code and arguments, with supplied debug info
 * and no type prefix.
 */
package amazon.fws.clicommando.exceptions;

import amazon.fws.clicommando.messages.ErrorMessages.ErrorCode;

public class ServiceAccessException extends CliCommandoException
{

    String debugInfo;

    public ServiceAccessException(String debugInfo, ErrorCode errorCode, String... arguments)
    {
        super(debugInfo, errorCode, arguments);
    }

}
