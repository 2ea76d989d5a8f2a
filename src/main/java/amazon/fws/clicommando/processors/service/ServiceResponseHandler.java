package amazon.fws.clicommando.processors.service;

import amazon.fws.clicommando.exceptions.CliCommandoException;

/**
 * This interface is here to represent the data and routines that are absolutely
 * necessary, in order to communicate with the caller the amount of data about
 * the communication with the service. This may include the following types of information:
 * <br>0. Service call query (URL)
 * <br>1. Service call response
 * <br>2. Service call headers
 * <br>3. Debug information (e.g. stack trace)
 * <br>
 * It is based on the notion that <b>any</b> call to <b>any</b> service can
 * report this data. It is assumed that if a call to a service results in an
 * error, that this information is made available to the caller.
 * <br>The {@link ServiceCaller} interface is see as a contract that defines
 * the semantics that will be guaranteed by anyone calling to a service.
 */

public interface ServiceResponseHandler {

	/**
	 * Reutrns true if some sort of error has occurred.
	 * This requires the client and/or caller to make some judgment call
	 * about whether or not a <i>reply<i> from the service can even be
	 * considered an error.
	 */
	
	public boolean isError();
	
	/**
	 * Returns the query that was send to the service.
	 * The method should return <p>null</p> if the client code
	 * did not make it far enough into the process to query the
	 * service correctly.
	 * <br>
	 * This string should be considered <b>sensitive data</b>.
	 */
	
	public String getUrl();
	
	/**
	 * Returns header data of the service call. This data is clearly
	 * specific to what access protocol and access mode (i.e. HTTP
	 * vs. SOAP) was used to access the service.
	 */
	
	public String getHeader();

	/**
	 * Returns the response from the service.
	 * <br>
	 * This string should be considered <b>sensitive data</b>.
	 */
	
	public String getResponse();
	
	/**
	 * Returns container exception instance
	 * @return - instance of CliCommandoException containing all info. If not an error, returns null
	 */
	
	public CliCommandoException getException();
	
	/**
	 * Returns a string of close-matching "debug data". This might
	 * include a stack trace, or some sort of network status information,
	 * or system-related information. Once again, this is subordinant
	 * information to the more standard and expected data sets.
	 * <br>
	 * This string should be considered <b>sensitive data</b>.
	 */
	
	public String getDebugInfo();
	
}
