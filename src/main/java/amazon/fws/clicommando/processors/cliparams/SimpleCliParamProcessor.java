/*
 * Registers one command-line option for a parameter and later copies the value given for it into
 * the parameter config; loadOptions must run before parsing so the option is known, and
 * loadValuesFromCommandLine reads the parsed result.
 */
package amazon.fws.clicommando.processors.cliparams;

import amazon.fws.clicommando.config.OptionConfig;
import amazon.fws.clicommando.config.ParamConfig;

import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;

public class SimpleCliParamProcessor extends CliParamProcessor {

    public SimpleCliParamProcessor(
            ParamConfig paramConfig,
            String[] commandLineArgs) {
        super(paramConfig, commandLineArgs);
    }

    @Override
    public void loadOptions(Options options) throws RuntimeException {
        List<OptionConfig> optionConfigList = paramConfig.getOptions();

        validateOptions(optionConfigList);
        OptionConfig optionConfig = optionConfigList.get(0);
        // With no optional value configured, the option must be followed by an argument; otherwise
        // the argument may be left out and the configured value is used instead.
        if (optionConfig.getOptionalValue() == null) {
            OptionBuilder.withLongOpt(optionConfig.getLongOpt());
            OptionBuilder.isRequired(false);
            OptionBuilder.hasArg();
            options.addOption(OptionBuilder.create(optionConfig.getShortOpt()));
        } else {
            OptionBuilder.withLongOpt(optionConfig.getLongOpt());
            OptionBuilder.isRequired(false);
            OptionBuilder.hasOptionalArg();
            options.addOption(OptionBuilder.create(optionConfig.getShortOpt()));
        }
    }

    @Override
    public void loadValuesFromCommandLine(CommandLine line) throws RuntimeException {


        OptionConfig optionConfig = paramConfig.getFirstOption();
        String specifiedOptionName =
                getUsedOptionName(line, paramConfig.getOptions().get(0));

        String[] paramValue = null;
        if (specifiedOptionName != null) {
            paramValue = line.getOptionValues(specifiedOptionName);
            // The option was given without an argument, so the configured optional value is taken.
            if (paramValue == null) {
                paramValue = new String[] {optionConfig.getOptionalValue()};
            }
        }

        // When the option is repeated, the last value wins: -x a -x b sets b.
        if (paramValue != null) {
            paramConfig.setValue(paramValue[paramValue.length-1]);
        }
    }

}
