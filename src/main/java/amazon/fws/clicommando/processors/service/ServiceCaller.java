package amazon.fws.clicommando.processors.service;

import amazon.fws.clicommando.Command;

/**
 * This interface marks out classes that make use of the
 * data in ServiceCallConfig when actually calling a service.
 * Services can be accessed in different ways (e.g. SOAP query vs.
 * AWS query vs. REST), so different code paths are inherent in the
 * architecture of a service caller.
 */

public interface ServiceCaller extends ServiceResponseHandler {

	/**
	 * Generic call() is allowed to throw an exception based upon
	 * encountering an Amazon service failure, incorrect or missing
	 * credentials, expired credentials, etc... any sort of access
	 * issue.
	 * 
	 * @param command
	 */
	public void call( Command command );
}
