/*
 * Builds the help synopsis for a command from its configuration: arguments in index order, then
 * options, each bracketed when optional, plus a "[General Options]" marker. Value placeholders
 * depend on the parameter type, and map options get a detailed key and value layout. All fragments
 * are flowed into an indented column by StringUtils.formatTextColumn.
 */
package amazon.fws.clicommando.util;

import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.config.MapConfig;
import amazon.fws.clicommando.config.MapKeyConfig;
import amazon.fws.clicommando.config.OptionConfig;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Instrument method to help printing synopsis
 */
public class HelpUtils {

    public static String getSynopsis(CommandConfig cmdConfig) {
        List<String> printables = new ArrayList<String>();

        // gather arguments first
        for (ParamConfig arg : cmdConfig.getArgumentsSortedByIndex()) {
            if (arg.isUndocumented())
                continue;
            // Multi-value arguments render like multiValueSynopsisRep, e.g. "file" becomes "file
            // [file ...] ".
            String argRepresentation = arg.getType().singleValue() ? singleValueSynopsisRep(arg.getName())
                    : multiValueSynopsisRep(arg.getName());

            if (arg.isRequired())
                printables.add(" " + argRepresentation + "");
            else
                printables.add("[" + argRepresentation + "]");
        }

        // gather options and generate a [General Options] entry in the synopsis
        boolean hasGenOptions = false;
        List<String> optionCategories = new ArrayList<String>();
        // Directive and undocumented options are not printed, but they still count toward the
        // categories and the General Options flag, since those checks sit outside the if.
        for (ParamConfig opt : cmdConfig.getOptParamsSortedByRequired()) {
            if (!opt.isDirective() && !opt.isUndocumented()) {
                List<String> value = getValueForOpt(opt);

                if (opt.isRequired()) {
                    printables.add(" " + printLongOrShortValueOption("", opt) + "");
                    printables.addAll(value);
                } else {
                    // For an optional option, the opening bracket is attached to the option
                    // fragment, and the closing "]" is its own fragment after the value fragments.
                    printables.add("[" + printLongOrShortValueOption("", opt));
                    printables.addAll(value);
                    printables.add("]");
                }
            }

            if (!optionCategories.contains(opt.getContextTitle())) {
                optionCategories.add(opt.getContextTitle());
            }

            if (opt.getContextTitle().equals("GENERAL OPTIONS"))
                hasGenOptions = true;
        }

        if (hasGenOptions)
            printables.add(" [General Options]");


        String[] strArr = new String[printables.size()];
        printables.toArray(strArr);

        // The command name stands on its own line above the flowed fragments.
        return cmdConfig.getName() + "\n" + StringUtils.formatTextColumn(strArr, "      ");
    }

    public static String printLongOrShortValueOption(String valueSet, ParamConfig param) {
        String ret = "";

        // A switch lists every option after a single "--", using the long name or else the short
        // one. For example, long "verbose" plus short-only "q" give "--verbose/q/", which is
        // trimmed to "--verbose/q".
        if (param.getType() == ParamConfig.Type.SWITCH) {
            ret = "--";
            StringBuffer optList = new StringBuffer();
            for (OptionConfig opt : param.getOptions()) {
                String longOpt = opt.getLongOpt();
                String shortOpt = opt.getShortOpt();

                if (StringUtils.notEmpty(longOpt))
                    optList.append(longOpt + "/");
                else if (StringUtils.notEmpty(shortOpt))
                    optList.append(shortOpt + "/");
            }
            ret += optList.toString();

            // trim last slash
            if (ret.endsWith("/"))
                ret = ret.substring(0, ret.length() - 1);
        } else {
            // Other types use only the first option, as "--long valueSet" or "-short valueSet",
            // and give "" when neither name is set.
            OptionConfig option = param.getFirstOption();

            String longOpt = option.getLongOpt();
            String shortOpt = option.getShortOpt();

            if (StringUtils.notEmpty(longOpt))
                ret = "--" + longOpt + " " + valueSet;
            else if (StringUtils.notEmpty(shortOpt))
                ret = "-" + shortOpt + " " + valueSet;

        }


        return ret;
    }

    public static List<String> getValueForOpt(ParamConfig pc) {
        List<String> ret = new Vector<String>();

        switch (pc.getType()) {
            case SIMPLE:
                ret.add("value");
                break;
            case SWITCH:
                // An empty fragment keeps the list non-empty for switches.
                ret.add("");
                break;
            case MULTIPLE:
                OptionConfig optionConfig = pc.getFirstOption();
                String valueSeparator = "";
                if (optionConfig != null) {
                    valueSeparator = optionConfig.getValueSeparator();
                }
                // With separator "," this gives "value[,value...]".
                ret.add("value[" + valueSeparator + "value...]");
                break;
            case MAP:
                ret = getMapValueForOpt(pc);
                break;
            default:
                ret.add("value");
                break;
        }

        return ret;
    }

