/*
 * Renders a command's response with only the short list of columns, through PrintHelper,
 * optionally putting the request URL in front of it. Unlike the long form, it aligns fields by
 * padding them to column width and leaves table names untrimmed. An absent or empty
 * DisplayDelimiter both give two spaces.
 */
package amazon.fws.clicommando.processors.output;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.ColumnConfig;
import amazon.fws.clicommando.util.StringUtils;

/**
 * The ShortResultPrinter CommandResultPrinter outputs only the short list of columns
 * for the results of a command.
 */
public class ShortResultPrinter implements ResultPrinter
{

	@Override
	public String createOutputForPrinting( Command cmd )
	{
		String request = "";
		if ( cmd.getCurrentCommandConfig().getParameters().containsKey( "DisplayRequestUrl" ) &&
			 cmd.getCurrentCommandConfig().getParameter( "DisplayRequestUrl" ).getValue().equalsIgnoreCase("true"))
		{
			request = cmd.getCurrentCommandConfig().getRequestUrl() + "\n\n";
		}
		String delim = "  ";
		if ( cmd.getCurrentCommandConfig().getParameters().containsKey( "DisplayDelimiter" ))
		{
			delim = cmd.getCurrentCommandConfig().getParameter ("DisplayDelimiter").getValue();
			if ( StringUtils.isEmpty( delim ))
			{
				delim = "  ";
			}
		}
		// An empty marker means a column whose fields are all blank is never marked used, so
		// PrintableRow skips it.
		String emptyVal = "";
		Boolean showEmpty= false;
		if ( cmd.getCurrentCommandConfig().getParameters().containsKey( "ShowEmptyFields" ))
		{
			// Any value other than "true", ignoring case, parses to false and keeps the empty
			// marker blank.
			showEmpty = Boolean.parseBoolean( cmd.getCurrentCommandConfig().getParameter ("ShowEmptyFields").getValue());
			if (showEmpty)
			{
				emptyVal  = "(nil)";
			}
		}
		// The padding flag makes PrintableTable record each column's widest value, capped by its
		// size setting, so fields line up down the columns.
		PrintHelper printer = new PrintHelper( cmd, ColumnConfig.ColumnListType.SHORT, delim, emptyVal, showEmpty, true, false);
		return request + printer.createOutputForPrinting();
	}

}
