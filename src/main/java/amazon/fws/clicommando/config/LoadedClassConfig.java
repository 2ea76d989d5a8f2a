package amazon.fws.clicommando.config;

import java.util.Map;

/**
 * A class the framework loads by name, with the attributes of its config element.
 */
public class LoadedClassConfig
{
	private String className;
	private Map<String, String> configMap;

	public LoadedClassConfig(String className, Map<String, String> configMap)
	{
		this.className = className;
		// The map is held as passed, not copied; the importer passes null when the element has no
		// config child.
		this.configMap = configMap;
	}

	public String getClassName()
	{
		return className;
	}

	public Map<String, String> getConfigMap()
	{
		return configMap;
	}
}
