package amazon.fws.clicommando.processors.output;

/**
 * One plain value of a row.
 */
public class PrintableValue extends Printable
{
    private String value;

    /**
     * The value may be null. getValue, print and toString then return null.
     */
    public PrintableValue(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }

    @Override
    public String print()
    {
        return value;
    }

    /**
     * Rows sort on this text.
     */
    @Override
    public String toString()
    {
        return value;
    }
}
