/*
 * Fills in configured defaults for the current command's parameters that are still empty when this
 * runs. A default starting with ref: is resolved at run time by creating the named
 * StringValueReference class through GenericObjectFactory and using the value it returns.
 */
package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.DefaultConfig;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.config.StringValueReference;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.util.GenericObjectFactory;
import amazon.fws.clicommando.util.StringUtils;

import java.util.Collection;

public class DefaultCommandProcessor implements CommandProcessor {

    /**
     * Prefix for a "reference" value, the value after "ref:" will be a GenericObjectFactory string.
     */
    public static final String REF_INDICATOR = "ref:";

    @Override
    public Command process(Command command) throws CliCommandoException {
        Collection<ParamConfig> parameters = command.getCurrentCommandConfig().getAllParameters();

        for (ParamConfig param : parameters) {
            DefaultConfig defaultConfig = param.getDefaultValue();
            if (defaultConfig != null) {
                // Only empty parameters take a default, so a value already supplied, e.g. by the
                // user or an environment variable, is kept.
                if (StringUtils.isEmpty(param.getValue())) {
                    String defaultValue = defaultConfig.getValue();
                    // e.g. a default of ref:x.y.Z creates an instance of class x.y.Z and uses its
                    // getValue result; any other default, including null, is stored as written.
                    if (defaultValue != null && defaultValue.startsWith(REF_INDICATOR)) {
                        defaultValue = loadReferenceDefaultValue(defaultValue);
                    }
                    param.setValue(defaultValue);
                }
            }
        }
        return command;
    }

    private String loadReferenceDefaultValue(String refDefaultValue) {
        // Strips the four-character prefix to leave the class name handed to the factory.
        String refValue = refDefaultValue.substring(REF_INDICATOR.length());
        GenericObjectFactory<StringValueReference> factory = new GenericObjectFactory<StringValueReference>();
        StringValueReference referenceClass = factory.newInstance(refValue);
        return referenceClass.getValue();
    }
}
