/*
 * Renders a command's response with every configured column, using PrintHelper to build the table
 * text and optionally putting the request URL in front of it. The delimiter falls back to two
 * spaces when DisplayDelimiter is absent and to a comma when it is set but empty.
 */
package amazon.fws.clicommando.processors.output;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.ColumnConfig;
import amazon.fws.clicommando.util.StringUtils;

/**
 * The LongResultPrinter CommandResultPrinter outputs all information.
 */
public class LongResultPrinter implements ResultPrinter
{
    @Override
    public String createOutputForPrinting( Command cmd )
    {
        String request = "";
        // The value is compared ignoring case, so "TRUE" also turns on the URL line.
        if (cmd.getCurrentCommandConfig()
               .getParameters()
               .containsKey("DisplayRequestUrl") &&
            cmd.getCurrentCommandConfig().getParameter("DisplayRequestUrl").getValue()
               .equalsIgnoreCase("true"))
        {
            // The URL is followed by a blank line before the results.
            request = cmd.getCurrentCommandConfig().getRequestUrl() + "\n\n";
        }
        String delim = "  ";
        if (cmd.getCurrentCommandConfig().getParameters().containsKey("DisplayDelimiter"))
        {
            delim = cmd.getCurrentCommandConfig().getParameter ("DisplayDelimiter").getValue();
            if (StringUtils.isEmpty( delim))
            {
                delim = ",";
            }
        }
        // Fields with no content print as "(nil)", which also counts their column as used, so no
        // column is hidden.
        String emptyVal  = "(nil)";
        Boolean showEmpty = true;
        // Fields are not padded to column width, and surrounding whitespace is trimmed from table
        // names.
        PrintHelper printer = new PrintHelper( cmd, ColumnConfig.ColumnListType.ALL, delim, emptyVal, showEmpty, false, true);
        return request + printer.createOutputForPrinting();
    }
}
