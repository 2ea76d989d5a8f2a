package amazon.fws.clicommando.processors.output;

import amazon.fws.clicommando.config.ColumnConfig;
import amazon.fws.clicommando.config.OutputDescriptionConfig;
import amazon.fws.clicommando.exceptions.InternalErrorException;
import amazon.fws.clicommando.util.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
* This class contains a List of {@link PrintableRow} objects that we can print using the
* {@link #print} method.
*/
public class PrintableTable extends Printable
{
    /**
     * This contains the information on this PrintableTable's topology.
     */
    private OutputDescriptionConfig outDesc;
    /**
     * This is a reference to the PrintableRow that represents the header of the table.
     */
    private PrintableRow header;
    /**
     * An integer ArrayList containing the widths of each column in the printable table.
     */
    private ArrayList<Integer> maxSizeList = null;
    /**
     * A boolean containing a list of what columns have content in them for this particular result.
     */
    private ArrayList<Boolean> isColumnUsed = null;
    /**
     * This contains a list of columns that are active for this table.
     */
    private List<ColumnConfig> columns = null;

    /**
     * This method initializes the maxSizeList based on the columns in the PrintableTable
     * printable table.  It uses minimum column size in the case that this is a zero width column.
     * The minimum column size is set to 0.
     */
    private void initializeMaxSizeArray()
    {
        maxSizeList = new ArrayList<Integer>();
        isColumnUsed = new ArrayList<Boolean>();
        for (int i = 0 ; i < columns.size() ; i++)
        {
            // Widths start at the active column's minimum size, or 0 if none is set. Registered
            // values can only widen them.
            if (columns.get(i).getMinSize() > 0)
            {
                maxSizeList.add(columns.get(i).getMinSize());
            }
            else
            {
                maxSizeList.add(0);
            }
            isColumnUsed.add( false);
        }
    }
    /**
     * The full constructor for a PrintableTable that takes in the topology in the form of an {@link OutputDescriptionConfig},
     * or OutputFormatConfig (if it's a branch) and an indication of what columns to select based on the ColumnListType.
     *
     * @param outDesc             The topology to use for the PrintableTable.
     * @param columnsToDisplay    The ColumnListType indicating what columns are in use.
     */
    public PrintableTable(OutputDescriptionConfig outDesc, ColumnConfig.ColumnListType columnsToDisplay)
    {
        if (outDesc != null)
        {
            this.outDesc = outDesc;
            this.columns = outDesc.getColumnsByType ( columnsToDisplay);
            initializeMaxSizeArray();
        }
    }
    /**
     * The empty signature for a PrintableTable.
     */
    public PrintableTable()
    {
        // A table with no description has no columns or size lists. It only works as a container
        // whose own rows are never printed directly.
        this( null, null);
    }
    /**
     * This method returns the {@link PrintableRow}s contained within the current PrintableTable.
     *
     * @return Returns a list of PrintaableRows.
     */
    public List<Printable> getRows()
    {
        return getValues();
    }
    /**
     * This method allows you to add a row to the current PrintableTable.
     *
     * @param row A PrintableRow representing the row to add to the current PrintableTable.
     */
    public void addRow( PrintableRow row) {
        addValue(row);
        // Setting the parent on add is what allows the row to print.
        row.setParentTable(this);
    }
    /**
     * This method returns the PrintableRow containing headers for the current PrintableTable.
     *
     * @return The PrintableRow representing the header if it is set, null otherwise.
     */
    public PrintableRow getHeader()
    {
        return header;
    }
    /**
     * This method allows you to set the header PrintableRow to the current PrintableTable.
     *
     * @param header A PrintableRow representing the header for this PrintableTable.
     */
    public void setHeader(PrintableRow header)
    {
        this.header = header;
        header.setParentTable(this);
    }
    /**
     * @return The OutputDescriptionConfig describing this table, or null if there is none.
     */
    public OutputDescriptionConfig getOutDesc()
    {
        return outDesc;
    }
    /**
     * This method returns the list of column widths for the current PrintableTable, or an ArrayList
     * of integers with the maximum widths of the columns.
     *
     * @return the ArrayList of maximum columnar widths based on the results currently in the PrintableTable.
     */
    public ArrayList<Integer> getMaxSizeList()
    {
        return maxSizeList;
    }
    /**
     * This method returns a boolean ArrayList who's entry matches up to a column.  If there is content in the
     * column the entry is true.
     *
     * @return ArrayList of booleans whether data is contained in the same postioned column.
     */
    public ArrayList<Boolean> getIsColumnUsedList()
    {
        return isColumnUsed;
    }
    /**
     * @return The columns that are active for this table.
     */
    public List<ColumnConfig> getColumns()
    {
        return columns;
    }
    /**
     * This does the actual sorting of the rows in the table by the column's select by property.
     */
    public void sortTable() throws IndexOutOfBoundsException
    {
        if (outDesc != null)
        {
            Integer sortIndex = outDesc.getSortByColumn();
            if (sortIndex != null)
            {
                // sortIndex indexes all columns while rows hold only the active ones, so the sort
                // column is looked up among the active ones. An inactive sort column throws, and
                // print() ignores the exception.
                ColumnConfig col = outDesc.getColumns().get(sortIndex);
                Comparator<Printable> resultComp = getComparatorForColumn( col.getSortBy(), columns.indexOf(col));
                List<Printable> values = getValues();
                Collections.sort( values, resultComp);
            }
        }
    }

    /**
     * Prints the header, if any, followed by all rows and nested tables.
     *
     * @return A string representation of the table.
     */
    public String print() {
        StringBuilder ret = new StringBuilder();
        try
        {
            // Sorting happens before widths are measured and before printing, so the header order
            // is unaffected and rows print in sorted order.
            sortTable();
        }
        catch (IndexOutOfBoundsException e)
        {
            //If the sorting index isn't included in the columns that are active we'll just not sort and carry on.
        }
        if ((header != null) && (getValues().size() != 0))
        {
            // The header contributes to column widths but never marks a column as used, so a
            // column with only a header stays hidden.
            registerColumn(header, false);
        }
        //Register the widths and use of all columns before any row is printed
        for (Printable value : getValues())
        {
            if (value instanceof PrintableRow)
            {
                registerColumn( (PrintableRow) value, true);
            }
            else if (value instanceof PrintableTable)
            {
                continue;
            }
            else
            {
                throw new InternalErrorException("A PrintableTable doesn't know how to handle row of type " +
                        value.getClass().toString());
            }
        }
        if ((header != null) && (getValues().size() != 0))
        {
            ret.append(header.print());
        }
        for (int i = 0 ; i < getValues().size() ; i++)
        {
            Printable value = getValues().get(i);
            if (value instanceof PrintableRow || value instanceof PrintableTable)
            {
                ret.append(value.print());
            }
            else
            {
                throw new InternalErrorException("PrintableTable doesn't know how" +
                        " to handle row of type " + value.getClass().toString());
            }
        }
        return ret.toString();
    }
    /**
     * Record the various maximum field size constraints for the columns in the given row.
     *
     * @param row            Row to register.
     * @param setColumnActive Boolean denoting whether to register the column as active.
     */
    private void registerColumn(PrintableRow row, boolean setColumnActive)
    {
        for (int i = 0; i < row.getValues().size(); i++)
        {
            Printable value = row.getValues().get(i);
            if (value instanceof PrintableTable)
            {
                continue;
            }
            else if (value instanceof PrintableValue)
            {
                String col = ((PrintableValue)value).getValue();
                if (useWSPadding) {
                    registerColSize(col, i);
                }
                if (setColumnActive) {
                    registerColUse(col, i);
                }
            }
            else
            {
                throw new InternalErrorException("Can't embed a row inside a " +
                        "row without a table. " + value.getClass().toString());
            }
        }
    }
    /**
     * Store maximum column sizing information from the column.
     *
     * @param input             Column to register.
     * @param columnIndex Index of the inputted column.
     */
    private void registerColSize(String input, int columnIndex)
    {
        // A positive colSize caps the width. For example, colSize 10 with a 25-character value
        // gives width 10, while colSize 0 leaves it uncapped.
        int maxSize = columns.get(columnIndex).getColSize();
        int inLen = input.length();
        if (inLen > maxSize && maxSize > 0)
        {
            inLen = maxSize;
        }
        if (inLen > maxSizeList.get(columnIndex)) {
            maxSizeList.set(columnIndex, inLen);
        }
    }
    /**
     * Store information on whether there is a value in the column.
     *
     * @param input       Value to register.
     * @param columnIndex Index of the inputted column.
     */
    private void registerColUse(String input, int columnIndex)
    {
        if (StringUtils.notEmpty(input)) {
            isColumnUsed.set(columnIndex, true);
        }
    }
    /**
     * Returns the Comparator to do the sorting of the table entries.  Whether the sorting is
     * alphabetical or date based depends on the inputs sortBy parameter.
     * @param sortBy        SortType indicating how to sort: ASC, DESC, DATEASC or DATEDESC.
     * @param sortIndex     Integer indicating the index of the column to sort by.
     * @return Comparator to do the sorting of the table entries.
     */
    private Comparator<Printable> getComparatorForColumn(final ColumnConfig.SortType sortBy, final int sortIndex)
    {
        return new Comparator<Printable>() {
            public int compare(Printable e1, Printable e2)
            {
                if ((e1 instanceof PrintableRow) && (e2 instanceof PrintableRow))
                {
                    PrintableRow r1 = (PrintableRow) e1;
                    PrintableRow r2 = (PrintableRow) e2;
                    // Values are compared with toString(), so this depends on how PrintableValue
                    // renders itself.
                    String v1 = r1.getValues().get(sortIndex).toString();
                    String v2 = r2.getValues().get(sortIndex).toString();
                    // use ISO 8601 date format
                    DateFormat iso8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    switch (sortBy)
                    {
                        case ASC:
                            return v1.toLowerCase().compareTo(v2.toLowerCase());
                        case DESC:
                            return v2.toLowerCase().compareTo(v1.toLowerCase());
                        case DATEASC:
                            return parseDate(iso8601, v1).compareTo(parseDate(iso8601, v2));
                        case DATEDESC:
                            return parseDate(iso8601, v2).compareTo(parseDate(iso8601, v1));
                        default:
                            return 0;
                    }
                }
                else
                {
                    return 0;
                }
            }
        };
    }

    /**
     * An unparseable or empty date counts as earlier than any date, so such rows keep one place
     * in the order and the comparison stays consistent.
     */
    private static Date parseDate(DateFormat format, String value)
    {
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return new Date(Long.MIN_VALUE);
        }
    }
}
