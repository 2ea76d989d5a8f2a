package amazon.fws.clicommando.processors.service.aws;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.processors.service.ServiceCallConfig;
import amazon.fws.clicommando.security.SecurityKeys;

/**
 * Returns a SOAP caller when the first configured keys are a certificate
 * and private key, otherwise a query caller.
 */

public class AwsServiceCallerFactory {
	
	public static AwsServiceCaller getInstance(Command command, ServiceCallConfig awsCallConfig) {
		
		// Credentials are checked first. Only the first key entry decides the caller type; later
		// entries are ignored here.
		if (!command.getCurrentCommandConfig().isCredentialsConfigured())
			throw new BadInputException(ErrorMessages.ErrorCode.NO_CREDENTIALS_PROVIDED);
			
		if (command.getCurrentCommandConfig().getSecurityKeys()
			.get(0).getKeyType() == SecurityKeys.KeyType.CERT_PRIVATE_KEY)
			return new AwsSoapCaller(awsCallConfig);

		else
			return new AwsQueryCaller(awsCallConfig);
	}

}
