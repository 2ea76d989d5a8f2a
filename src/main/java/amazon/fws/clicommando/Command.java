package amazon.fws.clicommando;

import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.config.OutputDescriptionConfig;
import amazon.fws.clicommando.config.OutputFormatConfig;
import amazon.fws.clicommando.config.VersionInfoConfig;
import amazon.fws.clicommando.config.XsltColumnHandlerConfig;
import amazon.fws.clicommando.config.importer.ImportCommand;
import amazon.fws.clicommando.config.importer.XmlImport;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.util.StringUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Holds the parsed command line and every command, alias, output description, XSLT column handler
 * and version definition loaded for the client, plus per-run settings and free-form user data.
 */
public class Command {

    private String command = null;

    /** A hashmap of the available configurations for individual commands. */
    Map<String, CommandConfig> commandConfigs;

    /** A hashmap of the available command aliases. */
    Map<String, String> commandAliases;

    private String[] commandLineArgs = null;

    Map<String, OutputDescriptionConfig> outputDescriptions;

    private VersionInfoConfig version;

    private String helpPath;

    private String helpPathRoot;

    Properties properties;

    private boolean helpAdded = false;
    private ImportCommand importer;
    private boolean iterate;
    private Long iterationDelay;

    Map<String, XsltColumnHandlerConfig> xsltColumnHandlers;

    // user-defined data
    private Map<String, Object> userData;

    /**
     * Creates an empty command with no configurations loaded.
     */
    public Command() {
        // Every map starts empty but non-null, so the lookups below never have to check for a
        // missing map.
        commandConfigs = new HashMap<String, CommandConfig>();
        commandAliases = new HashMap<String, String>();
        outputDescriptions = new HashMap<String, OutputDescriptionConfig>();
        xsltColumnHandlers = new HashMap<String, XsltColumnHandlerConfig>();
        // Properties start empty rather than null. Only setProperties can make them null.
        setProperties(new Properties());
        iterate = false;
        userData = new HashMap<String, Object>();
    }

    /**
     * Adds a specific command config to this client command.
     * 
     * @param commandConfig
     *            The command config to add.
     */
    public void addCommandConfig(CommandConfig commandConfig) {
        // Only command names are checked for duplicates. A repeated alias replaces the earlier
        // alias entry, and the last command added with that alias wins.
        if (this.commandConfigs.containsKey(commandConfig.getName())) {
            throw new ConfigurationErrorException(
                    "More than one command defined for: "
                    + commandConfig.getName());
        }
        commandConfigs.put(commandConfig.getName(), commandConfig);
        // Lookups check this alias map before the name map. If an alias matches another command's
        // name, that name resolves to the aliased command.
        commandAliases.put(commandConfig.getAlias(),
                commandConfig.getName());
    }

    public String getHelpPathRoot() {
        return helpPathRoot;
    }

    public void setHelpPathRoot(String helpPathRoot) {
        this.helpPathRoot = helpPathRoot;
    }

    public String getHelpPath() {
        return helpPath;
    }

    public void setHelpPath(String helpPath) {
        this.helpPath = helpPath;
    }

    public boolean isHelpAdded() {
        return helpAdded;
    }

    public ImportCommand getImporter() {
        return importer;
    }

    public void setImporter(ImportCommand importer) {
        this.importer = importer;
    }

    public boolean iterate() {
        return this.iterate;
    }

    public void setIterate(boolean iter) {
        this.iterate = iter;
    }

    public Long getIterationDelay() {
        return iterationDelay;
    }

    public void setIterationDelay(Long delay) {
        iterationDelay = delay;
    }

    public Map<String, Object> getUserData() {
        return userData;
    }

    /**
     * Loads the information to support the command helps.
     */
    public void loadHelp() {
        // helpAdded makes this run once per instance. Set helpPathRoot and helpPath before the
        // first call, because later calls do nothing.
        if (!helpAdded) {
            ImportCommand helpImporter = new XmlImport();
            helpImporter.attachHelpToCommand(this, getHelpPathRoot(), getHelpPath());
            helpAdded = true;
        }
    }

    /**
     * Gets a map of available commands.
     * 
     * @return The command configurations for this client command.
     */
    public Map<String, CommandConfig> getCommandConfigMap() {
        return commandConfigs;
    }

    /**
     * Returns the map of command aliases.
     * 
     * @return the commandAliases.
     */
    public Map<String, String> getCommandAliasMap() {
        return commandAliases;
    }

