/*
 * Checks that the certificate file and private key file parameters are given together and, when
 * both have values, records them on the command config as one SecurityKeys entry of type
 * CERT_PRIVATE_KEY. Commands that do not declare both parameters pass through unchanged. Giving a
 * value for only one of the two raises BadInputException.
 */
package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.policy.InputModeSelectionPolicy;
import amazon.fws.clicommando.policy.SelectionPolicy;
import amazon.fws.clicommando.security.SecurityKeys;
import amazon.fws.clicommando.util.StringUtils;

import java.util.Map;

public class LoadCertPKFilesCommandProcessor implements CommandProcessor {
	
	public static final String certFileLocation 	 	= "EC2CertFile";
	public static final String privateKeyFileLocation	= "EC2PrivateKeyFile";
	public static final String fileEncoding 			= "String";
	
	@Override
	public Command process(Command command) throws CliCommandoException {
		
		CommandConfig commandConfig = command.getCurrentCommandConfig();
		
		if(parametersConfigured(commandConfig))
		{
			SelectionPolicy<ParamConfig.InputMode> inputModeSelector = new InputModeSelectionPolicy();
			
			ParamConfig certParam = commandConfig.getParameter(certFileLocation);
			ParamConfig privateKeyParam = commandConfig.getParameter(privateKeyFileLocation);
			
			// The mode is chosen by InputModeSelectionPolicy from the two parameters' modes,
			// private key first, before it is known whether either has a value.
			ParamConfig.InputMode inputMode = inputModeSelector.select(new ParamConfig.InputMode[] {privateKeyParam.getInputMode(), certParam.getInputMode()});
			
			boolean certFileDefined = isValueDefined(commandConfig, certFileLocation);
			boolean privateKeyDefined = isValueDefined(commandConfig, privateKeyFileLocation);
	
			// Exclusive or: true when exactly one value is set, for example a cert file with no
			// key file; both empty is allowed and adds nothing.
			if(certFileDefined ^ privateKeyDefined)
			{
				throw new BadInputException(ErrorMessages.ErrorCode.PARTIAL_KEY_DEFINITION_PROVIDED);
			}
			
			if(certFileDefined && privateKeyDefined)
			{
				// The private key path is passed before the cert path, the reverse of the order in
				// which the parameters are fetched above.
				commandConfig.getSecurityKeys().add(new SecurityKeys(SecurityKeys.KeyType.CERT_PRIVATE_KEY, privateKeyParam.getValue(),certParam.getValue(), inputMode));
			}
		}
		
		return command;
	}
	
	/**
	 * Returns whether the named parameter has a non-empty value; a parameter that getParameter
	 * cannot find raises ConfigurationErrorException rather than returning false.
	 */
	private boolean isValueDefined(CommandConfig commandConfig, String paramName) {
		boolean isDefined = true;
			
		ParamConfig paramConfig = commandConfig.getParameter(paramName);
		
		if(paramConfig == null)
		{
			throw new ConfigurationErrorException(paramName + " is not defined");
		}

		String fileName = paramConfig.getValue();
		
		if(StringUtils.isEmpty(fileName))
		{
			isDefined = false;
		}else{
			isDefined = true;
		}

		return isDefined;
	}
	
	/**
	 * True only when both names are keys of the parameter map, whatever their values.
	 */
	private boolean parametersConfigured(CommandConfig commandConfig) {
		Map<String,ParamConfig> pMap = commandConfig.getParameterMap();
		
		boolean defined = false;
		
		if ( pMap.containsKey(certFileLocation) && pMap.containsKey(privateKeyFileLocation))
		{
			defined = true;
		}
	
		return defined;
	}
}
