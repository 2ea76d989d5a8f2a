package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.util.StringUtils;

/**
 * If first argument is command line help option (currently --help, -h, -?, -help, and help)
 * then remove it and insert the string "help".
 * 
 */

public class Argv0CommandProcessor implements CommandProcessor {
    private String[] helpOptions = {
            "--help", "-h", "-?", "-help",
            "help"};
    private String[] versionOptions = {
            "--version", "-version", "version"};

    @Override
    public Command process(Command command) throws CliCommandoException {
        // Empty entries are dropped first, so blank arguments never become the command. No
        // arguments at all becomes "help".
        String[] argv = StringUtils.removeEmptyEntries(command.getCommandLineArgs());
        if (argsEmpty(argv)) {
            argv = new String[] {
                    "help"};
        }
        String av0 = argv[0];
        // the first arg may be a command
        if (isKnownOption(av0, helpOptions)) {
            command.setCommand("help");
            if (argv.length == 2) {
                command.setCommandLineArgs(new String[] {
                        "help", argv[1]});
            } else {
                command.setCommandLineArgs(new String[] {
                        "help"});
            }
            return command;
        }
        // "cmd --help" becomes help for cmd. Other arguments are discarded.
        if (argv.length > 1 && isKnownOption(argv[1], helpOptions)) {
            command.setCommand("help");
            command.setCommandLineArgs(new String[] {
                    "help", av0});
            return command;
        }
        // Help is checked before version, so "--version --help" shows help for "--version".
        if (isKnownOption(av0, versionOptions)) {
            command.setCommand("version");
            command.setCommandLineArgs(new String[] {
                    "version"});
            return command;
        }
        // Any other dash-prefixed first argument cannot be a command name. Otherwise the arguments
        // stay unchanged.
        if (av0.startsWith("-")) {
            throw new BadInputException(ErrorMessages.ErrorCode.ILLEGAL_COMMAND, av0);
        }
        command.setCommand(av0);
        return command;
    }

    /**
     * Checks if there are any valid command line arguments
     * 
     * @return true if there are none
     */
    private boolean argsEmpty(String[] argv) {
        if (argv == null || argv.length < 1) {
            return true;
        }
        return false;
    }

    /**
     * Checks if <code>option</code> is one of the known command line options
     * 
     * @param option
     * @param args
     * @return true if <code>option</code> is in <code>args</code>
     */
    private boolean isKnownOption(String option, String[] args) {
        for (String knownOption : args) {
            if (option.equals(knownOption)) {
                return true;
            }
        }
        return false;
    }
}
