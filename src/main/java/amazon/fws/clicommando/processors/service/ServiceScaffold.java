package amazon.fws.clicommando.processors.service;

import amazon.fws.clicommando.Command;

import java.util.Map;

/**
 * This interface marks out classes that are considered to be
 * pre- or postprocessors to the actual calling of a service.
 * It is suggested that all convenience methods for pre- and
 * post-processing be allowed to live and coalesced within the
 * service call scaffolding.
 */

public interface ServiceScaffold {

	/**
	 * This method pulls service configuration information out
	 * of a service config file, primarily using a key-value pair
	 * specification.
	 * <br>Implementors should code into this interface service-specific
	 * tag strings to the generically retrieved key-value pairs.
	 * @param params
	 */
	
	public void configureScaffold(Map<String, String> params);
	
	/**
	 * This method collates the parameter data from
	 * the command line interface object Command. This data
	 * will be used in subsequent call processing routines.
	 * @param command
	 */
	
	public void processParameterMap( Command command );
	
}
