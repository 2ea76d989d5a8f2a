package amazon.fws.clicommando.soap;

import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.util.GenericObjectFactory;

import java.lang.reflect.Method;

import org.codehaus.xfire.service.Service;

/**
 * <p> Helper class for SoapClient </p>
 */
public class SoapClientHelper {
    /**
     * Java package default prefix
     */
    public static final String JAVA_PACKAGE_PREFIX = "com.amazonaws";

    /**
     * Create a Java class name given the package name and the class name
     *
     * @param packageName The package name part of the Java class name
     * @param className   The class name part of the Java class name
     * @return fully qualified name for Java class
     */
    public static String className(String packageName, String className) {
        // Example: ("a.b", "Foo") gives "a.b.Foo".
        return packageName + "." + className;
    }


    public static Service createService(Object port) {
        Service service = null;

        return service;
    }

    /**
     * Creates port object
     *
     * @return The newly created object
     */
    public static Object createServicePort(String serviceName, String packageName, String url) {

        // For serviceName "Foo" this creates <package>.FooClient with its no-arg constructor and
        // calls getFooPort(url). Class loading errors surface as InternalErrorException from the
        // factory. Lookup or invocation failures become ConfigurationErrorException.
        Class<?>[] params = new Class<?>[]{String.class};
        Object[] paramsObj = new Object[]{url};

        GenericObjectFactory<Object> objectFactory = new GenericObjectFactory<Object>();
        Object service = objectFactory.newInstance(className(packageName, serviceName + "Client"));
        try {
            Method getPort = service.getClass().getDeclaredMethod("get" + serviceName + "Port", params);

            return getPort.invoke(service, paramsObj);
        } catch (Exception e) {

            throw new ConfigurationErrorException("Cannot create port object: " + e.getLocalizedMessage());
        }
    }

    /**
     * Creates request object
     *
     * @return The newly created object
     */
    public static Object createRequest(String serviceName, String packageName, String command) {
        GenericObjectFactory<Object> objectFactory = new GenericObjectFactory<Object>();
        // The command is the simple class name of the request within the package, and serviceName
        // plays no part. A load failure is an InternalErrorException, which SoapClient maps to an
        // illegal command.
        return objectFactory.newInstance(className(packageName, command));
    }
}
