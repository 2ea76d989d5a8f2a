/*
 * Resolves same-as links: each parameter that names another through getSameAs hands its value to
 * that target and is then marked as a directive. Values flow only from the aliasing parameter to
 * the target, and only when the target has none. If both carry values, a BadInputException for
 * conflicting options is raised, or a ConfigurationErrorException when their value kinds differ. A
 * same-as name that matches no parameter is a configuration error.
 */
package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.util.HelpUtils;
import amazon.fws.clicommando.util.StringUtils;

import java.util.Collection;

public class ParameterMergeCommandProcessor implements CommandProcessor {

	@Override
	public Command process(Command command) throws CliCommandoException {
		
		Collection<ParamConfig> parameters = command.getCurrentCommandConfig().getAllParameters();
		
		for(ParamConfig param : parameters)
		{
			if(StringUtils.isEmpty(param.getSameAs()))
			{
				continue;
			}
			
			ParamConfig otherParam = command.getCurrentCommandConfig().getParameter(param.getSameAs());
			
			if(otherParam == null)
			{
				throw new ConfigurationErrorException("same-as tag of: " + param.getName()  +
														" is pointing to a non existing parameter: " + param.getSameAs());
			}
			
			int paramInputType = getValueType(param);
			int otherParamInputType = getValueType(otherParam);
			
			// only one of the params should have values, otherwise it's an error
			if(paramInputType > 0 && otherParamInputType > 0)
			{
				String option = HelpUtils.printLongOrShortValueOption("", param);
				String otherOption = HelpUtils.printLongOrShortValueOption("", otherParam);
				
				// Kinds that differ, such as 1 for a single value against 2 for a list, point at
				// inconsistent definitions rather than bad user input.
				if(paramInputType != otherParamInputType)
				{
					throw new ConfigurationErrorException("Conflicting value types for: " + param.getName() + " and " + otherParam.getName());
				}
				
				throw new BadInputException(ErrorMessages.ErrorCode.CONFLICTING_OPTIONS, option, otherOption);
			}
			
			// copy by type
			switch (paramInputType)
			{
			// Type 0 matches no case, so an alias given no value copies nothing and the target
			// keeps its own value.
			case 1:
				otherParam.setValue(param.getValue());
				break;
			case 2:
				otherParam.setValues(param.getValues());
				break;
			case 3:
				otherParam.setValuesMap(param.getValuesMap());
				break;
			}
			
			// The existence of same-as tag point to the fact this parameter is just a duplicate of another so we will eliminate it
			param.setIsDirective(true);
		}
		
		return command;
	}
	
	/**
	 * Classifies by the first non-empty form in this order: single value gives 1, value list 2,
	 * value map 3, none 0; a parameter with both a value and a list reports 1.
	 */
	private int getValueType(ParamConfig param)
	{
		int type = 0;
		
		if(StringUtils.notEmpty(param.getValue()))
		{
			type = 1;
		}else if(param.getValues().size() > 0)
		{
			type = 2;
		}else if(param.getValuesMap().size() > 0)
		{
			type = 3;
		}
		
		return type;
	}

}
