/*
 * Shared base for the query and SOAP callers: each subclass sets the call config, and its call()
 * records a printable request in awsRequestUrl and the outcome in responseHandler. The response,
 * header, exception and debug accessors read through that handler and return null while it is
 * unset.
 */
package amazon.fws.clicommando.processors.service.aws;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.processors.service.HttpServiceResponseHandler;
import amazon.fws.clicommando.processors.service.ServiceCallConfig;
import amazon.fws.clicommando.processors.service.ServiceCaller;
import amazon.fws.clicommando.processors.service.ServiceResponseHandler;

/**
 * An abstract class that represents some top-level, shared characteristics of
 * AWS service calls.
 */

public abstract class AwsServiceCaller implements ServiceCaller {

	/***********************************************************************
	 * DATA FIELDS
	 **********************************************************************/
	
	protected ServiceCallConfig awsCallConfig = null;
	/**
	 * Stays null when call() throws before a response is read, as in AwsQueryCaller's catch
	 * blocks; isError then reports true.
	 */
	protected ServiceResponseHandler responseHandler = null;
	/**
	 * Not just a URL: for POST and SOAP calls it also holds the request body between BEGIN and END
	 * markers, so getUrl and getRequest return sensitive data.
	 */
	protected String awsRequestUrl = null;

	/***********************************************************************
	 * METHODS
	 **********************************************************************/
	
	
	public String getRequest() {
		return getUrl();
	}

	
	public String getResponse() {
		return responseHandler == null ? null : responseHandler.getResponse();
	}

	
	public String getUrl() {
		return awsRequestUrl;
	}
	
	
	public CliCommandoException getException() {
		return responseHandler == null ? null : responseHandler.getException();
	}

	
	public boolean isError() {
		return responseHandler == null ? true : responseHandler.isError();
	}
	
	/**
	 * Delegates to HttpServiceResponseHandler.sanitizeURL and keeps no state of its own.
	 */
	public String sanitizeUrl(String url, Command command) {
		return HttpServiceResponseHandler.sanitizeURL(url, command);
	}
	
	
	public String getDebugInfo() {
		return responseHandler == null ? null : responseHandler.getDebugInfo();
	}
	
	
	public String getHeader() {
		return responseHandler == null ? null : responseHandler.getHeader();
	}

}
