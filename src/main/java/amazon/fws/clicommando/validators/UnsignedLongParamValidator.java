/*
 * Turns a parameter's text into a long of zero or more. Text that does not parse and numbers below
 * zero fail with different bad-input codes.
 */
package amazon.fws.clicommando.validators;

import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.messages.ErrorMessages;

/**
 * A whole number of zero or more.
 */
public class UnsignedLongParamValidator implements ParamValidator<Long> {
    public Long validate(String value) {
        long number;
        try {
            // Null becomes "" so it fails like any other non-number. Trimming lets " 7 " through
            // as 7.
            number = Long.parseLong(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            throw new BadInputException(ErrorMessages.ErrorCode.NOT_NUMBER, String.valueOf(value));
        }
        if (number < 0) {
            throw new BadInputException(ErrorMessages.ErrorCode.NEGATIVE_VALUE, value);
        }
        return number;
    }
}
