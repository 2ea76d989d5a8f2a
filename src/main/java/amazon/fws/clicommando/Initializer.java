package amazon.fws.clicommando;

import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.config.importer.ImportCommand;
import amazon.fws.clicommando.config.importer.XmlImport;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.exceptions.InternalErrorException;
import amazon.fws.clicommando.exceptions.ServiceAccessException;
import amazon.fws.clicommando.exceptions.ServiceErrorException;
import amazon.fws.clicommando.exceptions.ServiceExecutionException;
import amazon.fws.clicommando.exceptions.UnknownErrorException;
import amazon.fws.clicommando.exceptions.UserAbortedException;
import amazon.fws.clicommando.files.ByExtensionFilesBrowser;
import amazon.fws.clicommando.files.FilesBrowser;
import amazon.fws.clicommando.files.JarFileUtils;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.processors.Argv0CommandProcessor;
import amazon.fws.clicommando.processors.CommandProcessor;
import amazon.fws.clicommando.processors.ConfirmationCommandProcessor;
import amazon.fws.clicommando.processors.CustomParamCommandProcessor;
import amazon.fws.clicommando.processors.DefaultCommandProcessor;
import amazon.fws.clicommando.processors.EncodeCommandProcessor;
import amazon.fws.clicommando.processors.EnvVarCommandProcessor;
import amazon.fws.clicommando.processors.ExecutionControlCommandProcessor;
import amazon.fws.clicommando.processors.LoadAWSCredentialFileCommandProcessor;
import amazon.fws.clicommando.processors.LoadCertPKFilesCommandProcessor;
import amazon.fws.clicommando.processors.MapValidatorCommandProcessor;
import amazon.fws.clicommando.processors.OutputFormatCommandProcessor;
import amazon.fws.clicommando.processors.ParameterMergeCommandProcessor;
import amazon.fws.clicommando.processors.ParametersValidatorCommandProcessor;
import amazon.fws.clicommando.processors.PosixCliCommandProcessor;
import amazon.fws.clicommando.processors.ReferenceLoaderCommandProcessor;
import amazon.fws.clicommando.processors.ServiceCommCommandProcessor;
import amazon.fws.clicommando.processors.SetSecurityKeysCommandProcessor;
import amazon.fws.clicommando.processors.StdInCommandProcessor;
import amazon.fws.clicommando.processors.output.ResultPrinter;
import amazon.fws.clicommando.util.HelpUtils;
import amazon.fws.clicommando.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * CliCommando initializer.
 */
public class Initializer {

  /** Store the system's default locale. */
  public static Locale DEFAULT_LOCALE = Locale.getDefault();

  /** Possible exit states and values. */
  private enum ExitStatus {
    /**
     * INTERNAL_ERROR and UNKNOWN_ERROR both map to 99, so the exit code alone cannot tell them
     * apart.
     */
    OK(0),
    BAD_INPUT(1),
    USER_ABORTED(2),
    INTERNAL_ERROR(99),
    SERVICE_ERROR(30),
    SERVICE_ACCESS_ERROR(31),
    SERVICE_EXECUTION_ERROR(32),
    UNKNOWN_ERROR(99),
    CANNOT_CREATE_ERROR_MESSAGE(100);
    private int exitStatus;
    ExitStatus(int status) { this.exitStatus = status; }
    public int getExitStatus() {return exitStatus; }
  }

  /**
   * Stays OK unless processCommandLine catches an exception. exit() reports whatever the last call
   * left here.
   */
  private ExitStatus exitStatus = ExitStatus.OK;

  /** Store the result Command object after processing. */
  private Command resultCommand;

  /**
   * Get the result Command object after processing.
   * 
   * @return the resultCommand
   */
  public Command getResultCommand() {
    return resultCommand;
  }

  /**
   * Process a command-line using the command configurations found in the default JAR.
   * 
   * @param commandLine
   *          the command-line arguments.
   */
  public void processCommandLine(String[] commandLine) {
    // The config and help root is the JAR this class runs from. Both paths are empty, so configs
    // and help are searched from the JAR root.
    String jarName = JarFileUtils.getJarFile(Initializer.class).getName();
    processCommandLine(commandLine, jarName, jarName);
  }

  /**
   * Runs the command line with the configurations of the running JAR and exits with its status.
   */
  public static void main(String[] args) {
    Initializer initializer = new Initializer();
    initializer.processCommandLine(args);
    initializer.exit();
  }

