/*
 * Creates an object from a fully qualified class name through its no-argument constructor, turning
 * every failure into an InternalErrorException.
 */
package amazon.fws.clicommando.util;

import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.exceptions.InternalErrorException;

public class GenericObjectFactory<I> {

    public I newInstance(String className) throws CliCommandoException {
        I classObject = null;

        try {
            // The cast is unchecked, so a wrong type surfaces only where the caller uses the
            // result.
            classObject = (I) Class.forName(className).newInstance();
        } catch (ClassNotFoundException e) {
            throw new InternalErrorException("Failed to load '" + className +
                    "' - probably can't find it. Full msg:\n" + e.getMessage(), e);
        } catch (InstantiationException e) {
            throw new InternalErrorException("Failed to instantiate object for: " +
                    className, e);
        } catch (Exception e) {
            throw new InternalErrorException("Failed to load " + className +
                    ": \n Reason: " + e.getMessage(), e);
        }

        if (classObject == null) {
            throw new InternalErrorException("Failed to load object for: " +
                    className + " null object returned");
        }

        return classObject;
    }

}
