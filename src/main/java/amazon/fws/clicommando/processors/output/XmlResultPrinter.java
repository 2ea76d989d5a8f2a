/*
 * Builds the printable text for a command from its current config. The request URL and the
 * response headers are included when the DisplayRequestUrl and DisplayHeaders parameters equal
 * "true", then the response follows. Each piece is added only when non-empty and is followed by a
 * blank line, so an empty result yields an empty string.
 */
package amazon.fws.clicommando.processors.output;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.util.StringUtils;

public class XmlResultPrinter implements ResultPrinter {

    public String createOutputForPrinting(Command cmd) {
        String retVal = "";
        
        CommandConfig commandConfig = cmd.getCurrentCommandConfig();

        // display request url first if configured and there is one
        if (cmd.getCurrentCommandConfig().getParameter("DisplayRequestUrl").getValue().equalsIgnoreCase("true")) {
            String resultUrl = commandConfig.getRequestUrl();
            if (StringUtils.notEmpty(resultUrl)) {
                retVal += resultUrl + "\n\n";
            }
        }

        // display response headers if configured
        if (cmd.getCurrentCommandConfig().getParameter("DisplayHeaders").getValue().equalsIgnoreCase("true")) {
            String httpHeaders = commandConfig.getResponseHeaders();
            if (StringUtils.notEmpty(httpHeaders)) {
                retVal += httpHeaders + "\n\n";
            }
        }

        // print response text if any exists
        if (StringUtils.notEmpty(cmd.getCurrentCommandConfig().getResponse())) {
            String response = commandConfig.getResponse();
            if (StringUtils.notEmpty(response)) {
                retVal += response + "\n\n";
            }
        }
        
        return retVal;
    }

}
