/*
 * Checks that ReflectionUtil.loadParameters fills a CreateStack request from flat Query-style
 * names. It turns text into BigInteger, Boolean and enum fields and builds nested member lists.
 * toMethodName is checked to lower the first letter of an action name in place.
 */
package amazon.fws.clicommando.util;

import static org.junit.Assert.assertEquals;

import com.amazonaws.cfn.Capability;
import com.amazonaws.cfn.CreateStack;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * A SOAP request is filled from the same Query-style parameter names the Query API sends.
 */
public class ReflectionUtilTest {

    @Test
    public void loadsPlainNestedAndListFields() {
        Map<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("StackName", "web");
        parameters.put("TimeoutInMinutes", "15");
        parameters.put("DisableRollback", "true");
        // Member 2 is given before member 1, and member 1 has no value, so the list must be built
        // by index and not by the order the names arrive.
        parameters.put("Parameters.member.2.ParameterKey", "Env");
        parameters.put("Parameters.member.2.ParameterValue", "prod");
        parameters.put("Parameters.member.1.ParameterKey", "Size");
        parameters.put("NotificationARNs.member.1", "arn:topic");
        parameters.put("Capabilities.member.1", "CAPABILITY_IAM");
        CreateStack request = new CreateStack();

        ReflectionUtil.loadParameters(request, parameters);

        assertEquals("web", request.getStackName());
        // The text "15" becomes a BigInteger for this field.
        assertEquals(BigInteger.valueOf(15), request.getTimeoutInMinutes());
        assertEquals(Boolean.TRUE, request.isDisableRollback());
        assertEquals("Size", request.getParameters().getMember().get(0).getParameterKey());
        assertEquals("prod", request.getParameters().getMember().get(1).getParameterValue());
        assertEquals("arn:topic", request.getNotificationARNs().getMember().get(0));
        // The text CAPABILITY_IAM is matched to the Capability enum constant of that name.
        assertEquals(Capability.CAPABILITY_IAM, request.getCapabilities().getMember().get(0));
    }

    @Test
    public void actionNameBecomesThePortMethodName() {
        StringBuilder name = new StringBuilder("DescribeStacks");
        // The builder is changed in place; nothing is returned.
        ReflectionUtil.toMethodName(name);
        assertEquals("describeStacks", name.toString());
    }
}
