package amazon.fws.clicommando.config;

import amazon.fws.clicommando.exceptions.ConfigurationErrorException;

/**
 * How the entries of a map parameter are named in the request: a pattern in which {paramname},
 * {ordinal}, {map-ordinal}, {key} and {value} are replaced, and the number the ordinal starts at.
 */
public class MapTransConfig
{
	/** What the pattern names: the key, the value, or the key and value in one request field. */
	public enum MapType
	{
		KEY("key"), VALUE("value"), KEY_VALUE("key-value");

		private final String elementName;

		MapType(String elementName)
		{
			this.elementName = elementName;
		}

		/**
		 * Takes the name of an element under map-translation: "key", "value" or "key-value".
		 */
		public static MapType parse(String elementName)
		{
			for (MapType t : values())
			{
				// Matching is against the element name, not the constant's, so "key-value" gives
				// KEY_VALUE while "KEY_VALUE" is rejected.
				if (t.elementName.equalsIgnoreCase(elementName))
					return t;
			}
			throw new ConfigurationErrorException("Illegal map translation: " + elementName);
		}
	}

	private String translation;
	private Integer ordinalStart;

	public MapTransConfig(String translation, Integer ordinalStart)
	{
		this.translation = translation;
		// The importer passes the ordinal-start attribute, or 1 when it is absent or empty.
		this.ordinalStart = ordinalStart;
	}

	public String getTranslation()
	{
		return translation;
	}

	public Integer getOrdinalStart()
	{
		return ordinalStart;
	}
}
