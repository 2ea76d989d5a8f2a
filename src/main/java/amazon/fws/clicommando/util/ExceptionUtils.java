package amazon.fws.clicommando.util;

import amazon.fws.clicommando.exceptions.CliCommandoException;

/**
 * Utility exception helper methods
 */
public class ExceptionUtils {
    /**
     * Tracks down the original cause exception and replaces it if needed,
     * for generic Errors, they are wrapped by Exception to simplify usage
     * AxicCli custom exceptions are always returned as they are
     *
     * @param root AxicCli exceptions to track down for cause
     * @param replace replace the cause with this, if null the cause itself is returned
     * @return The root cause exception if cause is not null
     */
    public static Exception getRootCause(Exception root, CliCommandoException replace) {

        // Returns null and CliCommandoException at once, even when replace is given.
        if (root == null || root instanceof CliCommandoException)
            return root;

        Throwable cause = null;
        Throwable result = root;

        /**
         * We have to track the previous and current cause to stop the iteration,
         * to avoid infinite cycle
         */
        while (null != (cause = result.getCause()) && (result != cause)) {
            // The first CliCommandoException in the chain wins over deeper causes and over
            // replace.
            if (cause instanceof CliCommandoException) {
                return (CliCommandoException) cause;
            }
            result = cause;
        }

        // Replace applies only when the chain holds no CliCommandoException. A root Error, for
        // example, comes back wrapped in a new Exception.
        result = replace == null ? result : replace;

        // Non Exceptions are allowed, but wrapped in Exceptions for simplification
        return result instanceof Exception ? (Exception) result : new Exception(result);
    }
}
