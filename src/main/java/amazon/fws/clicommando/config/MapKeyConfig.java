package amazon.fws.clicommando.config;

/**
 * A key a map parameter accepts, the name it is sent under, and whether it must be given.
 */
public class MapKeyConfig
{
	private String name;
	private String translation;
	private boolean required;

	public MapKeyConfig(String name, String translation, String required)
	{
		this.name = name;
		this.translation = translation;
		// Only "true", in any case, gives true; null or "" gives false.
		this.required = Boolean.parseBoolean(required);
	}

	public String getName()
	{
		return name;
	}

	public String getTranslation()
	{
		return translation;
	}

	public boolean isRequired()
	{
		return required;
	}
}
