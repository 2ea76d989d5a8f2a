/*
 * Copies environment variable values into the current command's parameters that name a variable,
 * recording them with the ENV_VAR input mode.
 */
package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.util.StringUtils;

import java.util.Collection;

public class EnvVarCommandProcessor implements CommandProcessor {

    @Override
    public Command process(Command command) throws CliCommandoException {
        Collection<ParamConfig> parameters = command.getCurrentCommandConfig().getAllParameters();

        for (ParamConfig param : parameters) {
            if (param.getEnvVarValue() != null) {
                String value = System.getenv(param.getEnvVarValue().getVariableName());
                // An unset or empty variable leaves the parameter untouched, so it cannot erase a
                // value set earlier.
                if (!StringUtils.isEmpty(value)) {
                    param.setValue(value, ParamConfig.InputMode.ENV_VAR);
                }
            }
        }
        return command;
    }
}