    /**
     * Gets a collection of available commands.
     * 
     * @return The command configurations for this client command.
     */
    public Collection<CommandConfig> getCommandConfigs() {
        return commandConfigs.values();
    }

    /**
     * Adds an <code>OutputDescriptionConfig</code> for the command.
     * @param outDesc
     */
    public void addOutputDescription(OutputDescriptionConfig outDesc) {
        // Unlike commands and column handlers, a second description with the same name replaces
        // the first without an error.
        outputDescriptions.put(outDesc.getName(), outDesc);
    }

    /**
     * Gets a map of OutputDescriptionConfigs objects available for this command.
     * @return map of OutputDescriptionConfig objects.
     */
    public Map<String, OutputDescriptionConfig> getOutputDescriptionMap() {
        // This returns the live map, so changes made through it skip the checks done by the add
        // methods. The same holds for the other map getters.
        return outputDescriptions;
    }

    /**
     * Returns the <code>OutputDescriptionConfig</code> on this command with the
     * specified name.
     * @param descName
     * @return
     */
    public OutputDescriptionConfig getOutputDescription(String descName) {
        if (outputDescriptions.containsKey(descName)) {
            return outputDescriptions.get(descName);
        } else {
            throw new ConfigurationErrorException("Can't find output "
                    + "description '" + descName + "'.");
        }
    }

    /**
     * Returns a collection of the available 
     * <code>OutputDescriptionConfig</code> on this command.
     * @return
     */
    public Collection<OutputDescriptionConfig> getOutputDescriptions() {
        return outputDescriptions.values();
    }

    /**
     * Gets the current command's output description.
     * @return
     */
    public OutputDescriptionConfig getCurrentOutputDescriptionConfig() {
        OutputDescriptionConfig out = null;
        // This throws BadInputException when no command has been set, or when the command matches
        // neither an alias nor a name.
        OutputFormatConfig outForm = getCurrentCommandConfig().getOutputConfig();
        if (outForm != null) {
            // If the descriptor names no registered description, this returns null instead of
            // throwing as getOutputDescription does.
            out = getOutputDescriptionMap().get(outForm.getDescriptor());
        } else {
            throw new ConfigurationErrorException("There isn't an output "
                    + "formatter defined for command " 
                    + getCurrentCommandConfig().getName());
        }

        return out;
    }

    /**
     * Returns the hashmap of XsltColumnHandlerConfig objects.
     * @return
     */
    public Map<String, XsltColumnHandlerConfig> getXsltColumnHandlers() {
        return xsltColumnHandlers;
    }

    /**
     * Adds an XSLT column handler to the command.
     * @param handler
     */
    public void addColumnHandler(XsltColumnHandlerConfig handler) {
        if (this.xsltColumnHandlers.containsKey(handler.getName())) {
            throw new ConfigurationErrorException("More than one xslt handler "
                    + "defined for: " + handler.getName());
        }
        xsltColumnHandlers.put(handler.getName(), handler);
    }

    /**
     * Returns the <code>XsltColumnHandlerConfig</code> that matches the
     * handlerName.
     * @param handlerName
     * @return
     */
    public XsltColumnHandlerConfig getColumnHandler(String handlerName) {
        if (xsltColumnHandlers.containsKey(handlerName)) {
            return xsltColumnHandlers.get(handlerName);
        } else {
            throw new ConfigurationErrorException("Handler " + handlerName
                    + " doesn't exist");
        }
    }

    /**
     * Returns the config for the command currently being executed.
     * 
     * @return The config for this command.
     */
    public CommandConfig getCurrentCommandConfig() {
        // An empty command means nothing was entered on the command line, so this is reported as
        // bad input rather than a configuration error.
        if (StringUtils.isEmpty(command)) {
            // When no input is provided at all this is raised
            throw new BadInputException(ErrorMessages.ErrorCode.NO_COMMAND_SPECIFIED);
        }
        return getCommandConfig(command);
    }

    /**
     * Gets the command configuration for a specific command.
     *
     * @param commandName
     *            The name of the command to check. Either alias or long name
     *            can be passed in.
     * @return The command configuration for the command specified.
     */
    public CommandConfig getCommandConfig(String commandName) {
        String actualName = commandName;
        // An alias is resolved to its long name first. A name that is not an alias is used
        // unchanged.
        if (commandAliases.containsKey(commandName)) {
            actualName = commandAliases.get(commandName);
        }
        if (commandConfigs.containsKey(actualName)) {
            return commandConfigs.get(actualName);
        } else {
            // The error reports the name exactly as the user typed it, not the resolved long name.
            throw new BadInputException(ErrorMessages.ErrorCode.ILLEGAL_COMMAND, commandName);
        }
    }

