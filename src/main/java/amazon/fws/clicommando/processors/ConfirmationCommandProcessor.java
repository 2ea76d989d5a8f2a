/*
 * Before a command runs, prints its confirmation explanation and asks the user to confirm on
 * standard input, unless the command has no confirmation config or its Force parameter parses as
 * true. Any answer other than y or yes, in any letter case, aborts with UserAbortedException; when
 * the user agrees, the command is returned unchanged.
 */
package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.ConfirmConfig;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.exceptions.UserAbortedException;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * A Confirmation prompt will be displayed unless "--Force=true"
 * 
 */
public class ConfirmationCommandProcessor implements CommandProcessor {
    @Override
    public Command process(Command command) throws CliCommandoException {
        // Check if confirmation message is requested
        ConfirmConfig confirm = command.getCurrentCommandConfig().getConfirmation();

        // Boolean.parseBoolean treats anything but a case-insensitive "true" as false, so
        // Force=yes still prompts.
        if (confirm != null
                && (!command.getCurrentCommandConfig().doesParameterExist("Force") || (Boolean
                        .parseBoolean(command.getCurrentCommandConfig().getParameter("Force").getValue()) == false))) {
            System.out.println(StringUtils.formatTextColumn(confirm.getExplanatoryText()));

            // Confirm operation.
            boolean readStdIn = true;
            // Flushes the explanation so it appears before the prompt and the blocking read.
            System.out.flush();
            // The loop body runs once: an accepted answer clears the flag and any other answer
            // throws.
            while (readStdIn) {
                System.out.print(StringUtils.formatTextColumn(confirm.getChallengeText() + " [Ny] "));
                BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
                String input = "";
                try {
                    input = stdin.readLine();
                } catch (IOException e) {
                    throw new BadInputException(ErrorMessages.ErrorCode.CANNOT_READ_FILE, "standard input", e.getMessage());
                }
                // An empty answer counts as a refusal, so just pressing Enter aborts, matching the
                // default N shown in [Ny].
                if (StringUtils.isEmpty(input)) {
                    input = "";
                }
                if (!input.toLowerCase().equals("yes") && !input.toLowerCase().equals("y")) {
                    throw new UserAbortedException(ErrorMessages.ErrorCode.ABORTING_COMMAND, command.getCurrentCommandConfig().getName());
                }
                readStdIn = false;
            }

        }
        return command;
    }

}
