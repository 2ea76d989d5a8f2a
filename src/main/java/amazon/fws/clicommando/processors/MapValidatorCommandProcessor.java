/*
 * Checks every MAP type parameter, arguments first and then options, against the keys its
 * MapConfig lists. Each required key must appear in every value map, and unless a * key is
 * configured no other key may appear. Problem keys are gathered in the two instance lists. A
 * BadInputException naming the option and the keys is raised for the first parameter that leaves
 * either list non-empty, illegal keys before missing ones. A parameter with no configured keys
 * passes.
 */
package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.config.MapConfig;
import amazon.fws.clicommando.config.MapKeyConfig;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.util.HelpUtils;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Validate the parameters of parser
 * 	specifically it checks if MAP type params include all the required keys
 * 	and only allowed keys
 * 
 * For fixes and verifications to other parser parameters another implementation
 * of commandProcessor can be added....
 *
 */
public class MapValidatorCommandProcessor implements CommandProcessor {

	/**
	 * Filled by checkMissingEntries and checkIllegalEntries and read in checkParameters; a key is
	 * appended once per value map it fails in, so repeats are possible.
	 */
	List<String> missingEntries = new Vector<String>();
	List<String> illegalEntries = new Vector<String>();
	
	@Override
	public Command process(Command command) throws CliCommandoException {

		CommandConfig commandConfig = command.getCurrentCommandConfig();
		
		checkParameters(commandConfig.getArgumentsSortedByIndex());
		checkParameters(commandConfig.getParamsSortedByOptions());
		

		return command;
	}
	
	private void checkParameters(Collection<ParamConfig> parameters) {
		for(ParamConfig param : parameters)
		{
			if(param.getType() == ParamConfig.Type.MAP)
			{
				List<Map<String, String>> valuesMaps = param.getValuesMap();
				// Each of the parameter's value maps is checked on its own against the same
				// configured keys.
				for(Map<String, String> valuesMap : valuesMaps)
				{
					MapConfig mapConfig = param.getMapConfig();
				
					checkMissingEntries(valuesMap, mapConfig.getKeys());
					 checkIllegalEntries(valuesMap, mapConfig.getKeys());
				}
			}
			
			// Checked after every parameter, not only MAP ones, so processing stops at the first
			// parameter that leaves a list non-empty.
			if(illegalEntries.size() != 0)
			{
				throw new BadInputException(ErrorMessages.ErrorCode.ILLEGAL_MAP_KEYS, HelpUtils.printLongOrShortValueOption("", param), createErrorInfo(illegalEntries));		
			}
			
			if(missingEntries.size() != 0)
			{
				throw new BadInputException(ErrorMessages.ErrorCode.MISSING_MAP_KEYS, HelpUtils.printLongOrShortValueOption("", param), createErrorInfo(missingEntries));		
			}
		}
	}

	private void checkIllegalEntries(Map<String, String> valuesMap,	Map<String, MapKeyConfig> keys) {
	
		// No configured keys means any key is accepted.
		if(keys == null || keys.size() == 0)
		{
			return;
		}
		
		//* is the equivalent of RegEx .*
		if(keys.get("*")!=null)
		{
			return;
		}
		
		// Keys are matched by exact string lookup, so case must match the configured name.
		for(String key : valuesMap.keySet())
		{
			if(keys.get(key) == null)
			{
				illegalEntries.add(key);
			}
		}
		
	}
	
	private void checkMissingEntries(Map<String, String> valuesMap,	Map<String, MapKeyConfig> keys) {
		if(keys == null || keys.size() == 0)
		{
			return;
		}
		
		for(MapKeyConfig key : keys.values())
		{
			// A null value map counts as missing every required key.
			if(key.isRequired() && 
			  (valuesMap == null || !valuesMap.containsKey(key.getName()) ))
			{
				missingEntries.add(key.getName());
			}
		}
	}
	
	 /**
	  * Appends each non-null entry followed by a space, for example [a, b] gives "a b ".
	  */
	 private String createErrorInfo (List<String> arguments)
	 {
			StringBuilder sb = new StringBuilder();
		
		 for(String val : arguments)
		 {
			 if (val != null)
				 sb.append(val + " ");
		 }
	    
		 return sb.toString();
	 }

}
