package amazon.fws.clicommando.config;

import amazon.fws.clicommando.security.SecurityKeys;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The configuration of one command: its names, its parameters, the classes that process and run
 * it, its output and confirmation, its help, and what one run of it produced (the keys it signs
 * with, the request URL, the response and its headers).
 */
public class CommandConfig
{
	private String name;
	private String alias;
	private String helpRef;

	/** Parameters by name, in the order they were added: included groups first, then the command's own. */
	private Map<String, ParamConfig> parameters = new LinkedHashMap<String, ParamConfig>();

	private ProcessorConfig processor;
	private LoadedClassConfig executionControlConfig;
	private LoadedClassConfig customParamProcessingConfig;
	private OutputFormatConfig outputConfig;
	private ConfirmConfig confirmation;

	private String shortDesc;
	private String longDesc;
	private List<ExampleConfig> inputExamples = new ArrayList<ExampleConfig>();

	private List<SecurityKeys> securityKeys = new ArrayList<SecurityKeys>();
	private String response;
	private String responseHeaders;
	private String requestUrl;

	public CommandConfig(String name, String alias, String helpRef)
	{
		this.name = name;
		this.alias = alias;
		this.helpRef = helpRef;
	}

	public String getName()
	{
		return name;
	}

	public String getAlias()
	{
		return alias;
	}

	public String getHelpRef()
	{
		return helpRef;
	}

	/**
	 * A parameter of a name already present replaces it, so a command can redefine a parameter of
	 * a group it includes.
	 */
	public void addParameter(ParamConfig param)
	{
		// LinkedHashMap.put on an existing key keeps that key's first position, so a redefined
		// parameter takes the place of the one it replaces in every listing.
		parameters.put(param.getName(), param);
	}

	public boolean doesParameterExist(String paramName)
	{
		return parameters.containsKey(paramName);
	}

	/**
	 * A name the command does not define gives a new empty parameter that belongs to no command, so
	 * callers may read its value ("") without a check.
	 */
	public ParamConfig getParameter(String paramName)
	{
		ParamConfig param = parameters.get(paramName);
		if (param == null)
		{
			// The fallback is not stored, so doesParameterExist stays false for the name and each
			// call returns a fresh object; changes made to it are lost.
			param = new ParamConfig(paramName, ParamConfig.Type.SIMPLE.name(), false);
		}
		return param;
	}

	public Map<String, ParamConfig> getParameterMap()
	{
		// This and getParameters return the live map, not a copy, so changes through either alter
		// the command.
		return parameters;
	}

	public Map<String, ParamConfig> getParameters()
	{
		return parameters;
	}

	public Collection<ParamConfig> getAllParameters()
	{
		// A live view: removing through it removes the parameter from the command.
		return parameters.values();
	}

	/**
	 * The parameters sent to the service: every one that is not a directive to the tool itself.
	 */
	public List<ParamConfig> getNonDirectiveParameters()
	{
		List<ParamConfig> ret = new ArrayList<ParamConfig>();
		for (ParamConfig param : parameters.values())
		{
			if (!param.isDirective())
				ret.add(param);
		}
		return ret;
	}

	/**
	 * The positional parameters, in the order of their option's index.
	 */
	public List<ParamConfig> getArgumentsSortedByIndex()
	{
		List<ParamConfig> ret = new ArrayList<ParamConfig>();
		for (ParamConfig param : parameters.values())
		{
			if (isArgument(param))
				ret.add(param);
		}
		// Collections.sort is stable, so arguments sharing an index keep the order they were added
		// in.
		Collections.sort(ret, new Comparator<ParamConfig>() {
			@Override
			public int compare(ParamConfig e1, ParamConfig e2) {
				// Integer.compare rather than subtraction, since MAX_VALUE minus a negative index
				// overflows: MAX_VALUE - (-1) wraps to MIN_VALUE.
				return Integer.compare(indexOf(e1), indexOf(e2));
			}
		});
		return ret;
	}

	/**
	 * The parameters given by option, sorted by their first option name.
	 */
	public List<ParamConfig> getParamsSortedByOptions()
	{
		List<ParamConfig> ret = getOptionParameters();
		Collections.sort(ret, ParamConfig.OPTION_COMPARE);
		return ret;
	}

