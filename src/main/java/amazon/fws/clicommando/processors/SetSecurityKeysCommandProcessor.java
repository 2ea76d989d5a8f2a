package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.policy.SecurityKeysSelectionPolicy;
import amazon.fws.clicommando.policy.SelectionPolicy;
import amazon.fws.clicommando.security.SecurityKeys;

/**
 * Determines the correct security keys based on the arguments to be used.
 */
public class SetSecurityKeysCommandProcessor implements CommandProcessor {

  /** Decide which api keys to use based on the passed in args. */
  public Command process(Command command) throws CliCommandoException {
    CommandConfig commandConfig = command.getCurrentCommandConfig();
    SelectionPolicy<SecurityKeys> policy = new SecurityKeysSelectionPolicy();
    // The keys are copied to an array first because the list is cleared below, before the selected
    // key is added back.
    SecurityKeys[] securityKeyArray = commandConfig.getSecurityKeys().toArray(new SecurityKeys[0]);
    SecurityKeys selectedKeys = policy.select(command.getProperties(), securityKeyArray);
    // After this step the list holds at most one entry: the selected keys, or nothing when the
    // policy selects none.
    commandConfig.getSecurityKeys().clear();
    if (selectedKeys != null)
      commandConfig.getSecurityKeys().add(selectedKeys);
    return command;
  }
}
