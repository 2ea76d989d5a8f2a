/*
 * Collects every required parameter that has no value, arguments by index first and then options.
 * All of them are reported together in a single BadInputException with MISSING_ARGUMENT. When none
 * are missing, the command is returned unchanged.
 */
package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.util.HelpUtils;
import amazon.fws.clicommando.util.StringUtils;

import java.util.Collection;
import java.util.List;
import java.util.Vector;

/**
 * Validate the parameters of parser
 * 	by checking for every parameter (either arguments or value params)
 * 	has a value.
 * 
 * For fixes and verifications to other parser parameters another implementation
 * of commandProcessor can be added....
 *
 */
public class ParametersValidatorCommandProcessor implements CommandProcessor {

	@Override
	public Command process(Command command) throws CliCommandoException {

		CommandConfig commandConfig = command.getCurrentCommandConfig();
		
		List<String> missingParameters = new Vector<String> ();
		
		Collection<ParamConfig> parameters = commandConfig.getArgumentsSortedByIndex();
		
		for(ParamConfig param : parameters)
		{
			// Positional arguments are judged only by their single value; a list or map value is
			// not consulted here.
			if(param.isRequired() && StringUtils.isEmpty(param.getValue()))
			{
				missingParameters.add(HelpUtils.printLongOrShortValueOption("", param));
			}
		}
		
		parameters = commandConfig.getParamsSortedByOptions();
		
		for(ParamConfig param : parameters)
		{
			// MULTIPLE parameters are judged by whether they were specified on the command line,
			// not by their value.
			if(param.getType().equals(ParamConfig.Type.MULTIPLE))
			{
				if(param.isRequired() && !param.isSpecified())
				{
					missingParameters.add(HelpUtils.printLongOrShortValueOption("", param));
				}
			}else if(param.isRequired() && !hasDefinedValue(param))
			{
				missingParameters.add(HelpUtils.printLongOrShortValueOption("", param));
			}
			
			// nullable parameters are never reported as missing
			if(param.isNullable())
			{
				// Removal uses the same printed option text as the add, so it cancels the entry
				// this parameter just produced; List.remove drops only the first match.
				missingParameters.remove(HelpUtils.printLongOrShortValueOption("", param));
			}

		}
		
	    if(missingParameters.size() == 0)
	    {
	    	return command;
	    }
	    
	    throw new BadInputException(ErrorMessages.ErrorCode.MISSING_ARGUMENT, createMissingParametersList(missingParameters));
	}
	
	 /**
	  * Appends each non-null name followed by a space, for example -a and -b give "-a -b ".
	  */
	 private String createMissingParametersList(List<String> missingArguments)
	 {
	    	StringBuilder sb = new StringBuilder();
	    
	    	for(String val : missingArguments)
	    	{
	    		if (val != null)
	    			sb.append(val + " ");
	    	}
	    
	    	return sb.toString();
	  }
	 
	 /**
	  * Any one of three forms counts as defined: a non-empty value, a values list that
	  * StringUtils.notEmpty accepts, or a map with at least one entry.
	  */
	 private boolean hasDefinedValue (ParamConfig paramConfig)
	 {
		 return StringUtils.notEmpty(paramConfig.getValue()) || StringUtils.notEmpty(paramConfig.getValues())  || ( paramConfig.getValuesMap().size() > 0);
	 }

}
