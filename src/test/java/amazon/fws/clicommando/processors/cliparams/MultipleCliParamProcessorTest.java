/*
 * Drives the multiple-value and map processors through a real Commons CLI parse. A helper builds a
 * Tags parameter with one -t/--tags option. The processor registers its options, PosixParser
 * parses the arguments, and the processor copies the values into the ParamConfig, where each test
 * reads them back.
 */
package amazon.fws.clicommando.processors.cliparams;

import static org.junit.Assert.assertEquals;

import amazon.fws.clicommando.config.OptionConfig;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.BadInputException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.PosixParser;
import org.junit.Test;

/**
 * How options with several values, and maps, are read from the command line.
 */
public class MultipleCliParamProcessorTest {

    private static ParamConfig param(String type, String valueSeparator, String mapEntrySeparator, String valueQuoteChar) {
        ParamConfig param = new ParamConfig("Tags", type, false);
        // Each test's value separator, map entry separator and quote character go into their
        // places in the OptionConfig; the "=" between them is the same in every test.
        param.getOptions().add(new OptionConfig("tags", "t", null, null, valueSeparator, "=", mapEntrySeparator, null, valueQuoteChar));
        return param;
    }

    private static void load(MultipleCliParamProcessor processor, String... args) throws Exception {
        Options options = new Options();
        // Options must be registered before the parse, or -t would be an unrecognized option.
        processor.loadOptions(options);
        CommandLine line = new PosixParser().parse(options, args);
        processor.loadValuesFromCommandLine(line);
    }

    @Test
    public void aQuotedValueKeepsTheSeparatorsInIt() throws Exception {
        ParamConfig tags = param("MULTIPLE", ",", null, "\"");
        // The comma inside the quotes is not split on, and the quotes are dropped: b="x,y" yields
        // b=x,y.
        load(new MultipleCliParamProcessor(tags, null), "-t", "a=1,b=\"x,y\",c=2");
        assertEquals(Arrays.asList("a=1", "b=x,y", "c=2"), new ArrayList<String>(tags.getValues()));
    }

    @Test(expected = BadInputException.class)
    public void aQuoteThatIsNeverClosedIsBadInput() throws Exception {
        // The quote before x never closes, so the whole value is rejected rather than split.
        load(new MultipleCliParamProcessor(param("MULTIPLE", ",", null, "\""), null), "-t", "a=1,b=\"x,y");
    }

    @Test
    public void mapEntriesSplitAtTheSeparatorItself() throws Exception {
        ParamConfig tags = param("MAP", null, "|", null);
        // The expected result needs "|" taken literally. As a regex it would match the empty
        // string and split between characters.
        load(new MapCliParamProcessor(tags, null), "-t", "a=1|b=2");
        Map<String, String> expected = new LinkedHashMap<String, String>();
        expected.put("a", "1");
        expected.put("b", "2");
        assertEquals(Collections.singletonList(expected), tags.getValuesMap());
    }
}
