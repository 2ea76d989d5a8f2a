/*
 * Base class for handlers that tie one configured parameter to the command line. Each subclass
 * first adds its options to a shared Commons CLI Options set in loadOptions, then, once the line
 * is parsed, copies values back into its ParamConfig in loadValuesFromCommandLine.
 */
package amazon.fws.clicommando.processors.cliparams;

import amazon.fws.clicommando.config.OptionConfig;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.util.StringUtils;

import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Options;

/**
 * The Cli processor class.
 * 
 * 
 */
public abstract class CliParamProcessor {
  
  /**
   * The parameter this processor fills in; subclasses write parsed values into it.
   */
  protected ParamConfig paramConfig;
  /**
   * A copy of the raw arguments, which subclasses scan for positional values; it stays null when
   * none are given.
   */
  protected String[] commandLineArgs = null;
    
  public CliParamProcessor(ParamConfig paramConfig, String[] commandLineArguments) {
    this.paramConfig = paramConfig;
    if (commandLineArguments != null)
      this.commandLineArgs = commandLineArguments.clone();  
  }  
  
  public abstract void loadOptions(Options options) throws CliCommandoException;
  
  public abstract void loadValuesFromCommandLine(CommandLine line) throws CliCommandoException;
  
  protected void validateOptions(List<OptionConfig> optionConfigList) throws CliCommandoException{
	  // An empty option list throws before any option is checked.
	  if( optionConfigList.size() == 0){
		  throw new ConfigurationErrorException("Empty option list for parameter: " + paramConfig.getName());
	  }
	  for (OptionConfig optionConfig : optionConfigList) {
	      StringUtils.validateAtLeastOneNotEmpty(optionConfig.getShortOpt(), optionConfig.getLongOpt());
	  }	  
  }
  
  /**
   * get the used option name (short and/or long) from the command line arguments
   */
  protected String getUsedOptionName(CommandLine line, OptionConfig optionConfig){
    String name;

    // The long name is tried first, so "--Url x" gives "Url", while "-u x" for short name "u"
    // gives "u".
    name = optionConfig.getLongOpt();
    if (name != null &&
    		line.hasOption(name)) {
        return name;
    }
    // else - try the short opt
    name = optionConfig.getShortOpt();
    if (name != null &&
    		line.hasOption(name)) {
        return name;
    }   	
  	return null;
  }
  
  public void setIfParamIsSpecifiedOnCommandLine(CommandLine line){
    // Only the first option decides, and the flag is set to false when it is absent, so each call
    // reflects only the given line.
    OptionConfig op = paramConfig.getFirstOption();
    String usedOptionName = getUsedOptionName(line,op);
    if(usedOptionName!= null)
      paramConfig.setIsSpecified(true);
    else
      paramConfig.setIsSpecified(false);
  }

}
