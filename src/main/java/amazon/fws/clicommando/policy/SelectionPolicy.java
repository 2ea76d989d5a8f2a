package amazon.fws.clicommando.policy;

import java.util.Properties;

/**
 * Use this interface to normalize decisions between two similar options, for example what appears to be the two security keys, or InputModes if there are
 * two values.
 *
 * @param <T>
 *            type of the options
 */
public interface SelectionPolicy<T> {

    /**
     * Selects one of the given options.
     * 
     * @param options
     * @return the selected option
     */
    public T select(@SuppressWarnings("unchecked") T... options);

    /**
     * See the description of select(T... options) for details.
     * 
     * @param properties
     *            Properties that may affect policy choices.
     * @param options
     * @return the selected option
     */
    public T select(Properties properties, @SuppressWarnings("unchecked") T... options);
}
