package amazon.fws.clicommando.processors.cliparams;

import amazon.fws.clicommando.config.OptionConfig;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;

/**
 * Handles a parameter that takes several values from one option, split on a configurable
 * separator, with quoted values rejoined afterwards.
 */
public class MultipleCliParamProcessor extends CliParamProcessor {

    public MultipleCliParamProcessor(
            ParamConfig paramConfig,
            String[] commandLineArgs) {
        super(paramConfig, commandLineArgs);
    }

    @Override
    public void loadOptions(Options options) throws CliCommandoException {
        validateOptions(paramConfig.getOptions());
        OptionConfig optionConfig = paramConfig.getFirstOption();

        char valueSeparator = getValueSeparator(optionConfig);

        // OptionBuilder keeps its settings in static state until create() is called, so these
        // calls must stay together and end in create().
        OptionBuilder.withLongOpt(optionConfig.getLongOpt());
        OptionBuilder.isRequired(false);
        OptionBuilder.hasOptionalArgs();
        OptionBuilder.withValueSeparator(valueSeparator);

        options.addOption(OptionBuilder.create(optionConfig.getShortOpt()));
    }

    @Override
    public void loadValuesFromCommandLine(CommandLine line) throws CliCommandoException {
        paramConfig
                .setValues(getOptionValues(line));
    }

    /**
     * An empty or missing separator means a space; anything longer than one character is rejected
     * with BadInputException.
     */
    private char getValueSeparator(OptionConfig optionConfig) {
        char valueSeparator = ' ';
        String separatorString = optionConfig.getValueSeparator();
        if (StringUtils.isEmpty(separatorString)) {
            valueSeparator = ' ';
        } else if (separatorString.length() > 1) {
            throw new BadInputException(
                    ErrorMessages.ErrorCode.SEPARATOR_MUST_BE_SINGLE_CHARACTER,
                    separatorString);
        } else {
            valueSeparator = separatorString.charAt(0);
        }
        return valueSeparator;
    }


    protected String[] getOptionValues(CommandLine line) {

        String valueQuoteChar = paramConfig.getFirstOption().getValueQuoteChar();
        String keyValueSeparator = paramConfig.getFirstOption().getKeyValueSeparator();
        String mapEntrySeparator = paramConfig.getFirstOption().getMapEntrySeparator();


        String specifiedOptionName =
                getUsedOptionName(line, paramConfig.getFirstOption());

        String[] paramValues = null;
        if (specifiedOptionName != null) {
            paramValues = line.getOptionValues(specifiedOptionName);
            paramValues = StringUtils.removeEmptyEntries(paramValues);
        }

        // Rejoin quoted values that were split apart by the value separator
        if (valueQuoteChar != null && paramValues != null) {
            List<String> fixed = new ArrayList<>();

            for (int i = 0; i < paramValues.length; i++) {
                String paramValue = paramValues[i];
                int quoteCharIndex = paramValue.indexOf(valueQuoteChar);

                // A quoted value starts only where the quote character comes straight after the
                // key/value separator, as in key="a b". With "=" and a double quote, the pieces
                // key="a and b" become one value.
                if (paramValue.contains(keyValueSeparator + valueQuoteChar)
                        && paramValue.indexOf(keyValueSeparator) + 1 == quoteCharIndex) {

                    StringBuilder sb = new StringBuilder();
                    // Keeps appending pieces, each followed by the value separator that split them,
                    // until one ends with the quote character, or with the quote followed by the
                    // map entry separator. Each extra piece consumed advances i, so the outer loop
                    // does not read it again.
                    for (int j = i; j < paramValues.length; j++) {

                        sb.append(paramValues[j]);
                        sb.append(getValueSeparator(paramConfig.getFirstOption()));

                        if (paramValues[j].endsWith(valueQuoteChar + mapEntrySeparator)
                                || paramValues[j].endsWith(valueQuoteChar)) {
                            break;
                        } else {
                            i++;
                        }
                    }

                    // A value whose only quote is the opening one was never closed.
                    if (sb.lastIndexOf(valueQuoteChar) == quoteCharIndex) {
                        throw new BadInputException(ErrorMessages.ErrorCode.ILLEGAL_ARGUMENT_VALUE, paramValue, paramConfig.getName());
                    }
                    // Removes the opening quote first, because its index is still correct before
                    // any other deletion. The closing quote and the trailing separator added by
                    // the loop are then removed from the end.
                    sb.deleteCharAt(quoteCharIndex);
                    sb.deleteCharAt(sb.lastIndexOf(valueQuoteChar));
                    sb.deleteCharAt(sb.length()-1);
                    fixed.add(sb.toString());
                } else {
                    fixed.add(paramValue);
                }
            }
            paramValues = fixed.toArray(new String[fixed.size()]);
        }
        // Returns null when the option was not used on the command line.
        return paramValues;
    }

}
