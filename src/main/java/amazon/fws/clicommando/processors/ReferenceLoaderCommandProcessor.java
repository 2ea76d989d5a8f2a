package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.config.ValueReferenceConfig;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.files.FileUtils;
import amazon.fws.clicommando.util.StringUtils;

import java.util.Collection;

/**
 * Go over value reference parameters, load the data
 * NOTICE: this loads data from files. If there is a need to load from external locations
 * the amazon.fws.clicommando.files.FileUtils should be replaced by callback/class responsible 
 * to load the data into the param value
 * 
 * @see ParamConfig value field is replaced with the content of the file
 * @see amazon.fws.clicommando.files.FileUtils
 *
 */
public class ReferenceLoaderCommandProcessor implements CommandProcessor {

	@Override
	public Command process(Command command) throws CliCommandoException {

		Collection<ParamConfig> parameters = command.getCurrentCommandConfig().getAllParameters();
		
		for(ParamConfig param : parameters)
		{
			ValueReferenceConfig vrf = param.getValueReferenceConfig();
			String paramValue = param.getValue();
			
			// read file only from file location references that have a value
			if(isReference(param) && StringUtils.notEmpty(paramValue) && "file".equalsIgnoreCase(vrf.getType()))
			{
				// The value is taken as a file name and replaced by the file content, so
				// afterwards the parameter no longer holds the name.
				String fileName = paramValue;
				String encoding = vrf.getArgument("encode");
				// Encoding and size limit come from the parameter configuration; how an oversized
				// file is handled is left to FileUtils.
				int maxSize   = param.getMaxValueSize();
				
				param.setValue(FileUtils.readFileIntoString(fileName, encoding, maxSize));
			}
		}
		
		return command;
	}


	private boolean isReference(ParamConfig paramConfig) {

		ValueReferenceConfig vrf = paramConfig.getValueReferenceConfig();

		// Any type other than "unknown" counts as a reference, yet only "file", compared ignoring
		// case, is loaded; getValueReferenceConfig must not return null, as getType is called for
		// every parameter.
		return !"unknown".equals(vrf.getType());
	}
}
