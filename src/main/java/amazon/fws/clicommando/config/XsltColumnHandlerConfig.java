package amazon.fws.clicommando.config;

/**
 * A named column handler: the XSLT templates that turn a response element into a column value.
 */
public class XsltColumnHandlerConfig
{
	private String name;
	private String xsltSource;

	public XsltColumnHandlerConfig(String name, String xsltSource)
	{
		this.name = name;
		// The importer takes this from the node value of the handler element's second child node.
		this.xsltSource = xsltSource;
	}

	public String getName()
	{
		return name;
	}

	public String getXsltSource()
	{
		return xsltSource;
	}
}
