package amazon.fws.clicommando.config;

/**
 * An interface used to wrap a constant String or a dynamic String retrieved from a source like an environment variable at a time of operation
 *
 */
public interface StringValueReference {
	/**
	 * Each call may resolve the value again, so it can differ between calls.
	 */
	abstract String getValue();
}
