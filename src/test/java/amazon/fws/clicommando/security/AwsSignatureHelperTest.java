/*
 * Signs a DescribeStacks request with SignatureVersion 4 through AwsSignatureHelper. It checks
 * that the signer puts an X-Amz-Expires of 300 seconds into the same parameter map.
 */
package amazon.fws.clicommando.security;

import static org.junit.Assert.assertEquals;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.CommandConfig;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Signing of Query-API requests.
 */
public class AwsSignatureHelperTest {

    @Test
    public void aVersion4SignatureExpiresAfterANumberOfSeconds() {
        Command command = new Command();
        command.addCommandConfig(new CommandConfig("cfn-test", "", ""));
        command.setCommand("cfn-test");
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("Action", "DescribeStacks");
        parameters.put("SignatureVersion", "4");
        // A fixed timestamp in basic ISO 8601 form keeps the input the same on every run.
        parameters.put("Timestamp", "20261212T120000Z");

        new AwsSignatureHelper("https://cloudformation.us-east-1.amazonaws.com", "GET", command)
                .signParameters(parameters, "AKIDEXAMPLE", "secret");

        // signParameters writes into the map it was given, which is why the result is read back
        // from parameters.
        assertEquals("300", parameters.get("X-Amz-Expires"));
    }
}
