package amazon.fws.clicommando.config;

/**
 * An example of a command's input or output: what it shows and its text.
 */
public class ExampleConfig
{
	private String description;
	private String exampleText;

	/**
	 * Both texts are held as given; this class checks neither for null nor empty.
	 */
	public ExampleConfig(String description, String exampleText)
	{
		this.description = description;
		this.exampleText = exampleText;
	}

	public String getDescription()
	{
		return description;
	}

	public String getExampleText()
	{
		return exampleText;
	}
}
