/*
 * Checks how AwsScaffoldCallProcessor.buildParamMap flattens a command's parameters into Query-API
 * fields. Map parameters go through their key and value translations, whose {paramname},
 * {ordinal}, {key} and {value} placeholders are filled for each entry. Multiple-value parameters
 * get numbered member fields. The directive parameter is absent from the result. commandWith wires
 * each test's ParamConfigs into one command named cfn-test.
 */
package amazon.fws.clicommando.processors.service;

import static org.junit.Assert.assertEquals;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.config.MapTransConfig;
import amazon.fws.clicommando.config.ParamConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * How parameters become Query-API request fields.
 */
public class AwsScaffoldCallProcessorTest {

    @Test
    public void mapEntriesAreNumberedThroughTheMapTranslation() {
        ParamConfig parameters = new ParamConfig("Parameters", "MAP", false);
        // {ordinal} counts map entries in insertion order, so in the expected fields Size gets 1
        // and Env gets 2.
        parameters.getMapConfig().setMapTrans(MapTransConfig.MapType.KEY, new MapTransConfig("{paramname}.member.{ordinal}.ParameterKey", 1));
        parameters.getMapConfig().setMapTrans(MapTransConfig.MapType.VALUE, new MapTransConfig("{paramname}.member.{ordinal}.ParameterValue", 1));
        Map<String, String> entries = new LinkedHashMap<String, String>();
        entries.put("Size", "2");
        entries.put("Env", "prod");
        // The LinkedHashMap keeps Size before Env, and that order fixes their ordinals.
        parameters.getValuesMap().add(entries);
        ParamConfig arns = new ParamConfig("NotificationARNs", "MULTIPLE", false);
        // A MULTIPLE parameter needs no translation: its values become NotificationARNs.member.1
        // and .2.
        arns.setValues(new String[] {"arn:a", "arn:b"});
        ParamConfig force = new ParamConfig("Force", "SWITCH", false);
        // Force is marked as a directive and given a value, yet the expected map has no field for
        // it.
        force.setIsDirective(true);
        force.setValue("true");

        Map<String, String> request = new AwsScaffoldCallProcessor().buildParamMap(commandWith(parameters, arns, force));

        Map<String, String> expected = new LinkedHashMap<String, String>();
        expected.put("Parameters.member.1.ParameterKey", "Size");
        expected.put("Parameters.member.1.ParameterValue", "2");
        expected.put("Parameters.member.2.ParameterKey", "Env");
        expected.put("Parameters.member.2.ParameterValue", "prod");
        expected.put("NotificationARNs.member.1", "arn:a");
        expected.put("NotificationARNs.member.2", "arn:b");
        // Map equality ignores order, so this compares the fields and not their sequence.
        assertEquals(expected, request);
    }

    @Test
    public void mapKeysAndValuesGoIntoTheTranslationAsTheyAre() {
        ParamConfig tags = new ParamConfig("Tags", "MAP", false);
        tags.getMapConfig().setMapTrans(MapTransConfig.MapType.KEY, new MapTransConfig("{paramname}.{key}.Name", 1));
        tags.getMapConfig().setMapTrans(MapTransConfig.MapType.VALUE, new MapTransConfig("{paramname}.{key}.{value}", 1));
        Map<String, String> entries = new LinkedHashMap<String, String>();
        // "$" and "\" are metacharacters in a Matcher.replaceAll replacement string. The expected
        // fields show them copied literally into the names.
        entries.put("Price$1", "5\\");
        tags.getValuesMap().add(entries);

        Map<String, String> expected = new LinkedHashMap<String, String>();
        expected.put("Tags.Price$1.Name", "Price$1");
        expected.put("Tags.Price$1.5\\", "5\\");
        assertEquals(expected, new AwsScaffoldCallProcessor().buildParamMap(commandWith(tags)));
    }

    private static Command commandWith(ParamConfig... params) {
        CommandConfig config = new CommandConfig("cfn-test", "", "");
        for (ParamConfig param : params) {
            config.addParameter(param);
        }
        Command command = new Command();
        command.addCommandConfig(config);
        command.setCommand("cfn-test");
        return command;
    }
}
