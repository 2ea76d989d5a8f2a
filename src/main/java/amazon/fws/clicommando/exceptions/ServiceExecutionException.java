/*
 * Runtime exception built from a caller-chosen error code and arguments, with supplied debug info
 * and no type prefix.
 */
package amazon.fws.clicommando.exceptions;

import amazon.fws.clicommando.messages.ErrorMessages.ErrorCode;

public class ServiceExecutionException extends CliCommandoException
{

    String debugInfo;

    public ServiceExecutionException(String debugInfo, ErrorCode errorCode, String... arguments)
    {
        super(debugInfo, errorCode, arguments);
    }

}
