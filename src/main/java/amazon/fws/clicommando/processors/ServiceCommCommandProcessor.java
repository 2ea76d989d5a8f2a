package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.processors.service.ServiceProcFactory;
import amazon.fws.clicommando.processors.service.ServiceScaffold;
import amazon.fws.clicommando.util.StringUtils;

import java.util.Map;

/**
 * Handles the URL for the service. The flow is:
 * 
 * If a service url is specified as a parameter it will always be used
 * as the URL for the service. 
 * 
 * If no parameter value is specified then the url from the processor
 * configuration is used.
 */
public class ServiceCommCommandProcessor implements CommandProcessor{
  public static final String SERVICE_URL_CONFIG_TAG = "url";
  public static final String SERVICE_URL_PARAM = "ServiceUrl";

  /**
   * The CommandConfig must define the processor class, which is used to
   * obtain the ServiceScaffold that handles the command's parameters.
   */
  public Command process(Command command) throws CliCommandoException {
    CommandConfig commandConfig = command.getCurrentCommandConfig();
    String procClass = commandConfig.getProcessor().getClassName();
    Map<String, String> procConfig = commandConfig.getProcessor().getConfigMap();
    // With no config map, or no "url" entry in it, the ServiceUrl parameter is never consulted and
    // the scaffold gets the map unchanged.
    if (procConfig != null ) {
      if (procConfig.get(SERVICE_URL_CONFIG_TAG) != null) {
        // The resolved URL is written back into the shared config map, so the scaffold built below
        // and any later reader of this map see the parameter value instead of the configured one.
        procConfig.put(SERVICE_URL_CONFIG_TAG, setupUrl(procConfig.get(SERVICE_URL_CONFIG_TAG), commandConfig));
      }
    }
    
    // The scaffold is created after the URL is resolved so that it is built from the final map.
    ServiceScaffold scaf = ServiceProcFactory.getScaffold(procClass, procConfig);
    scaf.processParameterMap(command);
    return command;
  }
  
  
  /**
   * determine url in following order :
   * if param is not null or empty return it
   * otherwise return the configured url
   */
  private String setupUrl(String url, CommandConfig commandConfig) {
    String serviceUrl = commandConfig.getParameter(SERVICE_URL_PARAM).getValue();
    // An empty or null ServiceUrl value falls back to the configured URL; any non-empty value
    // wins.
    return StringUtils.notEmpty(serviceUrl)?serviceUrl:url;

  }
  

}
