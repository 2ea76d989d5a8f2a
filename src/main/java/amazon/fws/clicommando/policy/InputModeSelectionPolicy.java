/*
 * Picks the strongest InputMode by folding the options pairwise, where USER beats ENV_VAR, ENV_VAR
 * beats DEFAULT and DEFAULT beats NONE; the properties are passed along but play no part in the
 * choice.
 */
package amazon.fws.clicommando.policy;

import amazon.fws.clicommando.config.ParamConfig.InputMode;
import amazon.fws.clicommando.exceptions.InternalErrorException;

import java.util.Properties;

public class InputModeSelectionPolicy implements SelectionPolicy<InputMode> {

    @Override
    public InputMode select(Properties properties, InputMode... options) {
        // Seeds with the first option, so an empty array throws ArrayIndexOutOfBoundsException;
        // e.g. {DEFAULT, NONE, ENV_VAR} goes DEFAULT, DEFAULT, ENV_VAR.
        InputMode retVal = options[0];
        for (InputMode option : options) {
            retVal = decide(properties, retVal, option);
        }
        return retVal;
    }

    @Override
    public InputMode select(InputMode... options) {
        return select(null, options);
    }

    /**
     * Returns the higher-ranked of the current winner and the next option; the switch must cover
     * every InputMode constant, or the default branch throws.
     */
    private static InputMode decide(Properties properties, InputMode option1, InputMode option2) {
        InputMode retVal;
        switch (option1) {
        case NONE:
            retVal = option2;
            break;
        case USER:
            retVal = option1;
            break;
        case ENV_VAR:
            retVal = (option2 == InputMode.USER ? option2 : option1);
            break;
        case DEFAULT:
            retVal = (option2 == InputMode.ENV_VAR || option2 == InputMode.USER ? option2 : option1);
            break;
        default:
            throw new InternalErrorException("BUG: probably a new InputMode added to InputMode without updating this option");
        }
        return retVal;
    }

}
