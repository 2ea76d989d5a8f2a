package amazon.fws.clicommando.processors.service.aws;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.processors.service.HttpServiceResponseHandler;
import amazon.fws.clicommando.processors.service.ServiceCallConfig;
import amazon.fws.clicommando.security.SecurityKeys;
import amazon.fws.clicommando.soap.SoapClient;
import amazon.fws.clicommando.util.ConsoleOutputControl;

/**
 * Calls an AWS service over SOAP, signing with the configured
 * certificate and private key.
 */
public class AwsSoapCaller extends AwsServiceCaller {
	
	/***********************************************************************
	 * CONSTANTS
	 **********************************************************************/
	
	public static final String EC2_CERT_FILE_PARAM = "EC2CertFile";
	public static final String EC2_PRIVATE_KEY_FILE_PARAM = "EC2PrivateKeyFile";
	
	/***********************************************************************
	 * METHODS
	 **********************************************************************/
	
	public AwsSoapCaller(ServiceCallConfig awsCallConfig) {
		this.awsCallConfig = awsCallConfig;
	}
	
	public void call(Command command) {
		
		// disable console output while the SOAP call runs, since the SOAP library
		// writes outgoing communication to the console
		ConsoleOutputControl.consoleStdout(false);
		// Both streams are switched off before the try, and the finally block always switches both
		// back on, even if loading keys, signing or the call throws. They end up enabled whatever
		// their earlier state.
		ConsoleOutputControl.consoleStderr(false);
		try {
			CommandConfig commandConfig = command.getCurrentCommandConfig();
			// Must run before the client is built, because the client is constructed from the
			// config that now carries the key references.
			loadSoapData(commandConfig);
			// awsCallConfig may have changed due to security, so reloading it
			SoapClient soapClient = new AwsSoapClient(awsCallConfig);
			soapClient.call();
			// Set only after soapClient.call() returns. If the call throws, the request text and
			// handler stay null and isError reports true.
			awsRequestUrl = awsCallConfig.getServiceUrl() + "\n\nBEGIN SOAP request:\n" + soapClient.getRequestBody() + "\nEND SOAP request";
			responseHandler = new HttpServiceResponseHandler(awsCallConfig.getServiceUrl(), "POST", soapClient.getHttpStatusCode(),
					soapClient.getResponseHeader(), soapClient.getResponseBody(), command);
		} finally {
			ConsoleOutputControl.consoleStdout(true);
			ConsoleOutputControl.consoleStderr(true);
		}
	}

	// copies the first certificate/private key pair into the call config
	private void loadSoapData(CommandConfig commandConfig) {
		// Copies only the first certificate/private key pair. If there is none, the config's key
		// references are left unchanged.
		for (SecurityKeys keys : commandConfig.getSecurityKeys()) {
			if (keys.getKeyType() == SecurityKeys.KeyType.CERT_PRIVATE_KEY) {
				awsCallConfig.setPublicSecretReference(keys.getPublicKey());
				awsCallConfig.setPrivateSecretReference(keys.getPrivateKey());
				return;
			}
		}
	}

}
