package amazon.fws.clicommando.util;

import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.exceptions.InternalErrorException;
import amazon.fws.clicommando.messages.ErrorMessages;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Fills a SOAP request object from the Query-style parameters of a call: "StackName" sets a field,
 * "Parameters.member.2.ParameterKey" walks into the second member of the Parameters list, and
 * "NotificationARNs.member.1" sets the first entry of a list of values.
 */
public class ReflectionUtil {

    /**
     * Turns an action name into the name of its port method: "CreateStack" becomes "createStack".
     */
    public static void toMethodName(StringBuilder name) {
        if (name.length() > 0) {
            name.setCharAt(0, Character.toLowerCase(name.charAt(0)));
        }
    }

    public static void loadParameters(Object request, Map<String, String> parameters) {
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            // Each key is split on dots, e.g. "Parameters.member.2.ParameterKey" gives four parts,
            // walked from part 0.
            loadParameter(request, parameter.getKey().split("\\."), 0, parameter.getValue());
        }
    }

    @SuppressWarnings("unchecked")
    private static void loadParameter(Object target, String[] path, int at, String value) {
        String name = path[at];
        // Names match case-insensitively, so "stackName" and "StackName" reach the same getter;
        // the "is" form covers boolean getters.
        Method getter = findMethod(target.getClass(), "get", name, 0);
        if (getter == null) {
            getter = findMethod(target.getClass(), "is", name, 0);
        }
        if (getter != null && List.class.isAssignableFrom(getter.getReturnType())) {
            List<Object> list = (List<Object>) invoke(getter, target);
            // The element type comes from the getter's generic return type, e.g. List<Parameter>
            // gives Parameter, so the getter must declare a parameterized List.
            Class<?> type = (Class<?>) ((ParameterizedType) getter.getGenericReturnType()).getActualTypeArguments()[0];
            // After the list's name come "member" (or "entry") and a 1-based number; a bare number is
            // taken too.
            int numberAt = at + 1 < path.length && path[at + 1].matches("\\d+") ? at + 1 : at + 2;
            if (numberAt >= path.length || !path[numberAt].matches("\\d+")) {
                throw new ConfigurationErrorException("No list position in request field: " + String.join(".", path));
            }
            int index = Integer.parseInt(path[numberAt]) - 1;
            // The list grows up to the position, so "member.3" on an empty list adds three
            // entries: null for value types, an empty object to fill for others.
            while (list.size() <= index) {
                list.add(isValueType(type) ? null : newInstance(type));
            }
            // When the number is the last part, the value goes into the list itself; otherwise the
            // rest of the path applies to that entry.
            if (numberAt + 1 == path.length) {
                list.set(index, convert(type, value));
            } else {
                loadParameter(list.get(index), path, numberAt + 1, value);
            }
            return;
        }
        // Fields that are not lists need a one-argument setter, even when only passed through on
        // the way to a nested field.
        Method setter = findMethod(target.getClass(), "set", name, 1);
        if (setter == null) {
            throw new ConfigurationErrorException("Unknown request field: " + String.join(".", path));
        }
        Class<?> type = setter.getParameterTypes()[0];
        if (at + 1 == path.length) {
            invoke(setter, target, convert(type, value));
            return;
        }
        // An existing child is reused, so keys such as "A.B" and "A.C" fill the same object.
        Object child = getter == null ? null : invoke(getter, target);
        if (child == null) {
            child = newInstance(type);
            invoke(setter, target, child);
        }
        loadParameter(child, path, at + 1, value);
    }

    private static Method findMethod(Class<?> type, String prefix, String name, int parameterCount) {
        for (Method method : type.getMethods()) {
            // The first match in getMethods order wins; that order is not defined, so two methods
            // with the same name and parameter count may give either.
            if (method.getName().equalsIgnoreCase(prefix + name) && method.getParameterTypes().length == parameterCount) {
                return method;
            }
        }
        return null;
    }

    private static boolean isValueType(Class<?> type) {
        return type == String.class || type.isEnum() || Number.class.isAssignableFrom(type) || type == Boolean.class;
    }

    /**
     * Handles String, booleans, BigInteger, int, long, XMLGregorianCalendar and enums with a
     * static fromValue(String); any other type is an internal error, not bad input.
     */
    private static Object convert(Class<?> type, String value) {
        try {
            if (type == String.class) {
                return value;
            }
            if (type == Boolean.class || type == boolean.class) {
                // Boolean.valueOf gives false for any text other than "true" in any case, so it
                // never fails.
                return Boolean.valueOf(value);
            }
            if (type == BigInteger.class) {
                return new BigInteger(value);
            }
            if (type == Integer.class || type == int.class) {
                return Integer.valueOf(value);
            }
            if (type == Long.class || type == long.class) {
                return Long.valueOf(value);
            }
            if (type == XMLGregorianCalendar.class) {
                return DatatypeFactory.newInstance().newXMLGregorianCalendar(value);
            }
            if (type.isEnum()) {
                return type.getMethod("fromValue", String.class).invoke(null, value);
            }
        } catch (Exception e) {
            // Parse and enum lookup failures come from the user's text, e.g. "abc" for an Integer
            // field, so they are reported as bad input.
            throw new BadInputException(ErrorMessages.ErrorCode.ILLEGAL_ARGUMENT_VALUE, value, type.getSimpleName());
        }
        throw new InternalErrorException("Cannot set a request field of type " + type.getName());
    }

    private static Object newInstance(Class<?> type) {
        try {
            // Nested request types need a no-argument constructor.
            return type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new InternalErrorException("Cannot create " + type.getName(), e);
        }
    }

    private static Object invoke(Method method, Object target, Object... arguments) {
        try {
            return method.invoke(target, arguments);
        } catch (Exception e) {
            throw new InternalErrorException("Cannot call " + method.getName(), e);
        }
    }
}
