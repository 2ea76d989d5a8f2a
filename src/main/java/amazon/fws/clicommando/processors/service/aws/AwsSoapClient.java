package amazon.fws.clicommando.processors.service.aws;

import amazon.fws.clicommando.processors.service.ServiceCallConfig;
import amazon.fws.clicommando.soap.SoapClient;

/** 
 * SOAP client that signs its requests with {@link AwsSoapSigner}.
 */
public class AwsSoapClient extends SoapClient {

	public AwsSoapClient(ServiceCallConfig callConfig) {
		super(callConfig);
		// The AWS signer is installed as soon as the base constructor returns, before call() can
		// run.
		super.setSoapSigner(new AwsSoapSigner());
	}
}