  /**
   * Process a command-line given the command configurations
   * 
   * @param commandLine
   *          the command-line arguments.
   * @param configPathRoot
   *          the configuration path root. Can be the path to a JAR file or to a directory.
   * @param configPath
   *          the configuration path. The directory inside the configPathRoot to use as the root of command configs.
   * @param helpPathRoot
   *          the help path root. Can be the path to a JAR file or to a directory.
   * @param helpPath
   *          the help path. The directory inside the helpPathRoot to use as the root of help text.
   */
  public void processCommandLine(String[] commandLine, String configPathRoot, String configPath, String helpPathRoot, String helpPath) {
    processCommandLine(commandLine, new XmlImport(), configPathRoot, configPath, helpPathRoot, helpPath);
  }

  /**
   * Process a command-line given the command configurations
   * 
   * @param commandLine
   *          the command-line arguments.
   * @param configPathRoot
   *          the configuration path root. Can be the path to a JAR file or to a directory.
   * @param helpPathRoot
   *          the help path root. Can be the path to a JAR file or to a directory.
   */
  public void processCommandLine(String[] commandLine, String configPathRoot, String helpPathRoot) {
    processCommandLine(commandLine, new XmlImport(), configPathRoot, "", helpPathRoot, "");
  }

  /**
   * Process a command-line given the command configurations
   * 
   * @param commandLine
   *          the command-line arguments.
   * @param importer
   *          the command importer to use to import Command objects.
   * @param configPathRoot
   *          the configuration path root. Can be the path to a JAR file or to a directory.
   * @param configPath
   *          the configuration path. The directory inside the configPathRoot to use as the root of command configs.
   * @param helpPathRoot
   *          the help path root. Can be the path to a JAR file or to a directory.
   * @param helpPath
   *          the help path. The directory inside the helpPathRoot to use as the root of help text.
   */
  public void processCommandLine(String[] commandLine, ImportCommand importer, String configPathRoot, String configPath, String helpPathRoot, String helpPath) {
    Exception errorCase = null;
    String usage = "";
    try {
      runProcess(commandLine, importer, configPathRoot, configPath, helpPathRoot, helpPath);
    } catch (BadInputException bie) {
      exitStatus = ExitStatus.BAD_INPUT;
      errorCase = bie;
      usage = getUsage();
    } catch (UserAbortedException uae) {
      exitStatus = ExitStatus.USER_ABORTED;
      errorCase = uae;
    } catch (ServiceErrorException see) {
      exitStatus = ExitStatus.SERVICE_ERROR;
      // Usage text is added only for these two service error codes. Other service errors print
      // just the message.
      if (see.getErrorCode() == ErrorMessages.ErrorCode.BAD_REQUEST || see.getErrorCode() == ErrorMessages.ErrorCode.SERVICE_NOT_FOUND) {
        usage = getUsage();
      }
      errorCase = see;
    } catch (ServiceExecutionException see) {
      exitStatus = ExitStatus.SERVICE_EXECUTION_ERROR;
      errorCase = see;
    } catch (ServiceAccessException see) {
      exitStatus = ExitStatus.SERVICE_ACCESS_ERROR;
      errorCase = see;
    } catch (CliCommandoException cce) {
      exitStatus = ExitStatus.INTERNAL_ERROR;
      errorCase = cce;
    } catch (Exception e) {
      exitStatus = ExitStatus.UNKNOWN_ERROR;
      // Building the wrapper may itself throw. In that case the original exception is kept and the
      // exit code becomes 100, so a message can still be printed.
      try { errorCase = new UnknownErrorException(e); }
      catch (Exception x) {
        exitStatus = ExitStatus.CANNOT_CREATE_ERROR_MESSAGE;
        errorCase = e;
      }
    } catch (Throwable t) {
      // Errors that are not Exceptions propagate unchanged. errorCase stays null, so the finally
      // block prints nothing and exitStatus keeps its previous value.
      throw t;
    } finally {
      if (errorCase != null) {
        // getShowXml returns null unless the display method is XML, and swallows its own failures.
        // In XML mode the error is written to stdout as XML instead of the plain message on
        // stderr.
        String showXmlString = getShowXml(resultCommand, errorCase);
        if (StringUtils.isEmpty(showXmlString)) {
          // The request URL is printed only when the command name is a configured command or
          // alias.
          if (resultCommand != null && (resultCommand.getCommandConfigMap().containsKey(resultCommand.getCommand()) || resultCommand.getCommandAliasMap().containsKey(resultCommand.getCommand()))) {
            printRequest(resultCommand);
          }
          printDebugInfo(resultCommand, errorCase);
          String err = StringUtils.formatTextColumn(errorCase.getMessage(), "", true);
          String commandName = resultCommand == null ? "" : resultCommand.getCommand();
          // The message is prefixed with "name: " only when the current command config resolves.
          // Otherwise the bare message is printed.
          commandName = !StringUtils.isEmpty(commandName) && isValidCommandConfigFor(resultCommand) ? commandName + ": " : "";
          System.err.println(commandName + err);
          System.err.println(usage);
        } else {
          printDebugInfo(resultCommand, errorCase);
          System.out.println((showXmlString == null ? "" : showXmlString));
        }
      }

    }
  }

