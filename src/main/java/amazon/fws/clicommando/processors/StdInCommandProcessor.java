/*
 * Finds the one parameter of the current command whose value is "-" and replaces that placeholder
 * with a line read from standard input, using masked console input when the parameter is marked
 * secure. A second "-" parameter is rejected before anything is read, and when the input line is
 * empty the parameter keeps "-" as its value.
 */
package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.exceptions.UserAbortedException;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.security.MaskedValueConsoleInput;
import amazon.fws.clicommando.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collection;

/**
 * Reads the value of the parameter given as "-" from the standard input,
 * masking the input if the parameter requires secure input.
 */

public class StdInCommandProcessor implements CommandProcessor {

  public Command process(Command command) throws CliCommandoException {
    Collection<ParamConfig> parameters = command.getCurrentCommandConfig().getAllParameters();

    // The count is checked inside the loop, so a second "-" throws at once, before any input is
    // consumed.
    int count = 0;
    ParamConfig stdinParam = null;
    for (ParamConfig param : parameters) {
      if (param.getValue().equals("-")) {
        stdinParam = param;
        if (++count > 1) {
          // there can be only one option specified that will use the standard
          // input so detect for this condition
          throw new BadInputException(ErrorMessages.ErrorCode.MORE_THAN_ONE_STDIN_OPTION);
        }
      }
    }

    // With no "-" parameter nothing is read and the command is returned unchanged.
    if (stdinParam != null) {
      boolean secureInput = stdinParam.isSecureInput();
      if (secureInput) {
        readStdinInputSecurely(stdinParam);
      } else {
        readStdinInput(stdinParam);
      }
    }
    return command;
  }

  private void readStdinInput(ParamConfig stdinParam) {
    BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));

    String input = "";
    // Flushing first makes any pending output appear before the read blocks.
    System.out.flush();
    try {
      input = stdin.readLine();
    } catch (IOException e) {
      // A read failure is reported as an unreadable file, with "standard input" as the name.
      throw new BadInputException(ErrorMessages.ErrorCode.CANNOT_READ_FILE, "standard input" , e.getMessage());
    }

    // An empty line leaves the value as "-" instead of clearing it.
    if (!StringUtils.isEmpty(input)) {
      stdinParam.setValue(input);
    }

  }

  private void readStdinInputSecurely(ParamConfig stdinParam) {
    String input = "";
    try {
      // The prompt and the maximum length come from the parameter's own config.
      input = MaskedValueConsoleInput.readValue(System.in, stdinParam.getPrompt(), stdinParam.getMaxValueSize());
    } catch (Exception e) {
      // Any failure of the masked read, whatever its cause, is reported as the user aborting the
      // command.
      throw new UserAbortedException(ErrorMessages.ErrorCode.ABORTING_COMMAND);
    }
    if (!StringUtils.isEmpty(input)) {
      stdinParam.setValue(input);
    }

  }

}
