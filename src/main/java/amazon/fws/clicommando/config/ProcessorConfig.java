package amazon.fws.clicommando.config;

import java.util.Map;

/**
 * The service scaffold that runs a command, with the attributes of its processor.config element.
 */
public class ProcessorConfig extends LoadedClassConfig
{
	/**
	 * Adds no state; the separate type lets setProcessor accept only a processor config.
	 */
	public ProcessorConfig(String className, Map<String, String> configMap)
	{
		super(className, configMap);
	}
}
