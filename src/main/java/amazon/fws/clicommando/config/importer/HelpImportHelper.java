/*
 * Attaches help text from parsed help XML elements to an already built Command. addHelpTo first
 * collects every commonparameter-help block into commonParams. Then, for each command config and
 * output description that names a help ref, it finds the command-help or output-help element with
 * that ref and copies its synopsis, descriptions, parameter and column text and examples onto the
 * config objects. Parameters still without help after the per-command pass fall back to the common
 * help, so commonParams must be filled first. Stored text is passed through
 * StringUtils.stripWSControlChars, except example bodies.
 */
package amazon.fws.clicommando.config.importer;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.ColumnConfig;
import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.config.ExampleConfig;
import amazon.fws.clicommando.config.OutputDescriptionConfig;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.util.StringUtils;
import amazon.fws.clicommando.util.XmlUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class HelpImportHelper
{
    private static final String REF = "ref";

    private static final String TITLE = "title";

    private static final String COMMONPARAMETER_HELP = "commonparameter-help";

    private static final String HEADER = "header";

    private static final String COLUMN = "column";

    private static final String OUTPUT_HELP = "output-help";

    private static final String NOTE = "note";

    private static final String EXAMPLE = "example";

    private static final String NAME = "name";

    private static final String PARAM = "param";

    private static final String DESCRIPTION = "description";

    private static final String SHORT_DESCRIPTION = "short-description";

    private static final String SYNOPSIS = "synopsis";

    private static final String COMMAND_HELP = "command-help";

    /**
     * Maps the title of a commonparameter-help block to a map of parameter name to unstripped
     * description; it is replaced on each addHelpTo call.
     */
    Map<String, Map<String, String>> commonParams = new HashMap<String, Map<String, String>>();

    public void addHelpTo(Command command, List<Element> helps)
    {
        // A null list changes nothing; an empty one still runs, but any non-empty help ref then
        // throws from findElem.
        if (helps == null)
        {
            return;
        }
        // Must come before loadCommandConfigHelp, whose common-parameter fallback reads this map.
        this.commonParams = getCommonParamHelp(helps);
        loadCommandConfigHelp(command, helps);
        loadOutputDescHelp(command, helps);
    }

    /**
     * Output descriptions without a help ref are left as they are; a ref that matches no element
     * throws from findElem.
     */
    private void loadOutputDescHelp(Command command, List<Element> helps)
    {
        for (OutputDescriptionConfig outDesc : command.getOutputDescriptions())
        {
            if (StringUtils.notEmpty(outDesc.getHelpRef()))
            {
                Element outHelp = findElem(outDesc.getHelpRef(), OUTPUT_HELP, helps);
                // getElementsByTagName matches descendants at any depth, not only direct children.
                NodeList cols = outHelp.getElementsByTagName(COLUMN);
                for (int i = 0; i < cols.getLength(); i++)
                {
                    Element colElem = (Element) cols.item(i);
                    String colHeader = colElem.getAttribute(HEADER);
                    // Columns lacking a header attribute, or whose header this output description
                    // doesn't define, are skipped.
                    if (!StringUtils.isEmpty(colHeader) && outDesc.doesColumnExist(colHeader))
                    {
                        ColumnConfig col = outDesc.getColumn(colHeader);
                        String desc = colElem.getTextContent();
                        col.setHelpDescription(StringUtils.stripWSControlChars(desc));
                    }
                }

                NodeList examples = outHelp.getElementsByTagName(EXAMPLE);
                for (int i = 0; i < examples.getLength(); i++)
                {
                    Element example = (Element) examples.item(i);
                    String note = StringUtils.stripWSControlChars(XmlUtils.getTextFromChild(example, NOTE));
                    // The body is the example's CDATA, stored without stripping, unlike the note.
                    String exText = XmlUtils.getCdataFromNode(example);
                    outDesc.addOutputExamples(new ExampleConfig(note, exText));
                }

            }
        }

    }

    private void loadCommandConfigHelp(Command command, List<Element> helps)
    {
        for (CommandConfig cmdConfig : command.getCommandConfigs())
        {
            String helpRef = cmdConfig.getHelpRef();
            // Configs without a help ref get no help; a ref that matches no element throws
            // instead.
            if (StringUtils.isEmpty(helpRef))
            {
                continue;
            }
            Element helpElem = findElem(cmdConfig.getHelpRef(), COMMAND_HELP, helps);
            String synopsis = StringUtils.stripWSControlChars(XmlUtils.getTextFromChild(helpElem, SYNOPSIS));
            String shortD = StringUtils.stripWSControlChars(XmlUtils.getTextFromChild(helpElem, SHORT_DESCRIPTION));
            String longD = StringUtils.stripWSControlChars(XmlUtils.getTextFromChild(helpElem, DESCRIPTION));

            cmdConfig.setHelpText(synopsis, shortD, longD);

            loadParamHelp(cmdConfig, helpElem);

            loadParamExamples(cmdConfig, helpElem);

            // Must follow loadParamHelp: the fallback fills only parameters whose description is
            // still empty, so per-command help takes precedence.
            findCommonParamHelp(cmdConfig);
        }

    }

    /**
     * Example: parameter foo with context title T and no description, where the block titled T
     * lists foo with text X, gets X stripped; if T or foo is missing, or the text is null, the
     * description stays empty.
     */
    private void findCommonParamHelp(CommandConfig cmdConfig)
    {
        for (ParamConfig pc : cmdConfig.getAllParameters())
        {
            if (StringUtils.isEmpty(pc.getHelpDescription()))
            {
                //look for common parameters help
                String context = pc.getContextTitle();
                if (this.commonParams.containsKey(context)
                        && this.commonParams.get(context) != null
                        && this.commonParams.get(context).containsKey(pc.getName())
                        && this.commonParams.get(context).get(pc.getName()) != null)
                {
                    String helpDescription = this.commonParams.get(context).get(pc.getName());
                    pc.setHelpDescription(StringUtils.stripWSControlChars(helpDescription));
                }
            }
        }
    }

    private void loadParamExamples(CommandConfig cmdConfig, Element helpElem)
    {
        NodeList examples = helpElem.getElementsByTagName(EXAMPLE);
        for (int i = 0; i < examples.getLength(); i++)
        {
            Element example = (Element) examples.item(i);
            String note = StringUtils.stripWSControlChars(XmlUtils.getTextFromChild(example, NOTE));
            String exText = XmlUtils.getCdataFromNode(example);
            cmdConfig.addInputExamples(new ExampleConfig(note, exText));
        }
    }

    private void loadParamHelp(CommandConfig cmdConfig, Element helpElem)
    {
        NodeList params = helpElem.getElementsByTagName(PARAM);
        for (int i = 0; i < params.getLength(); i++)
        {
            Element paramElem = (Element) params.item(i);
            String paramName = paramElem.getAttribute(NAME);
            // Names the config lacks are ignored; if two param elements share a name, the later
            // description replaces the earlier one.
            if (StringUtils.notEmpty(paramName) && cmdConfig.getParameterMap().containsKey(paramName))
            {
                ParamConfig pc = cmdConfig.getParameter(paramName);
                String desc = XmlUtils.getTextFromChild(paramElem, DESCRIPTION);
                pc.setHelpDescription(StringUtils.stripWSControlChars(desc));
            }
        }
    }

    /**
     * Merges blocks from all help elements by title, so same-titled blocks, even in different
     * files, share one map and a repeated parameter name keeps the last text. A block without a
     * title is grouped under the empty string, which getAttribute returns for a missing attribute.
     */
    private Map<String, Map<String, String>> getCommonParamHelp(List<Element> helps)
    {
        Map<String, Map<String, String>> ret = new HashMap<String, Map<String, String>>();
        for (Element helpFile : helps)
        {
            NodeList elems = helpFile.getElementsByTagName(COMMONPARAMETER_HELP);
            for (int i = 0; i < elems.getLength(); i++)
            {
                Element cph = (Element) elems.item(i);
                String commonName = cph.getAttribute(TITLE);

                Map<String, String> contextList = null;
                if (!ret.containsKey(commonName))
                {
                    contextList = new HashMap<String, String>();
                    ret.put(commonName, contextList);
                }
                else
                {
                    contextList = ret.get(commonName);
                }
                NodeList params = cph.getElementsByTagName(PARAM);
                for (int j = 0; j < params.getLength(); j++)
                {
                    Element param = (Element) params.item(j);
                    // A param without a description child maps to null, which findCommonParamHelp
                    // skips.
                    contextList.put(param.getAttribute(NAME), XmlUtils.getTextFromChild(param, DESCRIPTION));
                }
            }
        }
        return ret;
    }

    /**
     * The break leaves only the inner loop, so every help element is searched and a match in a
     * later element replaces an earlier one; within one element the first match is kept. With ref
     * x in the first and third elements, the third element's match is returned.
     */
    private Element findElem(String refName, String elementName, List<Element> helps)
    {
        Element ret = null;
        for (Element helpFile : helps)
        {
            NodeList elems = helpFile.getElementsByTagName(elementName);
            for (int i = 0; i < elems.getLength(); i++)
            {
                Element cmdHlp = (Element) elems.item(i);
                if (cmdHlp.getAttribute(REF).equals(refName))
                {
                    ret = cmdHlp;
                    break;
                }
            }
        }
        if (ret == null)
        {
            throw new ConfigurationErrorException("Can't find help ref '" + refName + "': it doesn't appear to exist");
        }
        return ret;
    }
}
