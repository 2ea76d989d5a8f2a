/*
 * Integration tests of cfn-describe-stacks through Cli. Two stacks are made once for the class;
 * then the default listing, the long form for one stack, a missing stack and a run without
 * credentials are checked against the output text and the exit status. Status 0 marks success, 30
 * an error the service returned, and 1 bad input.
 */
package com.amazonaws.cfn.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * cfn-describe-stacks against the stand-in, with two stacks present.
 */
public class DescribeStacksIT {

    @BeforeClass
    public static void createTwoStacks() throws Exception {
        // Stacks stay in the shared service for the rest of the JVM, so stacks of other classes
        // may also be listed; the checks therefore look for single rows, not for the whole output.
        Stacks.create("describe-a", "KeyName=ka");
        // The two parameters are separated by a semicolon, so describe-b overrides the template's
        // InstanceType default as well as giving KeyName.
        Stacks.create("describe-b", "KeyName=kb;InstanceType=m1.large");
    }

    @Test
    public void describesEveryStackOneRowEach() throws Exception {
        Cli.Run run = Cli.run("cfn-describe-stacks");
        assertEquals(run.toString(), 0, run.exit);
        // A default row holds the type, the padded name, the status and a creation time starting
        // with a date, and ends with a newline.
        assertTrue(run.out, run.out.matches("(?s).*STACK  describe-a +CREATE_COMPLETE  \\d{4}-\\d\\d-\\d\\dT[^\\n]*\n.*"));
        assertTrue(run.out, run.out.contains("describe-b"));
        // Parameters are shown only with --show-long.
        assertFalse(run.out, run.out.contains("KeyName"));
    }

    @Test
    public void describesTheNamedStackWithParametersAndOutputsWhenLong() throws Exception {
        Cli.Run run = Cli.run("cfn-describe-stacks", "describe-b", "--show-long");
        assertEquals(run.toString(), 0, run.exit);
        assertFalse(run.out, run.out.contains("describe-a"));
        assertTrue(run.out, run.out.contains(",A web site with a queue,"));
        // In the long form each parameter is a key,value line, and the two lines must appear
        // together in this order.
        assertTrue(run.out, run.out.contains("\nInstanceType,m1.large\nKeyName,kb\n"));
        // The WebSite output refers to the WebServer resource, so its value is that resource's
        // physical id: stack name, logical id and a random suffix.
        assertTrue(run.out, run.out.matches("(?s).*\nWebSite,describe-b-WebServer-\\w+,The server\n.*"));
    }

    @Test
    public void aStackThatDoesNotExistIsAServiceError() throws Exception {
        Cli.Run run = Cli.run("cfn-describe-stacks", "no-such-stack");
        assertEquals(run.toString(), 30, run.exit);
        // The service's message is printed after the command name.
        assertTrue(run.err, run.err.contains("cfn-describe-stacks: Stack:no-such-stack does not exist"));
    }

    @Test
    public void noCredentialsIsBadInputWithUsage() throws Exception {
        // Uses exec rather than run, so neither a credential file nor keys reach the command.
        Cli.Run run = Cli.exec(null, null, "cfn-describe-stacks", "--url", Cli.url());
        assertEquals(run.toString(), 1, run.exit);
        assertTrue(run.err, run.err.contains("No credentials given"));
        // Bad input also prints the usage, which begins with the command name on a line of its
        // own.
        assertTrue(run.err, run.err.contains("Usage:\ncfn-describe-stacks\n"));
    }
}