	/**
	 * The parameters given by option, required ones first, each part sorted by name.
	 */
	public List<ParamConfig> getOptParamsSortedByRequired()
	{
		List<ParamConfig> ret = getOptionParameters();
		Collections.sort(ret, ParamConfig.REQUIRED_AND_NAME_COMPARE);
		return ret;
	}

	private List<ParamConfig> getOptionParameters()
	{
		List<ParamConfig> ret = new ArrayList<ParamConfig>();
		for (ParamConfig param : parameters.values())
		{
			if (!isArgument(param))
				ret.add(param);
		}
		return ret;
	}

	private static boolean isArgument(ParamConfig param)
	{
		// Only these two types are positional; every other type, SIMPLE included, counts as an
		// option parameter.
		return param.getType() == ParamConfig.Type.ARGUMENT || param.getType() == ParamConfig.Type.ARGUMENTS_LIST;
	}

	private static int indexOf(ParamConfig param)
	{
		OptionConfig option = param.getFirstOption();
		// A parameter with no option, or whose first option has no index, sorts after every
		// indexed one.
		return option == null || option.getIndex() == null ? Integer.MAX_VALUE : option.getIndex();
	}

	public ProcessorConfig getProcessor()
	{
		return processor;
	}

	public void setProcessor(ProcessorConfig processor)
	{
		this.processor = processor;
	}

	public LoadedClassConfig getExecutionControlConfig()
	{
		return executionControlConfig;
	}

	public void setExecutionControlConfig(LoadedClassConfig executionControlConfig)
	{
		this.executionControlConfig = executionControlConfig;
	}

	public LoadedClassConfig getCustomParamProcessingConfig()
	{
		return customParamProcessingConfig;
	}

	public void setCustomParamProcessingConfig(LoadedClassConfig customParamProcessingConfig)
	{
		this.customParamProcessingConfig = customParamProcessingConfig;
	}

	public OutputFormatConfig getOutputConfig()
	{
		return outputConfig;
	}

	public void setOutputConfig(OutputFormatConfig outputConfig)
	{
		this.outputConfig = outputConfig;
	}

	public ConfirmConfig getConfirmation()
	{
		return confirmation;
	}

	public void setConfirmation(ConfirmConfig confirmation)
	{
		this.confirmation = confirmation;
	}

	/**
	 * The synopsis of a help file is not kept: the help prints one made from the parameters.
	 */
	public void setHelpText(String synopsis, String shortDesc, String longDesc)
	{
		this.shortDesc = shortDesc;
		this.longDesc = longDesc;
	}

	public String getShortDesc()
	{
		return shortDesc;
	}

	public String getLongDesc()
	{
		return longDesc;
	}

	public List<ExampleConfig> getInputExamples()
	{
		// Returned live; addInputExamples appends to this same list.
		return inputExamples;
	}

	public void addInputExamples(ExampleConfig example)
	{
		inputExamples.add(example);
	}

	/**
	 * The keys this run may sign with; after SetSecurityKeysCommandProcessor at most the one chosen.
	 */
	public List<SecurityKeys> getSecurityKeys()
	{
		return securityKeys;
	}

	public boolean isCredentialsConfigured()
	{
		// True as soon as any key is in the list, which callers fill through getSecurityKeys.
		return !securityKeys.isEmpty();
	}

	public String getResponse()
	{
		return response;
	}

	public void setResponse(String response)
	{
		this.response = response;
	}

	public String getResponseHeaders()
	{
		return responseHeaders;
	}

	public void setResponseHeaders(String responseHeaders)
	{
		this.responseHeaders = responseHeaders;
	}

	public String getRequestUrl()
	{
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl)
	{
		this.requestUrl = requestUrl;
	}

	public static final Comparator<CommandConfig> NAME_COMPARE = new Comparator<CommandConfig>() {
		@Override
		public int compare(CommandConfig e1, CommandConfig e2) {
			// Plain String.compareTo is case-sensitive, so "Z" sorts before "a"; a null name
			// throws NullPointerException.
			return e1.getName().compareTo(e2.getName());
		}
	};

	@Override
	public String toString()
	{
		return "Command '" + name + "'" + parameters.values();
	}
}
