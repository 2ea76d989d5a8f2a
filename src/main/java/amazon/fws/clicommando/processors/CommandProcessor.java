package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.exceptions.CliCommandoException;

/**
 * This is a configurable parser that prepares the command 
 */

public interface CommandProcessor {
    /**
     * The shown implementations modify the given command and return that same instance.
     */
    public Command process(Command command) throws CliCommandoException;
}
