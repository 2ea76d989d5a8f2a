package amazon.fws.clicommando.processors.service;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.security.SelfSignedSSLSupport;
import amazon.fws.clicommando.security.VerifyHostnameAgainstCertificate;

/**
 * 
 * Abstract class that provides the base behavior for service scaffold classes.
 *
 */
public abstract class AbstractScaffoldCallProcessor {

    protected ServiceCallConfig awsCallConfig;
    
    /**
     * Calls the service and then stores the results back into the
     * CommandConfig. Errors are thrown as exceptions.
     * 
     * @param serviceCaller
     * @param command
     */
    protected void callService(ServiceCaller serviceCaller, Command command) {
        // The trust manager chosen here is undone in the finally block by the same branch, so a
        // failed call does not leave it installed.
        try {
            if( awsCallConfig.getSslEncryptionOnly() ) {
                SelfSignedSSLSupport.setHttpsTrustManager(true);
            } else {
                VerifyHostnameAgainstCertificate.setHttpsTrustManager(true,  awsCallConfig);
            }
            serviceCaller.call(command);
            if (serviceCaller.isError()) {
                // ServiceCaller reports failure through isError rather than by throwing, so the
                // stored exception is rethrown here.
                throw serviceCaller.getException();
            }
        } finally {
            if( awsCallConfig.getSslEncryptionOnly() ) {
                SelfSignedSSLSupport.setHttpsTrustManager(false);
            } else {
                VerifyHostnameAgainstCertificate.setHttpsTrustManager(false, awsCallConfig);
            }
            // Runs even when the call failed, so the response, headers and URL of a failed call
            // still reach the CommandConfig.
            loadResultsIntoCommandConfig(serviceCaller, command.getCurrentCommandConfig());
        }

    }

    /**
     * Loads the results from ServiceCaller's getters into the CommandConfig setters.
     * 
     * @param serviceCaller
     * @param commandConfig
     */
    protected void loadResultsIntoCommandConfig(ServiceCaller serviceCaller, CommandConfig commandConfig) {
        commandConfig.setResponse(serviceCaller.getResponse());
        commandConfig.setResponseHeaders(serviceCaller.getHeader());
        commandConfig.setRequestUrl(serviceCaller.getUrl());
    }
}
