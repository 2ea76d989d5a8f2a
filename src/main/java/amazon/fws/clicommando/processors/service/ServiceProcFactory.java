package amazon.fws.clicommando.processors.service;

import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.exceptions.InternalErrorException;

import java.util.Map;

public class ServiceProcFactory {

	public ServiceProcFactory() { }
	
	/**
	 * This method instantiates the appropriate pre- or postprocessor
	 * to turn command line parsed information into a service call, to 
	 * post-process the service callt to handle Console-desired
	 * output.
	 * @param procClass - fully qualified name of the scaffold class.
	 * @param params
	 * @throws CliCommandoException
	 */
	public static ServiceScaffold getScaffold(String procClass, Map<String, String> params) 
	throws CliCommandoException {
		
		ServiceScaffold scaffold = null;
		
		try {
			// The class needs a public no-argument constructor. A class that loads but does not
			// implement ServiceScaffold leaves scaffold null and is reported below.
			Object instance = Class.forName(procClass).newInstance();
			if (instance instanceof ServiceScaffold)
				scaffold = (ServiceScaffold) instance;
		} catch (InstantiationException e) {
			throw new InternalErrorException("Failed to load " + procClass + ": \n" + e.getMessage());
		} catch (IllegalAccessException e) {
			throw new InternalErrorException("Failed to load " + procClass + ": \n" + e.getMessage());
		} catch (ClassNotFoundException e) {
			throw new InternalErrorException("Failed to load '" + procClass + "' - probably can't find it. Full msg:\n" + e.getMessage());
		}
		
		if (scaffold == null)
			throw new InternalErrorException("Failed to load scaffold: " + procClass);
		
		// Callers always receive a scaffold that has already been configured with params.
		scaffold.configureScaffold(params);
		
		return scaffold;
	}
	
}
