package amazon.fws.clicommando.processors.output;

import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.exceptions.InternalErrorException;
import amazon.fws.clicommando.util.StringUtils;

/**
 * This class is implemented whenever there is an output from the API response that has been processed so
 * it can be displayed.  For example, to display one parent table entry in the response.
 *
 */
public class PrintableRow extends Printable
{
    /**
     * The table this row belongs to. This is required to figure out what column
     * settings we should be using to print out the row and who is rendering the row.
     */
    private PrintableTable parentTable;
    /**
     * The formal constructor that lets a user pass in a parent table.
     * @param parentTable - PrintableTable object that contains this row
     */
    public PrintableRow( PrintableTable parentTable)
    {
        this.parentTable = parentTable;
    }
    /**
     * Constructor for a row without a parent table.
     */
    public PrintableRow()
    {
        this( null);
    }
    /**
     * This method adds a String as a value to the current row
     *
     * @param value
     */
    public void addValue(String value)
    {
        this.addValue( new PrintableValue(value));
    }
    /**
     * This method sets the given PrintableTable as the parent table of the current row.
     *
     * @param parentTable
     */
    public void setParentTable( PrintableTable parentTable)
    {
        this.parentTable = parentTable;
    }
    /**
     * This method prints out the current row using the delimiter passed in and returns
     * the string representing the row.
     *
     * @return A string representing an entire row in a table
     */
    public String print()
    {
        // A row can only print once it has a parent table, through addRow or setHeader, because
        // widths and column use come from that table.
        if (parentTable == null)
        {
            throw new ConfigurationErrorException ( "You can't print() a row without a parent table");
        }
        StringBuilder ret = new StringBuilder();
        String tableName = parentTable.getOutDesc().getTableName();
        if (trimExcessTableNameWS)
        {
            tableName = tableName.trim();
        }
        if (StringUtils.notEmpty(tableName))
        {
            // The table name is written as a leading field, followed by the delimiter.
            ret.append(tableName + delimiter);
        }
        int i;
        for (i = 0; i < getValues().size() ; i++)
        {
            Printable value = getValues().get(i);
            if (value instanceof PrintableTable)
            {
                // Before a nested table, the trailing delimiter from the previous plain value is
                // replaced with a newline, so the sub-table starts on its own line.
                if (ret.length() > 0 && i > 0 && getValues().get(i-1) instanceof PrintableValue)
                {
                    ret.delete( ret.length() - delimiter.length(), ret.length());
                    ret.append("\n");
                }
                PrintableTable table = (PrintableTable) value;
                if (table.getRows().size() > 0)
                {
                    ret.append(table.print());
                }
            }
            else if (value instanceof PrintableValue)
            {
                // Columns with no non-empty value in any row are skipped entirely, in the header
                // as well.
                if (!parentTable.getIsColumnUsedList().get(i)) { continue; }
                String col = ((PrintableValue) value).getValue();
                // The last value is never padded, so lines carry no trailing spaces.
                if (useWSPadding && i < (getValues().size() -1))
                {
                    int length = parentTable.getMaxSizeList().get(i);
                    ret.append(StringUtils.fixedLength(col, length));
                }
                else
                {
                    ret.append(col);
                }
                ret.append(delimiter);
            }
            else
            {
                throw new InternalErrorException("The row doesn't know how to handle value type " + value.getClass().toString());
            }
        }
        // A trailing delimiter exists only if the last value was plain, so it is swapped for a
        // newline. Rows ending in a table already end with that table's output.
        if (ret.length() > 0 && getValues().size() > 0 &&
                getValues().get(i-1) instanceof PrintableValue)
        {
            ret.delete(ret.length() - delimiter.length(), ret.length());
            ret.append("\n");
        }
        return ret.toString();
    }
}
