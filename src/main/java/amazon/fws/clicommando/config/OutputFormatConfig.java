package amazon.fws.clicommando.config;

/**
 * A formatter: the response elements that make the rows of a table, the output description that
 * prints them, and whether a row needs this table to have rows.
 */
public class OutputFormatConfig
{
	private String target;
	private String descriptor;
	private boolean nonEmpty;

	public OutputFormatConfig(String target, String descriptor, boolean nonEmpty)
	{
		this.target = target;
		this.descriptor = descriptor;
		// The importer sets this from the formatter's nonEmpty attribute: true only for "true", in
		// any case; absent gives false.
		this.nonEmpty = nonEmpty;
	}

	public String getTarget()
	{
		return target;
	}

	public String getDescriptor()
	{
		return descriptor;
	}

	public boolean getNonEmpty()
	{
		return nonEmpty;
	}
}
