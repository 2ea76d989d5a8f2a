package amazon.fws.clicommando.processors.cliparams;

import amazon.fws.clicommando.config.OptionConfig;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.CliCommandoException;

import java.util.List;
import java.util.Vector;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Options;

/**
 * Implements: prog [<value>...//optional] This class allows arguments to be listed ad the end of a prog's
 * arg list without switches to identify them. It is a Multiple, but if switches 
 * are used their values are taken as for a Multiple.
 * 
 * 
 */
public class ArgumentsCliParamProcessor extends MultipleCliParamProcessor {

  public ArgumentsCliParamProcessor(ParamConfig paramConfig, String[] commandLineArguments) {
    super(paramConfig, commandLineArguments);
  }

  /**
   * options are loaded in the same way as for a multiple parameter.
   */
  @Override
  public void loadOptions(Options options) throws CliCommandoException {
    super.loadOptions(options);
  }

  /**
   * get multiple values from cli . The values passed through the arguments support pattern :
   * $ <cmd> <arg 1> <arg 2> ..
   * Supplying the same list of arg values through multiple options is also supported. Configuration.xml
   * must define options corresponding to each argument.
   * $ <cmd> -x <arg 1> -y <arg 2> ...
   */
  @Override
  public void loadValuesFromCommandLine(CommandLine line) throws CliCommandoException {
    OptionConfig optionConfig = paramConfig.getFirstOption();
    String specifiedOptionName = getUsedOptionName(line, optionConfig);

    // if the option(s) is (are) not used, then assume the arguments to reside at the end
    // of the prog command line
    if (specifiedOptionName != null) {
      super.loadValuesFromCommandLine(line);
    } else {
      // Without the switch every word after the command name is taken, up to the first one
      // starting with "-".
      paramConfig.setValues(getAllArguments());
    }
  }

  private String[] getAllArguments() {
    List<String> args = new Vector<String>();
    String arg;
    for (int i = 1; i < commandLineArgs.length; i++) {
      arg = commandLineArgs[i];
      if (arg.startsWith("-")) {
        break;
      }
      args.add(arg);
    }
    // An empty list gives null rather than an empty array.
    if (args.size() == 0) {
      return null;
    }
    return args.toArray(new String[args.size()]);
  }

}
