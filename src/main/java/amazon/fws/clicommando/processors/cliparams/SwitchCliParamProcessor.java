/*
 * Turns a parameter into mutually exclusive flags, one per configured option, and sets the
 * parameter to the value tied to whichever flag appears on the command line.
 */
package amazon.fws.clicommando.processors.cliparams;

import amazon.fws.clicommando.config.OptionConfig;
import amazon.fws.clicommando.config.ParamConfig;

import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.OptionGroup;
import org.apache.commons.cli.Options;

public class SwitchCliParamProcessor extends CliParamProcessor {

    public SwitchCliParamProcessor(
            ParamConfig paramConfig,
            String[] commandLineArgs) {
        super(paramConfig, commandLineArgs);
    }

    @Override
    public void loadOptions(Options options) throws RuntimeException {
        // The group makes Commons CLI reject a command line using more than one of these flags;
        // setRequired(false) lets all be absent.
        OptionGroup optionGroup = new OptionGroup();
        List<OptionConfig> optionConfigs = paramConfig.getOptions();
        validateOptions(optionConfigs);

        for(OptionConfig optionConfig : optionConfigs) {
            OptionBuilder.withLongOpt(optionConfig.getLongOpt());
            OptionBuilder.isRequired(false);
            // No argument is declared, so each option is a bare flag; OptionBuilder keeps static
            // state, so the settings above apply to this create call.
            Option option = OptionBuilder.create(optionConfig.getShortOpt());
            optionGroup.addOption(option);
        }
        optionGroup.setRequired(false);
        options.addOptionGroup(optionGroup);
    }

    @Override
    public void loadValuesFromCommandLine(CommandLine line) throws RuntimeException {
        List<OptionConfig> optionConfigs = paramConfig.getOptions();
        String paramValue = null;
        // The first used option in configured order decides; if none is used, the parameter value
        // stays untouched.
        for (OptionConfig optionConfig : optionConfigs) {
            String specifiedOptionName = getUsedOptionName(line, optionConfig);
            if (specifiedOptionName != null) {
                paramValue = optionConfig.getValue();
                break;
            }
        }
        if (paramValue != null) {
            paramConfig.setValue(paramValue);
        }
    }

}