    /**
     * Builds a synopsis fragment for a map option and returns a list of String values where each element represents the fragments to be separated horizontally.
     * Also, it takes into consideration custom formats for map command and special map options in configuration
     **/
    public static List<String> getMapValueForOpt(ParamConfig pc) {
        // Example: with "=" between key and value, "," between entries, required key Name and
        // optional key Size, the result is "\"Name=value," then "[Size=value]\"".
        OptionConfig opt = pc.getFirstOption();

        String eq = opt.getKeyValueSeparator();
        String mapSep = opt.getValueSeparator();
        String mapEntrySep = opt.getMapEntrySeparator();
        boolean isMultiMap = mapSep != null && !mapSep.equals("");

        List<String> required = new Vector<String>();
        List<String> optional = new Vector<String>();

        MapConfig mapConfig = pc.getMapConfig();
        String noKeysDefined;

        // The generic template, such as "key1=value1,key2=value2...", is used when a wildcard key
        // exists or no keys are configured.
        if (mapConfig.getKey("*") != null || mapConfig.getKeys().size() <= 0) {
            noKeysDefined = "key1" + eq + "value1" + mapEntrySep
                    + "key2" + eq + "value2...";
        } else {
            // custom config, don't add generic entry
            noKeysDefined = "";
        }

        // null check
        if (mapConfig.getIgnoreKeysInSynopsis() == null || mapConfig.getIgnoreKeysInSynopsis() == Boolean.FALSE) {
            // custom values, ignore wildcard
            for (String keyName : mapConfig.getKeys().keySet()) {
                MapKeyConfig key = mapConfig.getKey(keyName);

                // A non-required wildcard "*" key is not listed; it is covered by the generic
                // template.
                if (key.isRequired())
                    required.add(key.getName() + eq + "value");
                else if (!"*".equals(key.getName()))
                    optional.add("[" + key.getName() + eq + "value" + "]");
            }
        }

        //Add the keys in an order
        List<String> retVal = new Vector<String>();
        for (String entry : required) {
            retVal.add(entry);
            // The separator is appended to the previous fragment once the next one is added, so
            // the last fragment never carries a trailing one.
            addSepar(retVal, mapEntrySep);
        }

        for (String entry : optional) {
            retVal.add(entry);
            addSepar(retVal, mapEntrySep);
        }
        if (StringUtils.notEmpty(noKeysDefined)) {
            // The generic template is bracketed as optional when specific keys precede it.
            if (retVal.size() > 0)
                retVal.add("[" + noKeysDefined + "]");
            else
                retVal.add(noKeysDefined);

            addSepar(retVal, mapEntrySep);
        }

        if (retVal.size() > 0) {
            // quote first and last entry
            String firstEntry = retVal.get(0);
            // Quotes open on the first fragment and close on the last, so the whole map reads as
            // one quoted value.
            retVal.set(0, "\"" + firstEntry.trim());

            int lastEntryIndex = retVal.size() - 1;
            String lastEntry = retVal.get(lastEntryIndex);
            retVal.set(lastEntryIndex, lastEntry.trim() + "\"");
        }

        // enclose in brackets for multivalue
        if (isMultiMap) {
            String longOpt = opt.getLongOpt();
            String shortOpt = opt.getShortOpt();

            // A multi-map needs an option name to show the repetition, so a parameter without one
            // is a configuration error.
            if (StringUtils.isEmpty(longOpt) && StringUtils.isEmpty(shortOpt))
                throw new ConfigurationErrorException("No option defined for parameter: " + pc.getName());

            retVal.add("[" + mapSep + (StringUtils.notEmpty(longOpt) ? "--" + longOpt : "-" + shortOpt));

            // lim is fixed before the loop so that only the original fragments are copied, not the
            // copies being appended.
            int lim = retVal.size() - 1;
            for (int i = 0; i < lim; i++)
                retVal.add(retVal.get(i));

            retVal.add("...]");
        }

        return retVal;
    }

    /**
     * Appends the separator to the second-to-last element, and does nothing when the list has
     * fewer than two.
     */
    private static void addSepar(List<String> values, String separ) {
        int previous = values.size() - 2;

        if (previous >= 0) {
            values.set(previous, values.get(previous) + separ);
        }
    }

    public static String printLongOrShortValueOption(ParamConfig param) {
        return printLongOrShortValueOption(null, param);
    }

    private static String singleValueSynopsisRep(String arg) {
        return arg;
    }

    /**
     * This method builds a String representation for a Multi Value option.
     * Attention:
     *  Should not be called for parameters that don't have multi values expected
     */
    private static String multiValueSynopsisRep(String arg) {
        return arg + " [" + arg + " ...] ";
    }
}
