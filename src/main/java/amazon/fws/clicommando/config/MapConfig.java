package amazon.fws.clicommando.config;

import amazon.fws.clicommando.util.StringUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The keys a map parameter accepts, how its entries are named in the request, and the number the
 * maps of a multi-map parameter are counted from.
 */
public class MapConfig
{
	private Map<String, MapKeyConfig> keys = new LinkedHashMap<String, MapKeyConfig>();
	/**
	 * One translation per MapType; setting a type again replaces the earlier one.
	 */
	private Map<MapTransConfig.MapType, MapTransConfig> mapTrans = new HashMap<MapTransConfig.MapType, MapTransConfig>();
	/**
	 * Counting starts at 1 unless a map element sets map-ordinal-start.
	 */
	private int ordinalStart = 1;
	/**
	 * Null until a keys element sets it; nothing here sets false, so callers see null or TRUE.
	 */
	private Boolean ignoreKeysInSynopsis;

	/**
	 * The keys in the order they were configured.
	 */
	public Map<String, MapKeyConfig> getKeys()
	{
		return keys;
	}

	public MapKeyConfig getKey(String name)
	{
		return keys.get(name);
	}

	public void setKey(MapKeyConfig key)
	{
		// A key of a name already present is replaced but keeps its first position.
		keys.put(key.getName(), key);
	}

	public MapTransConfig getMapTrans(MapTransConfig.MapType type)
	{
		return mapTrans.get(type);
	}

	public void setMapTrans(MapTransConfig.MapType type, MapTransConfig trans)
	{
		mapTrans.put(type, trans);
	}

	public int getOrdinalStart()
	{
		return ordinalStart;
	}

	public void setOrdinalStart(String ordinalStart)
	{
		this.ordinalStart = StringUtils.toInteger(ordinalStart);
	}

	public Boolean getIgnoreKeysInSynopsis()
	{
		return ignoreKeysInSynopsis;
	}

	public void setIgnoreKeysInSynopsis(Boolean ignoreKeysInSynopsis)
	{
		this.ignoreKeysInSynopsis = ignoreKeysInSynopsis;
	}
}
