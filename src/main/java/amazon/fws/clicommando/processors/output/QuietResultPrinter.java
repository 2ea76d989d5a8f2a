package amazon.fws.clicommando.processors.output;

import amazon.fws.clicommando.Command;

/**
* The QuietResultPrinter CommandResultPrinter doesn't display anything.
*/
public class QuietResultPrinter implements ResultPrinter
{
    @Override
    public String createOutputForPrinting( Command cmd)
    {
        // Output is always empty, whatever the command returned.
        return "";
    }
}