  /**
   * Get the command usage for the result command, if one is available.
   */
  private String getUsage() {
    String usage = "";
    // Empty unless a current command config resolves. The result reads "Usage:", the synopsis,
    // then a hint to run "<name> --help".
    if (resultCommand != null && isValidCommandConfigFor(resultCommand) && resultCommand.getCurrentCommandConfig() != null) {
      usage = "Usage:\n" + HelpUtils.getSynopsis(resultCommand.getCurrentCommandConfig()) + "\nFor more information and a full list of options, run \""
          + resultCommand.getCurrentCommandConfig().getName() + " --help\"";
    }
    return usage;
  }

  /**
   * Process a command-line given the command configurations
   * 
   * @param commandLine
   *          the command-line arguments.
   * @param importer
   *          the command importer to use to import Command objects.
   * @param configPathRoot
   *          the configuration path root. Can be the path to a JAR file or to a directory.
   * @param configPath
   *          the configuration path. The directory inside the configPathRoot to use as the root of command configs.
   * @param helpPathRoot
   *          the help path root. Can be the path to a JAR file or to a directory.
   * @param helpPath
   *          the help path. The directory inside the helpPathRoot to use as the root of help text.
   *          
   */
  void runProcess(String[] commandLine, ImportCommand importer, String configPathRoot, String configPath, String helpPathRoot, String helpPath) {
    // Cleared first so that, if the import throws, the finally block in processCommandLine sees
    // null and not a Command left over from an earlier call.
    resultCommand = null;
	
	// Load command configuration(s)
    resultCommand = importer.importCommandFrom(configPathRoot, configPath);

    // Set the command line arguments
    resultCommand.setCommandLineArgs(commandLine);
    // Provide the help path roots to the Command
    resultCommand.setHelpPathRoot(helpPathRoot);
    resultCommand.setHelpPath(helpPath);

    // Set the importer used
    resultCommand.setImporter(importer);

    // Load property file, if available
    loadProperties(configPathRoot, configPath, resultCommand.getProperties());

    // Initialize pre- and main- processors
    List<CommandProcessor> preProcessors = new ArrayList<CommandProcessor>();
    List<CommandProcessor> processors = new ArrayList<CommandProcessor>();

    // Initialize the execution controller (which needs to be outside of
    // pre-processors in order to enable iterations)
    ExecutionControlCommandProcessor executionController = new ExecutionControlCommandProcessor();

    // Add pre-processors
    preProcessors.add(new Argv0CommandProcessor());
    preProcessors.add(new DefaultCommandProcessor());
    preProcessors.add(new EnvVarCommandProcessor());
    preProcessors.add(new PosixCliCommandProcessor());
    preProcessors.add(new ReferenceLoaderCommandProcessor());
    preProcessors.add(new ParameterMergeCommandProcessor());
    preProcessors.add(new CustomParamCommandProcessor());
    preProcessors.add(new LoadAWSCredentialFileCommandProcessor());
    preProcessors.add(new LoadCertPKFilesCommandProcessor());
    preProcessors.add(new SetSecurityKeysCommandProcessor());
    preProcessors.add(new MapValidatorCommandProcessor());
    preProcessors.add(new ParametersValidatorCommandProcessor());
    preProcessors.add(new StdInCommandProcessor());
    preProcessors.add(new EncodeCommandProcessor());
    preProcessors.add(new ConfirmationCommandProcessor());

    // Add processors
    processors.add(new ServiceCommCommandProcessor());
    processors.add(new OutputFormatCommandProcessor());

    // Run through the pre-processors
    for (CommandProcessor proc : preProcessors) {
      // Each processor may return a different Command, so the result is reassigned and later
      // processors see earlier changes. The list order is the processing order. If one throws,
      // resultCommand still holds the last returned Command, and error reporting uses it.
      resultCommand = proc.process(resultCommand);
    }

    // Process the result command
    Command command;
    while (true) {
      // The execution controller sits outside the pre-processor list so it can run once per
      // iteration. The loop ends as soon as the returned command reports no further iteration.
      command = executionController.process(resultCommand);

      if (!command.iterate()) break;
      // The delay is passed to Thread.sleep, so it is in milliseconds. An interrupt while waiting
      // is reported as a user abort, giving exit status 2.
      if (command.getIterationDelay() != null) try { Thread.sleep(command.getIterationDelay().longValue()); }
      catch(InterruptedException ie) { throw new UserAbortedException(ErrorMessages.ErrorCode.ABORTING_COMMAND, command.getCurrentCommandConfig().getName()); }

      // Run through the main processors
      for (CommandProcessor proc : processors) {
        resultCommand = proc.process(resultCommand);
      }
    }

    // Keep iterating until the command reports no further iterations
    while (resultCommand.iterate());

  }

