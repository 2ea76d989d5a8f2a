/*
 * Builds the plain-text response for the help command. processParameterMap reads the CommandName
 * parameter and writes one of two outputs: a sorted two-column table of every command, or a
 * manual-style page for one command. The result is stored as the current command's response. The
 * page is assembled from a synopsis, a description, positional arguments, grouped options and
 * input examples. When the command's output descriptor has columns or nested tables, the page also
 * gets an OUTPUT section, which is built recursively. Every helper appends to the one
 * StringBuilder passed down, so the order of calls in printCommandHelp is the order of sections in
 * the output.
 */
package amazon.fws.clicommando.processors.service;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.ColumnConfig;
import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.config.DefaultConfig;
import amazon.fws.clicommando.config.EnvironmentVariableConfig;
import amazon.fws.clicommando.config.ExampleConfig;
import amazon.fws.clicommando.config.OptionConfig;
import amazon.fws.clicommando.config.OutputDescriptionConfig;
import amazon.fws.clicommando.config.OutputFormatConfig;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.util.HelpUtils;
import amazon.fws.clicommando.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpCallProcessor implements ServiceScaffold {

    /**
     * Help does not need configuration
     */
    @Override
    public void configureScaffold(Map<String, String> config) {}

    /**
     * Lists all commands when no command name is given, otherwise
     * writes the help text for the named command into the response
     */
    @Override
    public void processParameterMap(Command command) {
        // Called before any config is read, so whatever help data it loads is in place for the
        // lookups below.
        command.loadHelp();
        String commandName = command.getCurrentCommandConfig()
            .getParameter("CommandName").getValue();
        StringBuilder result = new StringBuilder();
        // An empty name selects the full command list; any other value is looked up as a single
        // command.
        if (StringUtils.isEmpty(commandName)) {
            printCommandList(result, command);
        }
        else {
            printCommandHelp(result, command, commandName);
        }
        // Both branches have finished appending by now, so the response is set once with the
        // complete text.
        command.getCurrentCommandConfig().setResponse(result.toString());
    }

    /**
     * Writes a header row, a dashed underline row, then one row per command. Names are padded to
     * one width and short descriptions to another.
     */
    private void printCommandList(StringBuilder result, Command command) {
        // alphabetize the commands
        List<CommandConfig> cclist = new ArrayList<CommandConfig>();
        // Sorting a copy leaves the order of the collection held by the command untouched.
        cclist.addAll(command.getCommandConfigs());
        Collections.sort(cclist, CommandConfig.NAME_COMPARE);

        // size the columns to fit the command names
        int commandColSize = 35;
        // The widths start at 35 and 55 and only grow. A 40-character name widens the name column
        // to 41, which keeps at least one space before the description. The description column
        // grows to the longest short description.
        int descriptionColSize = 55;
        for (CommandConfig cc : cclist) {
            int len = cc.getName().length();
            if (commandColSize < len) {
                commandColSize = len + 1;
            }
            // A missing short description counts as length zero, so it never widens the column.
            len = cc.getShortDesc() == null ? 0 : cc.getShortDesc().length();
            if (descriptionColSize < len) {
                descriptionColSize = len;
            }
        }
        // create the output
        result.append(StringUtils.fixedLength("Command Name", commandColSize));
        // The three leading spaces line the header up with the gap after the padded names.
        result.append(StringUtils.fixedLength("   Description",
                               descriptionColSize) + "\n");
        result.append(StringUtils.fixedLength("------------", commandColSize));
        result.append(StringUtils.fixedLength("-----------", descriptionColSize) +
                      "\n");
        for (CommandConfig cc : cclist) {
            result.append(StringUtils.fixedLength(cc.getName(), commandColSize));
            // Commands without a short description still get a row, holding just the padded name.
            if (StringUtils.notEmpty(cc.getShortDesc())) {
                result.append(StringUtils.fixedLength(cc.getShortDesc(),
                        descriptionColSize) + "\n");
            }
            else {
                result.append("\n");
            }
        }
        result.append("\n" + StringUtils.formatTextColumn(
                "For help on a specific command, type '<commandname> --help'"));
    }

    /**
     * An unknown name (reported by getCommandConfig as BadInputException) and a command with no
     * long description both produce the same single "No help available" line. Only a command with
     * a long description gets the full page.
     */
    private void printCommandHelp(StringBuilder result, Command command, String commandName) {
        CommandConfig cmdConfig = null;
        try {
            cmdConfig = command.getCommandConfig(commandName);
        }
        catch (BadInputException e) {
            result.append("No help available for '" + commandName + "'." + "\n");
            return;
        }
        if (StringUtils.isEmpty(cmdConfig.getLongDesc())) {
            result.append("No help available for '" + commandName + "'." + "\n");
        }
        else {
            result.append("\nSYNOPSIS\n   " +
                    HelpUtils.getSynopsis(cmdConfig) + "\n");
            result.append("\nDESCRIPTION\n   " +
                    StringUtils.formatTextColumn(cmdConfig.getLongDesc()) + "\n");

            // The ARGUMENTS heading appears when the command has any argument at all.
            // getInOrderArguments then skips the undocumented ones.
            if (cmdConfig.getArgumentsSortedByIndex().size() > 0) {
                result.append("\nARGUMENTS\n");
                getInOrderArguments(result, cmdConfig);
            }
            // Option groups come straight after the arguments and before the examples.
            printOptionHelp(result, cmdConfig);

            printExamples(result, cmdConfig.getInputExamples(), "\nINPUT EXAMPLES\n");

            // output our response description if we're processing a
            // command that also describes the success response
            if (cmdConfig.getOutputConfig() != null &&
                StringUtils.notEmpty(cmdConfig.getOutputConfig().getDescriptor()) &&
                command.getOutputDescriptionMap().containsKey(
                        cmdConfig.getOutputConfig().getDescriptor()) &&
                (command.getOutputDescription(cmdConfig
                                .getOutputConfig().getDescriptor()
                        ).getColumns().size() > 0 ||
                 command.getOutputDescription(cmdConfig
                    .getOutputConfig().getDescriptor()
                ).getTables().size() > 0)) {
                // This is reached only when the descriptor is registered and has at least one
                // column or nested table, so an empty output description prints no OUTPUT heading.
                OutputDescriptionConfig outDesc =
                        command.getOutputDescription(cmdConfig
                                                 .getOutputConfig().getDescriptor());
                result.append("\nOUTPUT\n");
                result.append(StringUtils.formatTextColumn(
                        "This command returns a table that contains the following:")
                            + "\n");
                printColumnHelp(result, command, outDesc);
                printExamples(result, outDesc.getOutputExamples(), "\nOUTPUT EXAMPLES\n");
            }
        }
    }

    /**
     * Prints one bullet per column. It then recurses into each nested table's descriptor, so
     * nested columns follow the parent's columns in one flat list with no sub-heading.
     */
    private void printColumnHelp(StringBuilder result, Command command,
                                   OutputDescriptionConfig outDesc) {
        for (ColumnConfig column : outDesc.getColumns()) {
            String desc = column.getHelpDescription();
            if (StringUtils.isEmpty(desc)) {
                // The substitute text guarantees desc is non-empty, which the charAt check below
                // relies on.
                desc = "No description available for this column.";
            }
            String longText = "";
            // Columns of the LONG list type get a note that they show only in the --show-long
            // view.
            if (column.getListColumn()
                      .equals(ColumnConfig.ColumnListType.LONG)) {
                longText = " This column appears only in the --show-long view.";
            }
            // make sure the column description ends with a period
            if (desc.charAt(desc.length()-1) != '.') {
                desc += ".";
            }
            // For example, header "Id" with description "Instance id" becomes "* Id - Instance
            // id.", plus the long-view note when it applies.
            String colDesc = "* " + column.getHeader() + " - " + desc + longText;
            result.append(StringUtils.formatTextColumn(colDesc) + "\n");
        }

        for (OutputFormatConfig outForm : outDesc.getTables()) {
            OutputDescriptionConfig nextOutDesc = command
                                      .getOutputDescription(outForm.getDescriptor());
            printColumnHelp(result, command, nextOutDesc);
        }
    }

    private void printExamples(StringBuilder result,
                                 List<ExampleConfig> examples,
                                 String title) {
        // Nothing is written, not even the title, when the list is empty. Each example is printed
        // as its wrapped description followed by its text unchanged.
        if (!examples.isEmpty()) {
            result.append(title);
            for (ExampleConfig example : examples) {
                result.append("\n" +StringUtils.formatTextColumn(
                                        example.getDescription()) + "\n");
                result.append(example.getExampleText() + "\n");
            }
        }
    }

    /**
     * Groups the help text of documented parameters by context title. It then writes SPECIFIC
     * OPTIONS first, all other groups next, and GENERAL OPTIONS last.
     */
    private void printOptionHelp(StringBuilder result, CommandConfig cmdConfig) {
        Map<String, String> options = new HashMap<String, String>();

        for (ParamConfig pc : cmdConfig.getParamsSortedByOptions()) {
            if (!pc.isUndocumented()) {
                String helpBlurb;
                // Each option line comes from the formatter for the parameter's type. Any other
                // type gets no option line, only its description.
                switch (pc.getType()) {
                    case SIMPLE:
                        helpBlurb = formatSimple(pc);
                        break;
                    case SWITCH:
                        helpBlurb = formatSwitch(pc);
                        break;
                    case MULTIPLE:
                        helpBlurb = formatMulti(pc);
                        break;
                    case MAP:
                        helpBlurb = formatMap(pc);
                        break;
                    default:
                        helpBlurb = "";
                }
                // newText is the option line followed by the indented description.
                String newText = helpBlurb + getParamHelpDesc(pc) + "\n";

                // Appending to an existing group keeps the order from getParamsSortedByOptions
                // within that group.
                if (options.containsKey(pc.getContextTitle())) {
                    options.put(pc.getContextTitle(),
                            options.get(pc.getContextTitle()) +
                            newText);
                }
                else {
                    options.put(pc.getContextTitle(), newText);
                }
            }
        }
        String general = "\nGENERAL OPTIONS\n";
        String specific = "\nSPECIFIC OPTIONS\n";
        StringBuilder others = new StringBuilder();

        // Removing the two named groups leaves only the other groups in the map for the loop
        // below. An absent group becomes an empty string, so its heading is dropped.
        if (options.containsKey("GENERAL OPTIONS")) {
            general = general + options.remove("GENERAL OPTIONS");
        }
        else {
            general = "";
        }
        if (options.containsKey("SPECIFIC OPTIONS")) {
            specific = specific + options.remove("SPECIFIC OPTIONS");
        }
        else {
            specific = "";
        }
        // The remaining groups come out in HashMap iteration order, which is not defined.
        for (Map.Entry<String, String> optionCat : options.entrySet()) {
            others.append("\n" +StringUtils.formatTextColumn(optionCat.getKey(), "") + "\n"
                                      + optionCat.getValue());
        }
        result.append(specific + others + general);
    }

    /**
     * Lists each documented argument in index order. The name is indented three spaces and the
     * description six.
     */
    private void getInOrderArguments(StringBuilder result, CommandConfig cmdConfig) {
        for (ParamConfig pc : cmdConfig.getArgumentsSortedByIndex()) {
            if (!pc.isUndocumented()) {
                result.append("   " + pc.getName() + "\n");
                result.append(getParamHelpDesc(pc));
            }
        }
    }

    /**
     * Renders the first option followed by the values from HelpUtils.getMapValueForOpt. The values
     * are joined by spaces, with a leading and a trailing space; for example, values [A, B] give "
     * A B ". A parameter with no option yields an empty string.
     */
    private String formatMap(ParamConfig pc) {
        String ret = "";
        OptionConfig opt = pc.getFirstOption();
        if (opt != null) {
            List<String> valueSetList = HelpUtils.getMapValueForOpt(pc);
            StringBuilder sb = new StringBuilder();
            sb.append(" ");
            for (String val : valueSetList) {
                sb.append(val + " ");
            }
            String valueSet = sb.toString();
            String longOpt = opt.getLongOpt();
            String shortOpt = opt.getShortOpt();
            ret = "   " + printLongAndShortValueOption(valueSet,
                    longOpt, shortOpt) + "\n";
        }
        return ret;
    }

    /**
     * With short "n", long "name" and value set " VALUE", this gives "-n, --name VALUE". With only
     * one form, just that form is used. With neither, it returns an empty string.
     */
    private String printLongAndShortValueOption(String valueSet,
            String longOpt, String shortOpt) {
        String ret = "";
        if (StringUtils.notEmpty(longOpt) &&
                StringUtils.notEmpty(shortOpt)) {
            ret = "-" + shortOpt + ", --" + longOpt +
                    valueSet;
        }
        else if (StringUtils.notEmpty(longOpt)) {
            ret = "--" + longOpt + valueSet;
        }
        else if (StringUtils.notEmpty(shortOpt)) {
            ret = "-" + shortOpt + valueSet;
        }
        return ret;
    }

    private String formatMulti(ParamConfig pc) {
        String ret = "";
        OptionConfig opt = pc.getFirstOption();
        if (opt != null) {
            String listSeparator = opt.getValueSeparator();
            String longOpt = opt.getLongOpt();
            String shortOpt = opt.getShortOpt();
            // With separator ",", this gives " VALUE1,VALUE2,VALUE3...".
            String valueSet = " VALUE1" + listSeparator + "VALUE2"
                    + listSeparator + "VALUE3...";
            ret = "   " + printLongAndShortValueOption(valueSet,
                    longOpt, shortOpt) + "\n";
        }
        return ret;
    }

    /**
     * Renders every option of the switch without a value and joins them with ", ". The substring
     * drops the final ", ", so options n/name and q/quiet give "   -n, --name, -q, --quiet".
     */
    private String formatSwitch(ParamConfig pc) {
        StringBuilder switchStr = new StringBuilder();
        StringBuilder ret = new StringBuilder();
        if (pc.getOptions() != null) {
            for (OptionConfig opt : pc.getOptions()) {
                String longOpt = opt.getLongOpt();
                String shortOpt = opt.getShortOpt();
                String valueSet = "";
                switchStr.append(printLongAndShortValueOption(valueSet,
                        longOpt, shortOpt) + ", ");
            }
            ret.append("   "
                  + switchStr.substring(0, switchStr.length() - 2)
                  + "\n");
        }
        return ret.toString();
    }

    /**
     * Uses only the first option and shows a single VALUE placeholder.
     */
    private String formatSimple(ParamConfig pc) {
        String ret = "";
        OptionConfig opt = pc.getFirstOption();
        if (opt != null) {
            String longOpt = opt.getLongOpt();
            String shortOpt = opt.getShortOpt();
            String valueSet = " VALUE";
            ret = "   " + printLongAndShortValueOption(valueSet,
                    longOpt, shortOpt) + "\n";
        }
        return ret;
    }

    /**
     * Builds a parameter's description sentence by sentence and wraps it with a six-space indent.
     * Each extra sentence is added only when the text does not already mention it. The "default",
     * "environment" and "required" checks ignore case; the "--" long-option check does not.
     */
    private String getParamHelpDesc(ParamConfig pc) {
        String helpDesc = pc.getHelpDescription();
        if (StringUtils.isEmpty(helpDesc)) {
            helpDesc = "No description available for this parameter.";
        }
        // make sure the helpDesc ends with a period
        if (helpDesc.charAt(helpDesc.length()-1) != '.') {
            helpDesc += ".";
        }
        // For example, "Instance id" with default "x" becomes "Instance id. The default value is
        // 'x'."
        DefaultConfig def = pc.getDefaultValue();
        if (def != null &&
            !helpDesc.toLowerCase().contains("default")) {
            helpDesc += " The default value is '" +
                        def.getValue() + "'.";
        }
        EnvironmentVariableConfig env = pc.getEnvVarValue();
        if (env  != null &&
            !helpDesc.toLowerCase().contains("environment")) {
            helpDesc += " This value can be set by using the environment" +
                        " variable '" + env.getVariableName() + "'.";
        }
        // Positional arguments that also have a long option get a note saying they can be passed
        // that way too.
        if (pc.getType() == ParamConfig.Type.ARGUMENT &&
                StringUtils.notEmpty(pc.getFirstOption().getLongOpt()) &&
                !helpDesc.contains("--" + pc.getFirstOption().getLongOpt())) {
            helpDesc = helpDesc + " You can also set this value using \"--" +
                    pc.getFirstOption().getLongOpt() + "\".";
        }
        if (pc.isRequired() &&
            !helpDesc.toLowerCase().contains("required")) {
            helpDesc += " Required.";
        }
        return StringUtils.formatTextColumn(helpDesc, "      ") + "\n";
    }
}
