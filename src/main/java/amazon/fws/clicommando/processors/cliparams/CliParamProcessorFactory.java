package amazon.fws.clicommando.processors.cliparams;

import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;

/**
 * A factory method to construct an instance of the correct COpt processor that will be used
 * to pre-process one option.
 * 
 *
 */
public class CliParamProcessorFactory {

  /**
   * creates a new CliParamProcessor
   * @return a processor
   * @throws ConfigurationErrorException if the pc is null or no implementation exists
   */
  public static CliParamProcessor create(ParamConfig pc, String[] commandLineArgs) {
    CliParamProcessor cliParamProcessor = null;
    
    if (pc == null) {
      throw new ConfigurationErrorException(" Null argument for ParamConfig");
    }
    // Each parameter type maps to exactly one processor; a type with no case here is a
    // configuration error.
    switch (pc.getType()) {
      case ARGUMENT:
        cliParamProcessor =  new ArgumentCliParamProcessor(pc,commandLineArgs);
        break;
      case ARGUMENTS_LIST:
        cliParamProcessor = new ArgumentsCliParamProcessor(pc,commandLineArgs);
        break;
      case MULTIPLE:
        cliParamProcessor = new MultipleCliParamProcessor(pc,commandLineArgs);
        break;
      case SIMPLE:
        cliParamProcessor =  new SimpleCliParamProcessor(pc,commandLineArgs);
        break;
      case SWITCH:
        cliParamProcessor =  new SwitchCliParamProcessor(pc,commandLineArgs);
        break;
      case MAP:
        cliParamProcessor =  new MapCliParamProcessor(pc,commandLineArgs);
        break;     
      default:
        throw new ConfigurationErrorException("No implementation for: " + pc.getType().name());        
    }    
    return cliParamProcessor; 
  }

}
