/*
 * Internal error that keeps a real reason for getRealReason and builds debug info from that
 * reason, an exception's message and its printed stack trace.
 */
package amazon.fws.clicommando.exceptions;

import amazon.fws.clicommando.messages.ErrorMessages.ErrorCode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class InternalErrorException extends CliCommandoException
{

	String realReason;

	public InternalErrorException(String realReason)
	{
		super(ErrorCode.INTERNAL_ERROR);
		// Passing this records this exception's own message and stack trace in the debug info.
		createDebugInfo(realReason, this);
		this.realReason = realReason;
	}

	public InternalErrorException(String realReason, ErrorCode errorCode, String... arguments)
	{
		super(errorCode, arguments);
		createDebugInfo(realReason, this);
		this.realReason=realReason;
	}

	public InternalErrorException(String realReason, Exception e)
	{
		// The wrapped exception's message is passed as the first debug info, then createDebugInfo
		// replaces it with the reason and the stack trace of e.
		super(e.getMessage(), ErrorCode.INTERNAL_ERROR);
		createDebugInfo(realReason, e);
		this.realReason = realReason;
	}

	public String getRealReason()
	{
		return realReason;
	}

	private void createDebugInfo(String message, Exception e)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		ps.println(message);
		ps.println(e.getMessage());
		e.printStackTrace(ps);
		ps.flush();
		ps.close();
		setDebugInfo(baos.toString());
	}

}
