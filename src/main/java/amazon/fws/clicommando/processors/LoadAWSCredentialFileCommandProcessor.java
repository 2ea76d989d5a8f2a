/*
 * Fills the secret key and access key id parameters from a properties file when the command
 * declares both but leaves one of them empty, then registers the pair on the command config as a
 * SecurityKeys entry of type AWS_KEYS. process first checks that both key parameters exist in the
 * parameter map. It reads the file named by the AWSCredentialFileLocation parameter only when at
 * least one value is empty. It then checks again, so keys read from the file are registered in the
 * same call. A file that cannot be read, or that lacks either property, ends in BadInputException.
 */
package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.policy.InputModeSelectionPolicy;
import amazon.fws.clicommando.policy.SelectionPolicy;
import amazon.fws.clicommando.security.SecurityKeys;
import amazon.fws.clicommando.util.StringUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

public class LoadAWSCredentialFileCommandProcessor implements CommandProcessor {
	
	/**
	 * These parameter names are also the property keys looked up in the credential file, so the
	 * file must use exactly the same key names.
	 */
	public static final String AWSAccessKeyId 		    = "AWSAccessKeyId";
	public static final String AWSSecretKey 			= "AWSSecretKey";
	public static final String AWSCredentialFileLocation= "AWSCredentialFileLocation";
	public static final String AWSCredentialFileEncoding= "String";
	
	@Override
	public Command process(Command command) throws CliCommandoException {
		
		CommandConfig commandConfig = command.getCurrentCommandConfig();
		
		String fileName = null;
		
		// The file is consulted only when both parameters are declared but at least one has an
		// empty value, so values given directly take precedence over the file.
		if(isCredentialPresent(commandConfig) && (!awsCredentialsDefined (commandConfig)))
		{
			ParamConfig credentialFileNameParamConfig = commandConfig.getParameter(AWSCredentialFileLocation);
			
			if(credentialFileNameParamConfig == null)
			{
				// With no location parameter declared, the keys stay as given and nothing is
				// registered, because the second check below is skipped too.
				return command;
			}
				
			fileName = credentialFileNameParamConfig.getValue();

			// An empty location is skipped without error, and since a key is still empty the
			// registration below does not happen.
			if(StringUtils.notEmpty(fileName))
			{
				loadCredentials(commandConfig, fileName);
			}
		}
		
		// Evaluated after the load so keys just copied from the file are registered in this same
		// call; if a key is still empty, no SecurityKeys entry is added.
		if(	isCredentialPresent(commandConfig) && ( awsCredentialsDefined (commandConfig)))
		{
			loadSecretKeys(commandConfig);
		}
			
		return command;
	}
	
	/**
	 * True only when both key parameters are declared for this command; their values are not
	 * examined here.
	 */
	private boolean isCredentialPresent (CommandConfig commandConfig) 
	{
		Map<String,ParamConfig> pMap = commandConfig.getParameterMap();
		
		boolean defined = false;
		
		if ( pMap.containsKey(AWSSecretKey) && pMap.containsKey(AWSAccessKeyId))
		{
			defined = true;
		}
	
		return defined;
	}

	/**
	 * Both values must be non-empty; both ParamConfig objects are dereferenced, so callers run
	 * isCredentialPresent first.
	 */
	private boolean awsCredentialsDefined (CommandConfig commandConfig) {

		ParamConfig secretKeyParamConfig  = commandConfig.getParameter(AWSSecretKey);
		ParamConfig secretKeyIdParamConfig= commandConfig.getParameter(AWSAccessKeyId);
		
		return StringUtils.notEmpty(secretKeyParamConfig.getValue()) && StringUtils.notEmpty(secretKeyIdParamConfig.getValue());
	}
	
	
	/**
	 * Overwrites both parameters with the file's values, replacing whichever one already had a
	 * value; a null from loadCredentialFile means the file could not be opened or read and is
	 * reported as FILE_NOT_FOUND.
	 */
	private void loadCredentials(CommandConfig commandConfig, String fileName) {
		Properties credentials = loadCredentialFile(fileName);
		
		if(credentials != null)
		{
			String awsKey  = credentials.getProperty(AWSSecretKey);
			String awsKeyId= credentials.getProperty(AWSAccessKeyId);

			// Both properties must be present and non-empty; the error carries the file name and
			// what was read.
			if(StringUtils.isEmpty(awsKeyId) || StringUtils.isEmpty(awsKey))
			{
				throw new BadInputException(ErrorMessages.ErrorCode.BAD_CREDENTIALS_IN_FILE, fileName,awsKeyId, awsKey);
			}
						
			ParamConfig secretKeyParam = commandConfig.getParameter(AWSSecretKey);
			ParamConfig secretKeyIdParam = commandConfig.getParameter(AWSAccessKeyId);
				
			secretKeyParam.setValue(awsKey);
			secretKeyIdParam.setValue(awsKeyId);
			
			return;
		}
		
		throw new BadInputException(ErrorMessages.ErrorCode.FILE_NOT_FOUND, fileName);
	}
	
	/**
	 * Builds one SecurityKeys entry from the current values, with the input mode that
	 * InputModeSelectionPolicy picks from the two parameters' modes, secret key first.
	 */
	private void loadSecretKeys(CommandConfig commandConfig) {
		
		SelectionPolicy<ParamConfig.InputMode> inputModeSelector = new InputModeSelectionPolicy();
		
		ParamConfig secretKeyParam = commandConfig.getParameter(AWSSecretKey);
		String awsKey = secretKeyParam.getValue();
		ParamConfig secretKeyIdParam = commandConfig.getParameter(AWSAccessKeyId);
		String awsKeyId = secretKeyIdParam.getValue();
		
		ParamConfig.InputMode inputMode = inputModeSelector.select(new ParamConfig.InputMode[] {secretKeyParam.getInputMode(), secretKeyIdParam.getInputMode()});

		commandConfig.getSecurityKeys().add(new SecurityKeys(SecurityKeys.KeyType.AWS_KEYS, awsKey, awsKeyId, inputMode));
	}
	
	/**
	 * Returns null on any IOException, including a missing file, and the caller turns that into an
	 * error; the finally block closes the stream again and ignores failures, which also covers a
	 * load that throws.
	 */
	private Properties loadCredentialFile(String fileName) {
		
		Properties	properties = new Properties();	
		FileInputStream propIn = null;
		
        try {
            propIn = new FileInputStream(fileName);
            properties.load(propIn);
            propIn.close ();
            return properties;
        }catch (IOException e) {
        	return null;
        }
        finally{
        	if (propIn != null) try { propIn.close (); } catch (Exception ignore) {}
        }
	}
}
