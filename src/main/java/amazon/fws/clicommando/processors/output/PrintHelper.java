package amazon.fws.clicommando.processors.output;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.ColumnConfig;
import amazon.fws.clicommando.config.OutputDescriptionConfig;
import amazon.fws.clicommando.config.OutputFormatConfig;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.exceptions.InternalErrorException;
import amazon.fws.clicommando.util.StringUtils;
import amazon.fws.clicommando.util.XmlUtils;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
* PrintHelper is the class used to format the output of the CliCommando runs.
* It displays the output data in the requested format whether it be a longer
* or shorter style with all the requested columns and sub-tables being loaded
* correctly.
*/
public class PrintHelper
{
    /**
     *  Use an empty string as the default value to show when a field has no content
     */
    private String emptyElemValue = "";
    /**
     *  We'll put max of 50 entries in the result cache.
     */
    private static final int MAX_ENTRIES = 50;
    /**
     * This indicates what columns to display, the {@link ColumnConfig.ColumnListType}  Short or Long.
     */
    private ColumnConfig.ColumnListType columnsToDisplay;
    /**
     * This is the delimiter used to display the output.
     */
    private String delimiter;
    /**
     * This indicates if there is space padding after each field.
     */
    private boolean useWSPadding;
    /**
     * The command object.
     */
    private Command command;
    /**
     * This indicate whether to trim excess whitespace from table names.
     */
    private boolean trimExcessWS;
    /**
     * This document contains the XML of the response we got from the API call.
     */
    private Document document;
    /**
     * This indicates whether the user wants headers displayed.
     */
    private Boolean showHeaders;
    /**
     * This object contains all the output of the command in a list of PrintableValues.
     */
    private PrintableTable mainResults;
    /**
     * This is the result cache of XSLT transformations, so we don't have to transform things
     * multiple times. It keeps around MAX_ENTRIES number of items, aging them out in a FIFO
     * manner.
     */
    private Map<String, String> resultCache = new LinkedHashMap<String, String>(MAX_ENTRIES)
    {
        // This makes the LinkedHashMap drop its oldest insertion once a 51st entry is added. The
        // map is in insertion order, so cache hits do not refresh an entry's age.
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> eldest)
        {
            return this.size() > MAX_ENTRIES;
        }
    };
    /**
     * This is the constructor for the PrintHelper.
     *
     * @param command       The API command we'll be printing results for.
     * @param columnsToDisplay The columns to display, Long or Short.
     * @param delimiter     The delimiter to use to separate fields.
     * @param emptyElemValue The value to show when a field has no content.
     * @param showEmptyColumns Whether empty fields are to be shown.
     * @param useWSPadding  Whether to put extra padding between fields.
     * @param trimExcessWS  Whether to trim extra whitespace out of the table names.
     */
    public PrintHelper( Command command, ColumnConfig.ColumnListType columnsToDisplay, String delimiter, String emptyElemValue,
        boolean showEmptyColumns, boolean useWSPadding, boolean trimExcessWS )
    {
        this.columnsToDisplay = columnsToDisplay;
        this.delimiter = delimiter;
        this.emptyElemValue = emptyElemValue;
        this.useWSPadding = useWSPadding;
        this.command = command;
        this.trimExcessWS = trimExcessWS;
        mainResults = new PrintableTable();
    }
    /**
     * Builds the printable output for the response of the command.
     *
     * @return returns a string representation of the command result
     */
    public String createOutputForPrinting()
    {
        StringBuilder retVal = new StringBuilder();
        // These are static fields shared by every Printable. They must be set before print() runs,
        // and a second PrintHelper used at the same time would overwrite them.
        Printable.setDelimiter( delimiter);
        Printable.setUseWSPadding( useWSPadding);
        Printable.setTrimExcessTableNameWS( trimExcessWS);
        String cmdResult = command.getCurrentCommandConfig().getResponse();
        document = XmlUtils.getResultDom( cmdResult);
        OutputDescriptionConfig outDesc = command.getCurrentOutputDescriptionConfig();
        OutputFormatConfig outForm = command.getCurrentCommandConfig().getOutputConfig();
        // The root target is looked up from the document element. A plain tag name matches
        // descendants only, never the root itself.
        NodeList targets = getElements(document.getDocumentElement(), outForm.getTarget());
        mainResults.addValue(createTable(outForm, targets));
        retVal.append(mainResults.print());
        //If we have no data we may want to return the empty result value
        if (StringUtils.isEmpty(retVal.toString()))
        {
            String emptyResult = outDesc.getEmptyResult();
            if (StringUtils.notEmpty(emptyResult))
            {
                return outDesc.getEmptyResult();
            }
            return "";
        }
        return retVal.toString();
    }
    /**
     * Generate a PrintableTable for the current table being viewed in the commandResultProcessor.
     * @param outForm The OutputFormatConfig used to generate the table
     * @param targets A DOM NodeList that represents the current scoping nodes we are working with
     *      for table generation.
     * @return The PrintableTable for the table specified by outForm and nodes specified by targets
     */
    private PrintableTable createTable(OutputFormatConfig outForm, NodeList targets)
    {
        OutputDescriptionConfig outDesc = command.getOutputDescription(outForm.getDescriptor());
        PrintableTable table = new PrintableTable( outDesc, columnsToDisplay);
        // DisplayHeaders is read with getParameter and getValue but no containsKey check. Nested
        // tables re-read it for every target row.
        showHeaders = Boolean.parseBoolean(command.getCurrentCommandConfig().getParameter("DisplayHeaders").getValue());
        if (showHeaders)
        {
            addHeadersToResult( table, outDesc);
        }
        transformTargetRows(outDesc, table, targets, command);
        return table;
    }
    /**
     * Try to evaluate getTarget using the xpath property, if it fails use the relative property to evaluate
     * getTarget.
     *
     * We use xpath because it provides a much more flexible way of narrowing down the nodes we
     * want to print out, for example one can do something like "//name[text()='VolumeType']"
     * to select something somewhere down the document tree.
     *
     * If xpath fails we fall back to looking the elements up by tag name, which the relative
     * property also selects.
     *
     * @param element this is the current element being viewed (i.e. not the entire document)
     * @param tagExpression the tag name or expression selecting the elements
     * @return the matching nodes
     */
    private NodeList getElements(Element element, String tagExpression)
    {
        NodeList retVal = null;
        boolean usedXpath = false;
        // The "xpath:" prefix is removed wherever it occurs in the expression, not only at the
        // start.
        if (tagExpression.contains("xpath:"))
        {
            tagExpression = tagExpression.replace("xpath:", "");
            try
            {
                XPath xpath = XPathFactory.newInstance().newXPath();
                retVal = (NodeList) xpath.evaluate(tagExpression, element, XPathConstants.NODESET);
                usedXpath = true;
            }
            catch (XPathExpressionException e)
            {
                retVal = null;
            }
            catch (Exception e)
            {
                //we don't fail here.
                retVal = null;
                e.printStackTrace();
            }
        }
        // Tag-name lookup runs when XPath was not used or failed, when "relative:" is present, or
        // when XPath matched nothing. For example, "xpath:item" that matches no nodes is retried
        // as getElementsByTagName("item").
        if ((tagExpression.contains("relative:") || !usedXpath)
                || (retVal != null && retVal.getLength() == 0))
        {
            tagExpression = tagExpression.replace("relative:", "");
            // After a failed XPath, the expression itself is used as a tag name.
            // getElementsByTagName treats "*" as a wildcard.
            retVal = element.getElementsByTagName(tagExpression);
        }
        return retVal;
    }
    /**
     * Transform the rows for the targets, put them in the passed in PrintableTable.
     *
     * @param outDesc The OutputDescriptionConfig we are using to transform the rows.
     * @param table The PrintableTable we are working with, we modify it by adding rows.
     * @param targets The target nodes we are outputting -- rows.
     * @param command The command we are using.
     */
    private void transformTargetRows(OutputDescriptionConfig outDesc, PrintableTable table,
        NodeList targets, Command command)
    {
        // Columns are fetched before the null check so that their order matches the header row
        // built by addHeadersToResult.
        List<ColumnConfig> columns = outDesc.getColumnsByType(columnsToDisplay);
        if (targets == null)
        {
            return;
        }
        for (int i = 0; i < targets.getLength(); i++)
        {
            if (targets.item(i) instanceof Element)
            {
                boolean printRow = true;
                Element target = (Element) targets.item(i);
                PrintableRow newRow = new PrintableRow();
                for (int j = 0; j < columns.size() ; j++)
                {
                    ColumnConfig column = columns.get(j);
                    Element source = getDataSource(target, column, command.getCurrentCommandConfig().getResponse());
                    //Get the actual data here
                    String resColRow = getTransformedData(source, command, column.getType());
                    // If only the first column is empty, it is taken from the target element
                    // itself rather than a child. The targets.getLength() >= 1 test is always true
                    // inside this loop.
                    if (resColRow.length() == 0 && targets.getLength() >= 1 && j == 0)
                    {
                        resColRow = getTransformedData(target, command, column.getType());
                    }
                    newRow.addValue(resColRow);
                    // A row is dropped when a nonEmpty column yields exactly emptyElemValue. A
                    // value that was only quoted still counts as present.
                    if ((resColRow == null || (resColRow.equals(emptyElemValue)))
                            && column.getNonEmpty())
                    {
                        printRow = false;
                    }
                }
                // Nested tables are appended after all plain columns, so PrintableRow indexes
                // values as columns first, then tables.
                for (OutputFormatConfig outForm: outDesc.getTables())
                {
                    NodeList childTargets = getElements(target, outForm.getTarget());
                    // createTable recurses into each child table for every target row, re-reading
                    // headers and columns each time.
                    PrintableTable newTable = createTable(outForm, childTargets);
                    newRow.addValue(newTable);
                    if (newTable.getRows().size() == 0 && outForm.getNonEmpty())
                    {
                        printRow = false;
                    }
                }
                if (printRow)
                {
                    table.addRow(newRow);
                }
            }
        }
    }
    /**
     * This method words to add any active column headers to the PrintableTable.
     *
     * @param table This is the PrintableTable whos columns we're manipulating.
     * @param outDesc This is the OutputDescriptionConfig we're using to add columns.
     */
    private void addHeadersToResult( PrintableTable table, OutputDescriptionConfig outDesc)
    {
        PrintableRow newRow = new PrintableRow();
        List<ColumnConfig> columns = outDesc.getColumnsByType(columnsToDisplay);
        for (int i = 0; i < columns.size() ; i++)
        {
            ColumnConfig column = columns.get(i);
            newRow.addValue(column.getHeader());
        }
        table.setHeader(newRow);
    }
    /**
     * Get the Element source of the current transformation
     *
     * @param target This is the parent target Element that we look for children within
     * @param column The ColumnConfig of the current column
     * @param cmdResult The entire response we're processing in case we have tag duplications, we'll be
     *            able to print an error message
     * @return The Element source of the current transformation.
     *
     */
    private Element getDataSource( Element target, ColumnConfig column, String cmdResult)
    {
        NodeList sourceList = getElements(target, column.getSource());
        Element source;
        // A missing source is not an error. It becomes null, which getTransformedData turns into
        // emptyElemValue.
        if (sourceList.getLength() == 0)
        {
            source = null;
        }
        else if (sourceList.getLength() != 1)
        {
            throw new ConfigurationErrorException("Too many tags named '" +  column.getSource()
                + "': try using a higher level target from the response: \n" + cmdResult);
        }
        else if (sourceList.item(0) instanceof Element)
        {
            source = (Element) sourceList.item(0);
        }
        else
        {
            throw new ConfigurationErrorException("Problem with column looking for tag '" + column.getSource()
                + "' in the response " + cmdResult);
        }
        return source;
    }
    /**
     * Get the transformed data and insert it into a printable value.
     *
     * @param source This is the element we're treating as the information source.
     * @param command This is the command in we're treating as the source of the transformation
     *      instructions in the configuration files.
     * @param typeName This is the name of the source transformation the code is using to do the
     *      domform.
     * @return A String holding the fully transformed printable value.
     */
    private String getTransformedData(Element source, Command command, String typeName)
    {
        if (source == null)
        {
            return emptyElemValue;
        }
        String ret = "";
        //this allows us to avoid xslt format transform
        if (typeName.equals("print"))
        {
            ret = source.getTextContent();
            // The "print" type returns raw text with no XSLT. Text that is null or empty becomes
            // emptyElemValue.
            return ret != null && !ret.equals("") ? getQuotedString(ret) : emptyElemValue;
        }
        String xmlString = XmlUtils.elemToString(source);
        // The cache key combines the type name with the serialized element, so identical elements
        // under the same type reuse one transform.
        String cacheKey = typeName + ":" + xmlString;
        if (resultCache.containsKey(cacheKey))
        {
            ret = resultCache.get(cacheKey);
        }
        else
        {
            // The handler's XSLT source is wrapped in a text-output stylesheet, so it must hold
            // only template content.
            String xslt = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">\n<xsl:output method=\"text\" encoding=\"UTF-8\"/>"  +
                                    command.getColumnHandler(typeName).getXsltSource() + "</xsl:stylesheet> ";
            if (xmlString != null)
            {
                StringWriter out = new StringWriter();
                Source xmlSource = new StreamSource(new StringReader(xmlString));
                Source xsltSource = new StreamSource(new StringReader(xslt));
                Result result = new StreamResult(out);
                TransformerFactory transFact = TransformerFactory.newInstance();
                Transformer trans;
                try
                {
                // A new Templates object is compiled on every cache miss. Only the result string
                // is cached, not the compiled stylesheet.
                Templates templates = transFact.newTemplates(xsltSource);
                trans = templates.newTransformer();
                trans.transform(xmlSource, result);
                ret = out.toString();
                }
                catch (TransformerConfigurationException e)
                {
                    throw new InternalErrorException("Problem with the following: \nXML:\n"
                             + xmlString + "\nXSLT:\n" + xslt, e);
                }
                catch (TransformerException e)
                {
                    throw new InternalErrorException("Problem with the following: \nXML:\n"
                             + xmlString + "\nXSLT:\n" + xslt, e);
                }
            }
            else
            {
               ret = emptyElemValue;
            }
            // Cached values are stored unquoted, and quoting is applied on return, so a cache hit
            // quotes the same way as a fresh result.
            resultCache.put(cacheKey, ret);
        }
        return getQuotedString(ret);
    }
    /**
     * This method checks to see if the delimiter for the results is anywhere in the data being
     * referenced and encloses it in quotes if it is.
     * @param str The string to check and enclose in quotes if necessary.
     * @return Either the original string, or the string enclosed in quotes if it contains the
     *      delimiter somewhere within the string.
     */
    private String getQuotedString(String str)
    {
        // Quoting is added only when the value contains the delimiter. Embedded quotes are not
        // escaped. For example, with delimiter "," the value a,b becomes "a,b".
        if (str.contains(delimiter))
        {
            return '"'+ str +'"';
        }
        return str;
    }
}
