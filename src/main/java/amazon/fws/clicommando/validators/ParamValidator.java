package amazon.fws.clicommando.validators;

/**
 * Checks the text of a parameter and gives its value.
 */
public interface ParamValidator<T> {
    /**
     * Turns the text of a parameter into its value of type T.
     */
    T validate(String value);
}
