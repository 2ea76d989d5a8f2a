/*
 * Holds one option definition as an immutable record: its long and short names, an optional
 * positional index, a value, the separators used to split list, key-value and map-entry input, a
 * quote character and an optional value. All nine fields are final and set once by the
 * constructor, and the getters return them unchanged. Equality and hashing cover all nine fields
 * and treat two nulls as a match, so instances can be compared directly or inside lists of
 * options.
 */
package amazon.fws.clicommando.config;

/**
 * Storage place for a user given parameter
 */
public class OptionConfig
{
    /**
     * Any of these fields may be null; equals and hashCode check for null before use, and toString
     * prints the option names only when they are set.
     */
    private final String longOpt;
    private final String shortOpt;
    /**
     * Boxed so that a missing position can be null, in which case toString leaves out the '@'
     * part.
     */
    private final Integer index;
    private final String value;
    private final String valueSeparator;
    private final String keyValueSeparator;
    private final String mapEntrySeparator;
    private final String valueQuoteChar;
    private final String optionalValue;
    
	/**
	 * The argument order differs from the field declaration order (value comes before index,
	 * optionalValue before valueQuoteChar), so callers must follow this signature rather than the
	 * field list.
	 */
	public OptionConfig(String 	longOpt, 
                        String 	shortOpt, 
                        String 	value, 
                        Integer index, 
                        String 	valueSeparator, 
                        String 	keyValueSeparator, 
                        String 	mapEntrySeparator,
                        String  optionalValue,
                        String  valueQuoteChar)
	{
		this.longOpt 			= longOpt;
		this.shortOpt			= shortOpt;
		this.value 				= value;
		this.index 				= index;
		this.valueSeparator 	= valueSeparator;
		this.keyValueSeparator 	= keyValueSeparator;
		this.optionalValue      = optionalValue;
        this.mapEntrySeparator  = mapEntrySeparator;
        this.valueQuoteChar     = valueQuoteChar;
	}
	
	public String getValue()
	{
		return value;
	}
	
	public String getLongOpt()
	{
		return longOpt;
	}
	
	public String getShortOpt()
	{
		return shortOpt;
	}
	
	public Integer getIndex()
	{
		return index;
	}

	public String getValueSeparator()
	{
		return valueSeparator;
	}

	public String getKeyValueSeparator()
	{
		return keyValueSeparator;
	}

    public String getOptionalValue()
    {
        return optionalValue;
    }

    public String getMapEntrySeparator()
    {
        return mapEntrySeparator;
    }

    public String getValueQuoteChar()
    {
        return valueQuoteChar;
    }
	
    /**
     * Folds the fields in the order index, keyValueSeparator, longOpt, mapEntrySeparator,
     * optionalValue, shortOpt, value, valueSeparator, valueQuoteChar, with a null field
     * contributing 0; this stays consistent with equals, which compares the same nine fields.
     */
    @Override
    public int hashCode()
	{
        final int prime = 31;
        int result = 1;
        result = prime * result + ((index == null) ? 0 : index.hashCode());
        result = prime * result
                + ((keyValueSeparator == null) ? 0 : keyValueSeparator.hashCode());
        result = prime * result + ((longOpt == null) ? 0 : longOpt.hashCode());
        result = prime * result
                + ((mapEntrySeparator == null) ? 0 : mapEntrySeparator.hashCode());
        result = prime * result + ((optionalValue == null) ? 0 : optionalValue.hashCode());
        result = prime * result + ((shortOpt == null) ? 0 : shortOpt.hashCode());
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        result = prime * result + ((valueSeparator == null) ? 0 : valueSeparator.hashCode());
        result = prime * result + ((valueQuoteChar == null) ? 0 : valueQuoteChar.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
	{
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires exactly the same runtime class, so an instance of a subclass is never equal to
        // a plain OptionConfig even when every field matches.
        if (getClass() != obj.getClass())
            return false;
        OptionConfig other = (OptionConfig) obj;
        if (index == null)
		{
            if (other.index != null)
                return false;
        }
		else if (!index.equals(other.index))
            return false;
        if (keyValueSeparator == null)
		{
            if (other.keyValueSeparator != null)
                return false;
        }
		else if (!keyValueSeparator.equals(other.keyValueSeparator))
            return false;
        if (longOpt == null)
		{
            if (other.longOpt != null)
                return false;
        }
		else if (!longOpt.equals(other.longOpt))
            return false;
        if (mapEntrySeparator == null)
		{
            if (other.mapEntrySeparator != null)
                return false;
        }
		else if (!mapEntrySeparator.equals(other.mapEntrySeparator))
            return false;
        if (optionalValue == null)
		{
            if (other.optionalValue != null)
                return false;
        }
		else if (!optionalValue.equals(other.optionalValue))
            return false;
        if (shortOpt == null)
		{
            if (other.shortOpt != null)
                return false;
        }
		else if (!shortOpt.equals(other.shortOpt))
            return false;
        if (value == null)
		{
            if (other.value != null)
                return false;
        }
		else if (!value.equals(other.value))
            return false;
        if (valueSeparator == null)
		{
            if (other.valueSeparator != null)
                return false;
        }
		else if (!valueSeparator.equals(other.valueSeparator))
            return false;
        if ( valueQuoteChar == null )
		{
            if (other.valueQuoteChar != null)
                return false;
        }
		else if (!valueQuoteChar.equals(other.valueQuoteChar))
            return false;
        return true;
    }
	
	@Override
	public String toString()
	{
		return 	"Option: " +
                (longOpt != null ? "--" + longOpt : "") +
                (((shortOpt != null) && (longOpt != null)) ? "/" : "") +
                (shortOpt != null ? "-" + shortOpt : "") +
                " " +
                (index != null ? "@" + index.toString() : "") +
                (value != null ? "=>" + value : "KeyValueseparator: " + keyValueSeparator + "\n" + "mapEntrySeparator: " + mapEntrySeparator + "\n" + "valueSeparator: " + valueSeparator + "\n" + "valueQuoteChar: " + valueQuoteChar + "\n" + "optionalValue: " + optionalValue + "\n");

	}

}
