package amazon.fws.clicommando.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Where a parameter's value really comes from: type "file" means the value names a file whose
 * content is sent. A parameter without a reference has type "unknown".
 */
public class ValueReferenceConfig
{
	private String type = "unknown";
	/**
	 * Holds every attribute of the parameter's reference elements except type; a later attribute
	 * of the same name replaces the earlier.
	 */
	private Map<String, String> arguments = new HashMap<String, String>();

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getArgument(String name)
	{
		// Null for an argument never set.
		return arguments.get(name);
	}

	public void setArgument(String name, String value)
	{
		arguments.put(name, value);
	}
}
