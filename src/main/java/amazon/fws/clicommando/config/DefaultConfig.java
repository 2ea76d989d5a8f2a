package amazon.fws.clicommando.config;

/**
 * The default value of a parameter; a value starting with "ref:" names a StringValueReference
 * class that computes it.
 */
public class DefaultConfig
{
	private String value;

	public DefaultConfig(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}

	@Override
	public int hashCode()
	{
		// Equality and hash rest on the value alone, so two defaults with the same text, or both
		// null, are equal.
		return value == null ? 0 : value.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof DefaultConfig))
			return false;
		DefaultConfig other = (DefaultConfig) obj;
		return value == null ? other.value == null : value.equals(other.value);
	}

	@Override
	public String toString()
	{
		return "Default: " + value;
	}
}
