/*
 * Checks that HelpImportHelper copies a parameter description from a help XML document onto the
 * matching ParamConfig of a command. The test builds the help DOM, registers one command config
 * with one parameter, runs addHelpTo and reads the parameter's help back.
 */
package amazon.fws.clicommando.config.importer;

import static org.junit.Assert.assertEquals;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.util.XmlUtils;

import java.util.Collections;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * How help documents fill the help of a command's parameters.
 */
public class HelpImportHelperTest {

    @Test
    public void commonParameterHelpIsTakenFromTheDescriptionElement() {
        // The param help sits under a commonparameter-help whose title equals the "GENERAL
        // OPTIONS" argument given to the ParamConfig below.
        Element help = XmlUtils.getResultDom("<config><command-help ref=\"cfn-test\"><short-description>Tests.</short-description></command-help>"
                + "<commonparameter-help title=\"GENERAL OPTIONS\"><param name=\"ServiceUrl\"><description>The URL.</description></param>"
                + "</commonparameter-help></config>").getDocumentElement();
        CommandConfig config = new CommandConfig("cfn-test", "", "cfn-test");
        ParamConfig url = new ParamConfig("ServiceUrl", null, "SIMPLE", false, true, "GENERAL OPTIONS", false, 100, "", false);
        config.addParameter(url);
        Command command = new Command();
        command.addCommandConfig(config);

        new HelpImportHelper().addHelpTo(command, Collections.singletonList(help));

        // The description element's text arrives unchanged as the parameter's help description.
        assertEquals("The URL.", url.getHelpDescription());
    }
}
