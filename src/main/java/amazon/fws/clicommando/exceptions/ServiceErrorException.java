/*
 * Runtime exception whose message is the SERVICE_ERROR format filled with the given arguments,
 * plus supplied debug info.
 */
package amazon.fws.clicommando.exceptions;

import amazon.fws.clicommando.messages.ErrorMessages.ErrorCode;

public class ServiceErrorException extends CliCommandoException {


    public ServiceErrorException(String debugInfo, String ... arguments)
    {
        super(debugInfo, ErrorCode.SERVICE_ERROR, arguments);
    }  
}
