package amazon.fws.clicommando.processors.cliparams;

import amazon.fws.clicommando.config.OptionConfig;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;

import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;

/**
 * Implements:
 * prog [<value>//optional] where val is optional
 * 
 * To make optional arg invocation work command line must contain a non-null value following the switch
 * 
 *
 */
public class ArgumentCliParamProcessor extends CliParamProcessor {

  
  /**
   * Zero-based position of this parameter's bare value among the words that follow the command
   * name.
   */
  private int index;

  
  public ArgumentCliParamProcessor(ParamConfig paramConfig, String[] commandLineArguments) {
    super(paramConfig, commandLineArguments);    
  }

  /**
   * the argument may optionally have a value tied to it. if not, the value is assumed to appear
   * immediately next in the command line.
   */
  
  @Override
  public void loadOptions(Options options) throws CliCommandoException {
    List<OptionConfig> optionConfigList = paramConfig.getOptions();
    validateOptions(optionConfigList);
    
    //ArgumentCLI param can have only single Option
    OptionConfig optionConfig = optionConfigList.get(0);  
    // A negative index stops configuration here, before any option is registered.
    setIndex(optionConfig);
    
    // Without an optional value the switch must be followed by an argument; with one, the argument
    // may be omitted and the default is used.
    if( optionConfig.getOptionalValue() == null ){
    	OptionBuilder.withLongOpt(optionConfig.getLongOpt());
      OptionBuilder.isRequired(false);
      OptionBuilder.hasArg();
      options.addOption(OptionBuilder.create(optionConfig.getShortOpt()));          
    }
    else{
    	OptionBuilder.withLongOpt(optionConfig.getLongOpt());
      OptionBuilder.isRequired(false);
      OptionBuilder.hasOptionalArg();
      options.addOption(OptionBuilder.create(optionConfig.getShortOpt()));        	
    }

  }

  @Override
  public void loadValuesFromCommandLine(CommandLine line) throws CliCommandoException {
    //ArgumentCLI param can have only single Option
    OptionConfig optionConfig = paramConfig.getFirstOption();  
    String specifiedOptionName = getUsedOptionName(line, optionConfig);
    String paramValue = null;
    
    // if used with arguments - and the user has suppied a new value,use that value instead of the default value
    if (specifiedOptionName != null) {
      paramValue = line.getOptionValue(specifiedOptionName);  
      
      // in case no value was specified in the command line, try the default value
      if (paramValue == null) {
        // The switch was given with no value, so the configured optional value is used.
        paramValue = optionConfig.getOptionalValue();
      }
    }
    else {
      // Without the switch the value is taken from its position on the command line.
      paramValue = getArgument();
    }
    
    // A null value leaves any value already set on the parameter unchanged.
    if (paramValue != null)
      paramConfig.setValue(paramValue);
  }
  

  /**
   * store the index configured for this switch.
   * @throws ConfigurationErrorException if the index is negative
   */
  private void setIndex(OptionConfig optionConfig) {
    index = optionConfig.getIndex();
    if (index < 0) {
      throw new ConfigurationErrorException ("Illegal index number: " + optionConfig.toString());
    }

  }

  /**
   * get the index assigned to this switch
   */
  private int getIndex() {
    return index;
  }
  
  private String getArgument() {
    String retArg = null;
    
    // if the arg on the command line is a valid command arg it is assumed to be the value for this
    // arg. However, it must not appear before any other args.  if it does return null
    int argNum = getIndex()+1;
    if (commandLineArgs.length > argNum) {
      // Every word from position 1 through argNum must not begin with "-"; one switch before or at
      // the position means no positional value.
      for (int i = 1; i <= argNum; i++) {
        String arg = commandLineArgs[i];   
        if (arg.startsWith("-")) {
          return null;
        }        
      }

      return commandLineArgs[argNum];
    }
    return retArg;  
  }

}