  /**
   * Finds and loads a property file from the config directory if available.
   * 
   * @param configPathRoot
   *          The root path.
   * @param configPath
   *          The path where to search.
   * @param properties
   *          The properties
   */
  private void loadProperties(String configPathRoot, String configPath, Properties properties) {
    FilesBrowser propertyFiles = new ByExtensionFilesBrowser(configPathRoot, configPath, "properties");

    // Every matching .properties file is loaded into the same Properties object. Where keys
    // repeat, the file loaded later wins, so the browser's iteration order decides.
    for (Iterator<InputStream> iterator = propertyFiles.iterator(); iterator.hasNext();) {
      try (InputStream in = iterator.next()) {
        properties.load(in);
      } catch (IOException ioe) {
        // A property file that cannot be read aborts the run as an internal error, exit status 99.
        throw new InternalErrorException("Failed to load a property file from Jar: " + propertyFiles.getCurrentFilePath(), ioe);
      }
    }
  }

  /**
   * Quits after execution.
   */
  public void exit() {
    // Terminates the JVM with the status recorded by the last processCommandLine call, or 0 if
    // nothing failed.
    System.exit(exitStatus.getExitStatus());
  }

  private void printRequest(Command resultCommand) {
    if (isValidCommandConfigFor(resultCommand)) {
      CommandConfig commandConfig = resultCommand.getCurrentCommandConfig();
      // parseBoolean yields true only for "true", ignoring case. Any other value, including null,
      // leaves the URL unprinted.
      if (commandConfig.getParameterMap().containsKey("DisplayRequestUrl") && Boolean.parseBoolean(resultCommand.getCurrentCommandConfig().getParameter("DisplayRequestUrl").getValue())) {
        String requestUrl = resultCommand.getCurrentCommandConfig().getRequestUrl();
        if (StringUtils.notEmpty(requestUrl)) System.err.println(requestUrl);
      }
    }
  }

  private void printDebugInfo(Command resultCommand, Exception e) {
    if (e instanceof CliCommandoException) {
      CliCommandoException cee = null;
      // Configuration errors always print their debug info. Other CliCommandoExceptions print it
      // only when DebugMode is set, and other exceptions never do.
      if (e instanceof ConfigurationErrorException || isDebugModeSet(resultCommand)) {
        cee = (CliCommandoException) e;
      }
      if (cee != null) System.err.println(cee.getDebugInfo());
    }
  }

  private String getShowXml(Command resultCommand, Exception e) {
    String retVal = null;
    try {
      OutputFormatCommandProcessor output = new OutputFormatCommandProcessor();
      // This runs while reporting an error. A failure here must not replace the error being
      // reported, which is why the catch below ignores it.
      if (output.getDisplayMethod(resultCommand) == ResultPrinter.DisplayMethod.XML) {
        output.setValueForDisplay(resultCommand);
        retVal = output.getValueForDisplay();
      }
    } catch (Exception ignore) {}
    return retVal;
  }

  private boolean isValidCommandConfigFor(Command resultCommand) {
    try {
      if (resultCommand == null) return false;
      // Called only for its side effect. A BadInputException here means no current command config
      // resolves, and it becomes false. Other exceptions still propagate.
      resultCommand.getCurrentCommandConfig();
      return true;
    } catch (BadInputException bie) {
      return false;
    }
  }

  private boolean isDebugModeSet(Command command) {
    boolean isValidCommandConfig = isValidCommandConfigFor(command);
    boolean isDebugModeConfigured = isValidCommandConfig && command.getCurrentCommandConfig().getParameterMap().containsKey("DebugMode");
    // A missing DebugMode parameter or any value other than "true" (case-insensitive) means debug
    // mode is off.
    boolean isDebugModeSet = isDebugModeConfigured && Boolean.parseBoolean(command.getCurrentCommandConfig().getParameter("DebugMode").getValue());
    return isDebugModeSet;
  }
}
