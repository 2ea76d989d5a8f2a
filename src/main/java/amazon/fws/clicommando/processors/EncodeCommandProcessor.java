/*
 * Base64-encodes the values of parameters whose config names an encoding. Base64, in any letter
 * case, is the only accepted encoding; any other name is a configuration error.
 */
package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.exceptions.InternalErrorException;
import amazon.fws.clicommando.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.Collection;

import org.apache.commons.codec.binary.Base64;

public class EncodeCommandProcessor implements CommandProcessor {

    public static final String BASE64_ENCODING = "Base64";

    @Override
    public Command process(Command command) throws CliCommandoException {
        Collection<ParamConfig> parameters = command.getCurrentCommandConfig().getAllParameters();

        for (ParamConfig param : parameters) {

            String encoding = param.getEncoding();
            // Parameters without an encoding are left untouched.
            if (StringUtils.isEmpty(encoding)) {
                continue;
            }

            if (!BASE64_ENCODING.equalsIgnoreCase(encoding)) {
                throw new ConfigurationErrorException("Illegal encoding: " + encoding);
            }

            String paramValue = param.getValue();

            // Null values are skipped; a value is encoded from its bytes in the platform default
            // charset, and the ASCII Base64 output is read back as UTF-8, e.g. abc becomes YWJj.
            if (paramValue != null) {
                try {
                    paramValue = new String(Base64.encodeBase64(param.getValue().getBytes()), "UTF-8");
                    // Passes the current input mode back so encoding does not change where the
                    // value is recorded as coming from.
                    param.setValue(paramValue, param.getInputMode());
                } catch(UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // Every Java platform must support UTF-8, so this branch is not expected to
                    // run.
                    throw new InternalErrorException("Probably a bug, unknown encoding: "+encoding);
                }

            }
        }
        return command;
    }
}
