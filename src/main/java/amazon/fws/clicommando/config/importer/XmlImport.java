/*
 * Implements ImportCommand over XML: files under a root and path are parsed into DOM elements and
 * turned into a Command by DomImportHelper, and help from another set of files is attached by
 * HelpImportHelper.
 */
package amazon.fws.clicommando.config.importer;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.files.XmlFileUtils;

import java.net.URL;
import java.util.List;

import org.w3c.dom.Element;

public class XmlImport implements ImportCommand
{

    public Command importCommandFrom(URL url)
    {
        // Only the URL's path part is used, as the root, with an empty relative path.
        return importCommandFrom(url.getPath(), "");
    }

    public Command importCommandFrom(String pathRoot)
    {
        return importCommandFrom(pathRoot, "");
    }

    public Command importCommandFrom(String xmlPathRoot, String xmlPath)
    {
        List<Element> documents = XmlFileUtils.processXmlIntoDoms(xmlPathRoot, xmlPath);
        DomImportHelper domImp = new DomImportHelper();
        Command cmd = domImp.createCommandFromElements(documents);
        return cmd;
    }

    public void attachHelpToCommand(Command command, String pathRoot, String path)
    {
        try
        {
            List<Element> documents = XmlFileUtils.processXmlIntoDoms(pathRoot, path);
            HelpImportHelper helpImp = new HelpImportHelper();
            helpImp.addHelpTo(command, documents);
        }
        catch (ConfigurationErrorException e)
        {
            // A help source that can't be read is ignored; contains is used because getRealReason
            // carries the "Configuration error: " prefix. Other configuration errors, such as an
            // unknown help ref, are rethrown.
            if (!e.getRealReason().contains("Can't read from file:"))
            {
                throw e;
            }
        }
    }

}
