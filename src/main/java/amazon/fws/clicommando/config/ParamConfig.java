/*
 * Holds the definition and the collected input of one command parameter. The definition covers its
 * name, type, required flag, options, help text and limits. The input is filled in later as a
 * single string, a collection of strings or a list of maps. The constructor parses the type string
 * and creates empty containers, so value, values, valuesMap, options, mapConfig and
 * valueReferenceConfig start out non-null. inputMode records where the value came from and is
 * overwritten by whichever of setValue, setDefaultValue or setEnvVarValue runs last, so their call
 * order decides the final mode. Three comparators order parameters by name, by first option
 * string, or required-first and then by name.
 */
package amazon.fws.clicommando.config;

import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.exceptions.InternalErrorException;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ParamConfig {
	/**
	 * 2000 * 1024 = 2,048,000; the three-argument constructor uses this as maxValueSize.
	 */
	static final public int DEF_MAX_VALUE_SIZE = 2000 * 1024;
	/**
	 * NONE is the starting state; the other modes are set by setDefaultValue, setEnvVarValue and
	 * setValue.
	 */
	public enum InputMode {NONE, DEFAULT, ENV_VAR, USER}
	
	public enum Type {
		ARGUMENT, SWITCH, MULTIPLE, SIMPLE, ARGUMENTS_LIST, MAP;
		
		/**
		 * Matches enum names ignoring case, so 'map' and 'Map' both yield MAP. An unrecognized
		 * string throws ConfigurationErrorException, which also aborts the constructor that calls
		 * this.
		 */
		public static Type parse(String stringType) throws IllegalArgumentException {
			for (Type t : values()) {
				if (t.name().equalsIgnoreCase(stringType) == true)
					return t;
			}
			throw new ConfigurationErrorException("Illegal parameter type: " + stringType);
		}
		
		/**	Indicates if the value of this type is a single value as opposed to a colleation of values.
		 * 
		 * @return true if the value is a single value, false otherwise.
		 */
		public boolean singleValue()
		{
			// MAP counts as a single value alongside ARGUMENT, SWITCH and SIMPLE, while MULTIPLE
			// and ARGUMENTS_LIST hold several values. The trailing return after the switch is
			// needed because Java does not treat a switch statement over an enum as exhaustive.
			switch (this)
			{
			case ARGUMENT:
			case SWITCH:
			case SIMPLE:
			case MAP:
				return true;
				
			case MULTIPLE:
			case ARGUMENTS_LIST:
				return false;
				
			}
			return false;
		}
	};
	
	
	private String 		name;
	private String 		sameAs;
	private Type		type;
	/**
	 * Stays null until setIsSpecified is called, which gives three states; toString omits it while
	 * it is null.
	 */
	private Boolean 	isSpecified;
	private Boolean 	isRequired;
	private Character	delimeter 	= null;
	private Boolean		isDirective;
	private String              contextTitle;
	private String              value;
	/**
	 * Package-visible rather than private, so other classes in this package can read or replace
	 * the collection directly.
	 */
	Collection<String>	values;
	private List<Map<String, String>> valuesMap;
	private String helpDescription;
	private boolean isUndocumented;
	private boolean noXmlMember;
	private boolean nullable;
	private String encoding;
	private boolean secureInput;
	private int maxValueSize;
	private String prompt;
	
	private InputMode  inputMode = InputMode.NONE;
	
	private ValueReferenceConfig valueReferenceConfig;
	private EnvironmentVariableConfig envVarValue;
	private DefaultConfig defaultValue;
	private List<OptionConfig> options;

	private MapConfig mapConfig;
    
	
	public boolean isUndocumented()
	{
	    return isUndocumented;
	}

    public boolean isNullable()
    {
        return nullable;
    }

    public boolean noXmlMember()
    {
        return noXmlMember;
    }

    public String getContextTitle()
    {
        return contextTitle;
    }

	public String getHelpDescription() {
		return helpDescription;
	}


	public void setHelpDescription(String helpDescription) {
		this.helpDescription = helpDescription;
	}

	public void setIsDirective(boolean isDirective) {
		this.isDirective = isDirective;
	}


	public MapConfig getMapConfig()
	{
		return mapConfig;
	}


	/**
	 * Replaces a null value with an empty string in the field itself before returning, so callers
	 * get "" rather than null.
	 */
	public String getValue() {
		if (value == null) {
			value = "";
		}
		return value;
	}

	public ValueReferenceConfig getValueReferenceConfig() {
		return valueReferenceConfig;
	}


	public Boolean isDirective() {
		return isDirective;
	}


	public boolean isSecureInput() {
		return secureInput;
	}


	public int getMaxValueSize() {
		return maxValueSize;
	}

	public String getEncoding() {
		return encoding;
	}

	/**
	 * Accepts only null or the exact, case-sensitive string 'Base64'. Any other value throws
	 * InternalErrorException and leaves the current encoding unchanged.
	 */
	public void setEncoding(String encoding) throws BadInputException {
		if ((encoding != null) && !"Base64".equals(encoding)) 
			throw new InternalErrorException("Probably a bug, unknown encoding: " + encoding);
		 this.encoding = encoding;
	}


	/**
	 * Prefers the short option name, falls back to the long name, and returns an empty string when
	 * there is no first option or StringUtils.notEmpty rejects both names; OPTION_COMPARE sorts on
	 * this result.
	 */
	public String getFirstOptionString() {
		String opt = "";
		if (getFirstOption() != null)
		{
			if (StringUtils.notEmpty(getFirstOption().getShortOpt()))
				opt = getFirstOption().getShortOpt();
			else if (StringUtils.notEmpty(getFirstOption().getLongOpt()))
				opt = getFirstOption().getLongOpt();
		}
		return opt;
	}


	public void setValue(String value) {
		setValue (value, InputMode.USER);
	}

	/**
	 * A null value is rejected with BadInputException before inputMode is touched, so a failed
	 * call leaves both the mode and the previous value as they were. The one-argument overload
	 * records USER.
	 */
	public void setValue(String value, InputMode inputMode) {
		if (value == null)
				throw new BadInputException (ErrorMessages.ErrorCode.VALUE_CANT_BE_NULL);

		setInputMode(inputMode);
		this.value = value;
		
	}

	public List<OptionConfig> getOptions()
	{
		return options;
	}

	public OptionConfig getFirstOption()
	{
		if (getOptions() != null && !getOptions().isEmpty())
			return getOptions().get(0);
		
		return null;
	}

	public void setOptions(List<OptionConfig> options) {
		this.options = options;
	}

	public DefaultConfig getDefaultValue()
	{
		return defaultValue;
	}

	/**
	 * Switches inputMode to DEFAULT whatever it was before, including after a setValue call that
	 * had set USER; setEnvVarValue does the same with ENV_VAR.
	 */
	public void setDefaultValue(DefaultConfig defaultValue)
	{
		this.setInputMode(InputMode.DEFAULT);
		this.defaultValue = defaultValue;
	}

	public EnvironmentVariableConfig getEnvVarValue()
	{
		return envVarValue;
	}

	public void setEnvVarValue(EnvironmentVariableConfig envVarValue)
	{
		this.setInputMode(InputMode.ENV_VAR);
		this.envVarValue = envVarValue;
	}

	public String getName()
	{
		return name;
	}

	public String getSameAs()
	{
		return sameAs;
	}

	
	public Type getType()
	{
		return type;
	}
	
	public Boolean isSpecified()
	{
		return isSpecified;
	}

	
	public Boolean isRequired()
	{
		return isRequired;
	}

	
	public Character getDelimeter()
	{
		return delimeter;
	}

	
	public void setDelimeter(Character delimeter)
	{
		this.delimeter = delimeter;
	}

	
	public Collection<String> getValues()
	{
		return values;
	}
    
    /**
     * Empties the existing collection in place and then appends the array elements in order; a
     * null array leaves it empty. Because setValues(Collection) stores the caller's collection by
     * reference, this clears and refills that same caller-supplied object.
     */
    public void setValues(String[] values) {
        this.values.clear();
        if (values != null) {
          for (String value : values) {        
              this.values.add(value);
          }
        }        
    }

	public void setIsSpecified(boolean isSpecified) {
		this.isSpecified = isSpecified;		
	}

	/**
	 * Stores the given collection itself rather than a copy, so later changes made by either side
	 * are shared.
	 */
	public void setValues(Collection<String> values)
	{
		this.values = values;
	}
	
	public List<Map<String, String>> getValuesMap()
	{
		return valuesMap;
	}
	
	public void setValuesMap(List<Map<String, String>> valuesMap)
	{
		this.valuesMap = valuesMap;
	}
	
	/**
	 * Shorter form that sets noXmlMember and nullable to false and encoding to null.
	 */
	public ParamConfig(String name, String sameAs, String type, boolean required, boolean isDirective, String contextTitle, boolean secureInput, int maxValueSize, String prompt, boolean undocumented) {
	    this(name, sameAs, type, required, isDirective, contextTitle, secureInput, maxValueSize, prompt, undocumented, false, false, null);
	}
	
	public ParamConfig(String name, String sameAs, String type, boolean required, boolean isDirective, String contextTitle, boolean secureInput, int maxValueSize, String prompt, boolean undocumented, boolean noXmlMember, boolean nullable, String encoding) {
		this.name = name;
		this.sameAs = sameAs;
		// Parsed first, so an unknown type string throws before any other field is assigned.
		this.type = Type.parse(type);
		this.isSpecified = null;
		this.isRequired = required;
		this.options = new ArrayList<OptionConfig>();
		this.value = "";
		this.values = new ArrayList<String>();
		this.isDirective = isDirective;
		this.valuesMap = new ArrayList<Map<String, String>>();
		this.mapConfig = new MapConfig();
		this.secureInput = secureInput;
		this.maxValueSize = maxValueSize;
		this.prompt = prompt;
		this.valueReferenceConfig = new ValueReferenceConfig();
		// A context title that StringUtils.isEmpty judges empty is replaced by 'SPECIFIC OPTIONS'.
		if (StringUtils.isEmpty(contextTitle))
		    this.contextTitle = "SPECIFIC OPTIONS";
		else
		    this.contextTitle = contextTitle;
		this.isUndocumented = undocumented; 
		this.noXmlMember = noXmlMember;
		this.nullable = nullable;
		this.encoding = encoding;
    }
	
	/**
	 * Minimal form: no sameAs, not a directive, an empty context title and prompt, not secure,
	 * documented, maxValueSize of DEF_MAX_VALUE_SIZE (2,048,000) and no encoding.
	 */
	public ParamConfig(String name, String type, boolean required) {
        this(name, null, type, required, false, "", false, DEF_MAX_VALUE_SIZE, "", false, false, false, null);
    }


	public void setInputMode (InputMode inputMode) { this.inputMode = inputMode; }
	public InputMode getInputMode() { return inputMode; }

	public static final Comparator<ParamConfig> NAME_COMPARE = new Comparator<ParamConfig>() {
		@Override
		public int compare(ParamConfig e1, ParamConfig e2) {
			return e1.getName().compareTo(e2.getName());
		}
	};
	
	/**
	 * Compares first option strings after lowercasing, so '-A' and '-a' tie. A parameter with no
	 * options yields "" and sorts before any parameter that has one.
	 */
	public static final Comparator<ParamConfig> OPTION_COMPARE = new Comparator<ParamConfig>() {
		@Override
		public int compare(ParamConfig e1, ParamConfig e2) {
			return e1.getFirstOptionString().toLowerCase().compareTo(e2.getFirstOptionString().toLowerCase());
		}
	};
	
	/**
	 * Example: required 'zeta' against optional 'alpha' returns -1, so zeta comes first. Two
	 * required parameters 'b' and 'a' fall back to name order, so 'a' comes first.
	 */
	public static final Comparator<ParamConfig> REQUIRED_AND_NAME_COMPARE = new Comparator<ParamConfig>() {
		@Override
		public int compare(ParamConfig e1, ParamConfig e2) {
			int retComp  = 0;
			//both required or unrequired, sort alphabetically			
			if (e1.isRequired().equals(e2.isRequired()))
			{
				retComp = e1.getName().compareTo(e2.getName());
			}
			// required parameters sort before optional ones
			else if (e1.isRequired())
			{
				retComp = -1;
			}
			else
				retComp = 1;

			return retComp;
		}
	};
	
	public String getPrompt() {
		return prompt;
	}

	/**
	 * Covers the same twenty fields as equals, with booleans contributing 1231 and 1237, the
	 * values Boolean.hashCode gives for true and false. noXmlMember, nullable, encoding, mapConfig
	 * and valueReferenceConfig are left out of both methods, so parameters that differ only in
	 * those compare equal.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((contextTitle == null) ? 0 : contextTitle.hashCode());
		result = prime * result
				+ ((defaultValue == null) ? 0 : defaultValue.hashCode());
		result = prime * result
				+ ((delimeter == null) ? 0 : delimeter.hashCode());
		result = prime * result
				+ ((envVarValue == null) ? 0 : envVarValue.hashCode());
		result = prime
				* result
				+ ((helpDescription == null) ? 0 : helpDescription.hashCode());
		result = prime * result
				+ ((inputMode == null) ? 0 : inputMode.hashCode());
		result = prime * result
				+ ((isDirective == null) ? 0 : isDirective.hashCode());
		result = prime * result
				+ ((isSpecified == null) ? 0 : isSpecified.hashCode());
		result = prime * result
				+ ((isRequired == null) ? 0 : isRequired.hashCode());
		result = prime * result + (isUndocumented ? 1231 : 1237);
		result = prime * result + maxValueSize;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((sameAs == null) ? 0 : sameAs.hashCode());
		result = prime * result + ((options == null) ? 0 : options.hashCode());
		result = prime * result + ((prompt == null) ? 0 : prompt.hashCode());
		result = prime * result + (secureInput ? 1231 : 1237);
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		result = prime * result + ((values == null) ? 0 : values.hashCode());
		result = prime * result
				+ ((valuesMap == null) ? 0 : valuesMap.hashCode());
		return result;
	}

	/**
	 * Because inputMode, value, values and valuesMap take part, two parameters with the same
	 * definition stop being equal once they receive different input.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof ParamConfig))
			return false;
		ParamConfig other = (ParamConfig) obj;
		if (contextTitle == null)
		{
			if (other.contextTitle != null)
				return false;
		} else if (!contextTitle.equals(other.contextTitle))
			return false;
		if (defaultValue == null)
		{
			if (other.defaultValue != null)
				return false;
		} else if (!defaultValue.equals(other.defaultValue))
			return false;
		if (delimeter == null)
		{
			if (other.delimeter != null)
				return false;
		} else if (!delimeter.equals(other.delimeter))
			return false;
		if (envVarValue == null)
		{
			if (other.envVarValue != null)
				return false;
		} else if (!envVarValue.equals(other.envVarValue))
			return false;
		if (helpDescription == null)
		{
			if (other.helpDescription != null)
				return false;
		} else if (!helpDescription.equals(other.helpDescription))
			return false;
		if (inputMode == null)
		{
			if (other.inputMode != null)
				return false;
		} else if (!inputMode.equals(other.inputMode))
			return false;
		if (isDirective == null)
		{
			if (other.isDirective != null)
				return false;
		} else if (!isDirective.equals(other.isDirective))
			return false;
		if (isSpecified == null)
		{
			if (other.isSpecified != null)
				return false;
		} else if (!isSpecified.equals(other.isSpecified))
			return false;
		if (isRequired == null)
		{
			if (other.isRequired != null)
				return false;
		} else if (!isRequired.equals(other.isRequired))
			return false;
		if (isUndocumented != other.isUndocumented)
			return false;
		if (maxValueSize != other.maxValueSize)
			return false;
		if (name == null)
		{
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (sameAs == null)
		{
			if (other.sameAs != null)
				return false;
		} else if (!sameAs.equals(other.sameAs))
			return false;
		if (options == null)
		{
			if (other.options != null)
				return false;
		} else if (!options.equals(other.options))
			return false;
		if (prompt == null)
		{
			if (other.prompt != null)
				return false;
		} else if (!prompt.equals(other.prompt))
			return false;
		if (secureInput != other.secureInput)
			return false;
		if (type == null)
		{
			if (other.type != null)
				return false;
		} else if (!type.equals(other.type))
			return false;
		if (value == null)
		{
			if (other.value != null)
				return false;
		} else if (!value.equals(other.value))
			return false;
		if (values == null)
		{
			if (other.values != null)
				return false;
		} else if (!values.equals(other.values))
			return false;
		if (valuesMap == null)
		{
			if (other.valuesMap != null)
				return false;
		} else if (!valuesMap.equals(other.valuesMap))
			return false;
		return true;
	}

	/**
	 * Lists only the parts that are set: isSpecified when non-null, sameAs, description and value
	 * when non-empty, and values and valuesMap when non-empty. When value, values and valuesMap
	 * are all empty, it ends with 'No value has been set'.
	 */
	@Override
	public String toString()
	{
		return "\nParameter '" + name + 
				"' is of type '" + type + 
				"', is " + ((isRequired == true) ? "required" : "not required") +
				((isSpecified != null) ? "\n\tSpecified: " +  isSpecified.toString() : "") +
			   ((StringUtils.notEmpty(sameAs)) ? "\n\tSame As: " + sameAs : "") + 
			   ((StringUtils.notEmpty(helpDescription)) ? "\n\tDescription: " + helpDescription : "") +
			   ((defaultValue != null) ? "\n\t" + defaultValue.toString() : "") +
			   ((envVarValue != null) ? "\n\t" + envVarValue.toString() : "") +
			   ((StringUtils.notEmpty(value)) ? "\n\tValue: " + value : "") +
			   ((values.isEmpty() == false) ? "\n\tValues: " + values.toString() : "") +
			   ((valuesMap.isEmpty() == false) ? "\n\tValueMap: " + valuesMap.toString() : "") +
			   ((StringUtils.isEmpty(value) && values.isEmpty() && valuesMap.isEmpty()) ? "\n\tNo value has been set" : 
			   "");
	}

}
