package amazon.fws.clicommando.config;

/**
 * The environment variable a parameter takes its value from.
 */
public class EnvironmentVariableConfig
{
	private String variableName;

	public EnvironmentVariableConfig(String variableName)
	{
		this.variableName = variableName;
	}

	public String getVariableName()
	{
		return variableName;
	}

	@Override
	public int hashCode()
	{
		// Equality and hash rest on the variable name alone; two configs naming the same variable,
		// or both with null names, are equal.
		return variableName == null ? 0 : variableName.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof EnvironmentVariableConfig))
			return false;
		EnvironmentVariableConfig other = (EnvironmentVariableConfig) obj;
		return variableName == null ? other.variableName == null : variableName.equals(other.variableName);
	}

	@Override
	public String toString()
	{
		return "Environment variable: " + variableName;
	}
}
