/*
 * Checked exception wrapping a root cause, optionally with a description, so callers must catch or
 * declare it.
 */
package amazon.fws.clicommando.exceptions;

public class ColumnsNotRightFormatException extends Exception
{
    public ColumnsNotRightFormatException(Exception rootCause)
    {
        super(rootCause);
    }

    public ColumnsNotRightFormatException(String desc, Exception rootCause)
    {
        super(desc, rootCause);
    }
}
