package amazon.fws.clicommando.processors.output;

import java.util.ArrayList;
import java.util.List;

/**
* The abstract class represents a container of Printable values. You can add values to
* a Printable.
*
* Physical implementations must be created and must override the print
* method.
* These values are represented by Printables.
*/
public abstract class Printable
{
    /**
     * This is the delimiter used to separate values in the print output
     */
    static String delimiter;
    /**
     * This variable controls whether or not the printed output has padding between items on
     * a line
     */
    static boolean useWSPadding;
    /**
     * This variable controls whether or not the class trims excess whitespace from table names.
     */
    static boolean trimExcessTableNameWS;
    /**
     * This is the list of Printables associated with the current Printable.
     */
    private List<Printable> values = new ArrayList<Printable>();
    /**
     * This method outputs a string representation of the Printable and must be overwritten
     * by any classes extending the Printable class.
     *
     * @return A string representation of the associated Printables.
     */
    abstract public String print();
    /**
     * This method allows any extending classes to add a PrintableValue to the associated Printables.
     *
     * @param value This is the Printable to add.
     */
    public void addValue(Printable value)
    {
        // The list returned by getValues is the live list, so callers such as sortTable reorder it
        // in place.
        values.add(value);
    }
    /**
     * This method returns the Printables currently stored in the object.
     *
     * @return A list of the Printables stored in the object.
     */
    public List<Printable> getValues()
    {
        return values;
    }
    /**
     * This method sets the delimiter to use when printing Printables.
     *
     * @param delim This is the delimiter to set.
     */
    static public void setDelimiter(String delim)
    {
        // These settings are static, so every Printable in the JVM prints with the most recently
        // set values.
        Printable.delimiter = delim;
    }
    /**
     * This method sets whether or not to pad whitespace around values when printing Printables.
     * Setting this to true inserts whitespace between the delimiters and the values stored to
     * encourage alignment up and down columns.
     *
     * @param useWS Whether or not to pad whitespace around delimiters.
     */
    static public void setUseWSPadding(boolean useWS)
    {
        Printable.useWSPadding = useWS;
    }
    /**
     * This method sets whether or not to trim excess talbe name whitespace on output of a table's contents.
     *
     * @param trim Whether of not to trim excess talbe name whitespace on output of a table's contents.
     */
    static public void setTrimExcessTableNameWS(boolean trim)
    {
        Printable.trimExcessTableNameWS = trim;
    }
}
