/*
 * Internal error wrapping an exception, with the reason "Unexpected exception" unless one is
 * given.
 */
package amazon.fws.clicommando.exceptions;

public class UnknownErrorException extends InternalErrorException
{

	public UnknownErrorException(Exception e)
	{
		this("Unexpected exception", e);
	}

	public UnknownErrorException(String realReason, Exception e)
	{
		super(realReason, e);
	}
}
