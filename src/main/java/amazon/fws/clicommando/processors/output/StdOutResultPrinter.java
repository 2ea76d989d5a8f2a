/*
 * Formats a command's result for standard output as the current command config's response followed
 * by two newlines.
 */
package amazon.fws.clicommando.processors.output;

import amazon.fws.clicommando.Command;

public class StdOutResultPrinter implements ResultPrinter {

    public String createOutputForPrinting(Command cmd) {
        String retVal = "";
        
        retVal += cmd.getCurrentCommandConfig().getResponse() + "\n\n";
        
        return retVal;
    }

}