    /**
     * @return the version data for the command defined.
     */
    public VersionInfoConfig getVersion() {
        return this.version;
    }

    /**
     * 
     * @param version
     *            to be set.
     */
    public void setVersion(VersionInfoConfig version) {
        // Setting a second non-null version is rejected. Setting null always succeeds, and it
        // clears the slot so that a new version can be set afterwards.
        if (this.version != null && version != null) {
            throw new ConfigurationErrorException("Only one versioninfo is "
                    + "allowed per Command");
        }
        this.version = version;
    }

    /**
     * @return the value of the command line arguments
     */
    public String[] getCommandLineArgs() {
        if (commandLineArgs != null) {
            // This returns a copy, so a caller that changes the returned array does not change the
            // stored arguments.
            return commandLineArgs.clone();
        }
        return null;
    }

    /**
     * @return the command
     */
    public String getCommand() {
        return command;
    }

    /**
     * @param args the arguments to set
     */
    public void setCommandLineArgs(String[] args) {
        if (args != null) {
            // The arguments are copied on the way in, so later changes to the caller's array have
            // no effect here.
            this.commandLineArgs = args.clone();
        } else {
            this.commandLineArgs = null;
        }
    }

    /**
     * @param command the command to set
     */
    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * @return the properties set to be used by the code.
     */
    public Properties getProperties() {
        return properties;
    }

    /**
     * @param properties the properties to set
     */
    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    @Override
    public String toString() {
        return "Command:\n"
                + "Commands:\n"
                + "\t" + commandConfigs.toString() + "\n";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((command == null) ? 0 : command.hashCode());
        result = prime * result
                + ((commandAliases == null) ? 0 : commandAliases.hashCode());
        result = prime * result
                + ((commandConfigs == null) ? 0 : commandConfigs.hashCode());
        result = prime * result + Arrays.hashCode(commandLineArgs);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = prime * result + (helpAdded ? 1231 : 1237);
        result = prime * result
                + ((helpPath == null) ? 0 : helpPath.hashCode());
        result = prime * result
                + ((helpPathRoot == null) ? 0 : helpPathRoot.hashCode());
        result = prime * result
                + ((outputDescriptions == null) ? 0 : outputDescriptions
                        .hashCode());
        result = prime * result + ((version == null) ? 0 : version.hashCode());
        result = prime * result + ((xsltColumnHandlers == null) 
                ? 0 : xsltColumnHandlers.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // instanceof lets subclasses compare equal to a Command when their compared fields match.
        if (!(obj instanceof Command)) {
            return false;
        }
        Command other = (Command) obj;
        if (command == null) {
            if (other.command != null) {
                return false;
            }
        } else if (!command.equals(other.command)) {
            return false;
        }
        if (commandAliases == null) {
            if (other.commandAliases != null) {
                return false;
            }
        } else if (!commandAliases.equals(other.commandAliases)) {
            return false;
        }
        if (commandConfigs == null) {
            if (other.commandConfigs != null) {
                return false;
            }
        } else if (!commandConfigs.equals(other.commandConfigs)) {
            return false;
        }
        // Arrays.equals compares the contents of the argument arrays and treats two null arrays as
        // equal, matching Arrays.hashCode above.
        if (!Arrays.equals(commandLineArgs, other.commandLineArgs)) {
            return false;
        }
        if (helpAdded != other.helpAdded) {
            return false;
        }
        if (helpPath == null) {
            if (other.helpPath != null) {
                return false;
            }
        } else if (!helpPath.equals(other.helpPath)) {
            return false;
        }
        if (helpPathRoot == null) {
            if (other.helpPathRoot != null) {
                return false;
            }
        } else if (!helpPathRoot.equals(other.helpPathRoot)) {
            return false;
        }
        if (outputDescriptions == null) {
            if (other.outputDescriptions != null) {
                return false;
            }
        } else if (!outputDescriptions.equals(other.outputDescriptions)) {
            return false;
        }
        if (version == null) {
            if (other.version != null) {
                return false;
            }
        } else if (!version.equals(other.version)) {
            return false;
        }
        if (xsltColumnHandlers == null) {
            if (other.xsltColumnHandlers != null) {
                return false;
            }
        } else if (!xsltColumnHandlers.equals(other.xsltColumnHandlers)) {
            return false;
        }
        return true;
    }
}
