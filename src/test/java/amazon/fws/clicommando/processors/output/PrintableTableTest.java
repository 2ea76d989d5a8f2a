/*
 * Checks that a table printed in the short view uses only its SHORT columns, sorting rows by the
 * Time column and padding Name. Printable's delimiter and padding settings are static, so the test
 * sets them before it prints.
 */
package amazon.fws.clicommando.processors.output;

import static org.junit.Assert.assertEquals;

import amazon.fws.clicommando.config.ColumnConfig;
import amazon.fws.clicommando.config.ColumnConfig.ColumnListType;
import amazon.fws.clicommando.config.OutputDescriptionConfig;

import org.junit.Test;

/**
 * How a table of the short view sorts and pads its rows.
 */
public class PrintableTableTest {

    @Test
    public void theShortViewSortsAndPadsByItsOwnColumns() {
        OutputDescriptionConfig outDesc = new OutputDescriptionConfig("events", "", null, null);
        // A LONG column, left out of the short view; each row therefore carries only a name and a
        // time.
        outDesc.addColumn(new ColumnConfig("Id", "Id", "print", -1, -1, ColumnListType.LONG, null, false));
        // The expected output pads every name to six characters, matching the 6 given here.
        outDesc.addColumn(new ColumnConfig("Name", "Name", "print", -1, 6, ColumnListType.SHORT, null, false));
        // "dateasc" orders rows by ascending time; the empty time of "none" sorts first.
        outDesc.addColumn(new ColumnConfig("Time", "Time", "print", -1, -1, ColumnListType.SHORT, "dateasc", false));
        PrintableTable table = new PrintableTable(outDesc, ColumnListType.SHORT);
        table.addRow(row("new", "2020-01-01T00:00:00Z"));
        table.addRow(row("none", ""));
        table.addRow(row("old", "2010-01-01T00:00:00Z"));
        Printable.setDelimiter("|");
        Printable.setUseWSPadding(true);
        Printable.setTrimExcessTableNameWS(false);

        // Rows are added as new, none, old but print as none, old, new. The empty Time cell still
        // leaves a trailing delimiter, and every row ends in a line break.
        assertEquals("none  |\nold   |2010-01-01T00:00:00Z\nnew   |2020-01-01T00:00:00Z\n", table.print());
    }

    private static PrintableRow row(String name, String time) {
        PrintableRow row = new PrintableRow();
        row.addValue(name);
        row.addValue(time);
        return row;
    }
}
