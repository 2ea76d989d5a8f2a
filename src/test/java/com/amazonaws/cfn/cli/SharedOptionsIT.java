/*
 * Checks, on the stack shared made once for the class, how every service command takes credentials
 * (options, environment, credential file, standard input), where it finds the service, how it
 * formats its output, and which exit status each kind of failure gives: 1 for bad input, 30 for an
 * error answer and 31 for no connection. Tests that need a clean environment or standard input use
 * Cli.exec; the rest use Cli.run. Two tests aim elsewhere: one at a local server that answers 503,
 * one at a port expected to be closed.
 */
package com.amazonaws.cfn.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The options every service command shares: credentials, standard input, output modes, service
 * location and error reporting.
 */
public class SharedOptionsIT {

    /**
     * These keys must be the ones in the shared credential file, because the service checks both
     * the key id and the signature made with the secret.
     */
    private static final String ACCESS_KEY = "AKIDSTANDIN000000001";
    private static final String SECRET_KEY = "standin/secret/key/0000000000000000000000";

    @BeforeClass
    public static void createStack() throws Exception {
        Stacks.create("shared", "KeyName=k");
    }

    /**
     * Builds an environment from alternating names and values; an odd count fails with an index
     * error.
     */
    private static Map<String, String> env(String... pairs) {
        Map<String, String> env = new HashMap<String, String>();
        for (int i = 0; i < pairs.length; i += 2) {
            env.put(pairs[i], pairs[i + 1]);
        }
        return env;
    }

    @Test
    public void credentialsByOptionByEnvironmentAndByCredentialFileVariable() throws Exception {
        // Keys given as options, with no credential file.
        Cli.Run byOption = Cli.exec(null, null, "cfn-describe-stacks", "shared", "--url", Cli.url(), "-I", ACCESS_KEY, "-S", SECRET_KEY);
        assertEquals(byOption.toString(), 0, byOption.exit);
        assertTrue(byOption.out.contains("STACK  shared"));
        // Keys and URL come from the environment, which exec otherwise clears.
        Cli.Run byEnvironment = Cli.exec(env("AWS_ACCESS_KEY", ACCESS_KEY, "AWS_SECRET_KEY", SECRET_KEY, "CFN_URL", Cli.url()), null,
                "cfn-describe-stacks", "shared");
        assertEquals(byEnvironment.toString(), 0, byEnvironment.exit);
        // The credential file is named by AWS_CREDENTIAL_FILE instead of by the option.
        Cli.Run byFileVariable = Cli.exec(env("AWS_CREDENTIAL_FILE", Cli.CREDENTIALS, "CFN_URL", Cli.url()), null, "cfn-describe-stacks", "shared");
        assertEquals(byFileVariable.toString(), 0, byFileVariable.exit);
    }

    @Test
    public void keysGivenByOptionWinOverTheCredentialFile() throws Exception {
        // run also passes the credential file, yet the wrong secret given by option is the one
        // used: the service rejects the signature and the status is 30.
        Cli.Run run = Cli.run("cfn-describe-stacks", "shared", "-I", ACCESS_KEY, "-S", "wrong-secret");
        assertEquals(run.toString(), 30, run.exit);
        assertTrue(run.err, run.err.contains("The request signature we calculated does not match the signature you provided."));
    }

    @Test
    public void aCredentialFileWithoutTheSecretIsBadInput() throws Exception {
        File file = File.createTempFile("credentials", ".txt");
        // A file with the key id but no secret.
        Files.write(file.toPath(), ("AWSAccessKeyId=" + ACCESS_KEY + "\n").getBytes("UTF-8"));
        Cli.Run run = Cli.exec(null, null, "cfn-describe-stacks", "--url", Cli.url(), "--aws-credential-file", file.getPath());
        assertEquals(run.toString(), 1, run.exit);
        // White space is collapsed because the message may be wrapped over several lines.
        assertTrue(run.err, run.err.replaceAll("\\s+", " ").contains("must set both AWSAccessKeyId and AWSSecretKey"));
    }

    @Test
    public void theSecretKeyIsReadFromStandardInput() throws Exception {
        // "-S -" makes the command read the secret from standard input after a prompt; the secret
        // itself must not appear in the output.
        Cli.Run run = Cli.exec(null, SECRET_KEY + "\n", "cfn-describe-stacks", "shared", "--url", Cli.url(), "-I", ACCESS_KEY, "-S", "-");
        assertEquals(run.toString(), 0, run.exit);
        assertTrue(run.out, run.out.contains("Secret key: "));
        assertTrue(run.out, run.out.contains("STACK  shared"));
        assertTrue(run.out, !run.out.contains(SECRET_KEY));
    }

    @Test
    public void aPlainValueIsReadFromStandardInputUnmasked() throws Exception {
        // "--stack-name -" reads the name from standard input; the output starts with the row, so
        // no prompt comes before it.
        Cli.Run run = Cli.exec(null, "shared\n", "cfn-describe-stacks", "--stack-name", "-", "--url", Cli.url(), "--aws-credential-file", Cli.CREDENTIALS);
        assertEquals(run.toString(), 0, run.exit);
        assertTrue(run.out, run.out.startsWith("STACK  shared  CREATE_COMPLETE"));
    }

    @Test
    public void outputAsXmlQuietOrWithHeadersAndDelimiter() throws Exception {
        Cli.Run xml = Cli.run("cfn-describe-stacks", "shared", "--show-xml");
        assertTrue(xml.out, xml.out.startsWith("<DescribeStacksResponse xmlns=\"http://cfn.amazonaws.com/doc/2010-05-15/\">"));
        Cli.Run quiet = Cli.run("cfn-describe-stacks", "shared", "--quiet");
        assertEquals(quiet.toString(), 0, quiet.exit);
        // --quiet prints nothing, even on success.
        assertEquals("", quiet.out);
        Cli.Run headers = Cli.run("cfn-describe-stacks", "shared", "--headers", "--delimiter", " | ");
        // Each column is padded to its widest entry: "Stack Name" sets a width of 10 for shared,
        // and CREATE_COMPLETE sets 15 for the heading Status; the given delimiter separates the
        // columns.
        assertTrue(headers.out, headers.out.startsWith("STACK | Stack Name | Status          | Creation Time\nSTACK | shared     | CREATE_COMPLETE | "));
    }

    @Test
    public void emptyFieldsShowAsNilWhenAsked() throws Exception {
        Cli.Run hidden = Cli.run("cfn-list-stacks", "--stack-status", "CREATE_COMPLETE");
        assertTrue(hidden.out, !hidden.out.contains("(nil)"));
        Cli.Run shown = Cli.run("cfn-list-stacks", "--stack-status", "CREATE_COMPLETE", "--show-empty-fields");
        // The row ends with an empty field, which is left out unless --show-empty-fields shows it
        // as (nil).
        assertTrue(shown.out, shown.out.matches("(?s).*STACK  shared +CREATE_COMPLETE  \\S+  \\(nil\\)\n.*"));
    }

    @Test
    public void serviceUrlFromTheEnvironmentAndTheRequestShown() throws Exception {
        Cli.Run run = Cli.exec(env("CFN_URL", Cli.url(), "AWS_CREDENTIAL_FILE", Cli.CREDENTIALS), null,
                "cfn-describe-stacks", "shared", "--show-request", "--connection-timeout", "5");
        assertEquals(run.toString(), 0, run.exit);
        // --show-request prints the request URL with its parameters first, then a blank line
        // before the usual rows.
        assertTrue(run.out, run.out.startsWith(Cli.url() + "/?StackName=shared&Version=2010-05-15&Action=DescribeStacks&"));
        assertTrue(run.out, run.out.contains("\n\nSTACK  shared"));
    }

    @Test
    public void debugModePrintsTheServiceAnswerOnAnError() throws Exception {
        Cli.Run run = Cli.run("cfn-describe-stacks", "missing", "--debug");
        assertEquals(run.toString(), 30, run.exit);
        assertTrue(run.err, run.err.contains("Problem with service call:"));
        // Debug output masks the key id and the signature as ###.
        assertTrue(run.err, run.err.contains("AWSAccessKeyId=###&Signature=###"));
        assertTrue(run.err, run.err.contains("<Code>ValidationError</Code>"));
    }

    @Test
    public void anErrorInXmlModeIsPrintedAsXml() throws Exception {
        Cli.Run run = Cli.run("cfn-describe-stacks", "missing", "--show-xml");
        assertEquals(run.toString(), 30, run.exit);
        // In XML mode the service's error answer is printed to standard output as it came.
        assertTrue(run.out, run.out.startsWith("<ErrorResponse xmlns=\"http://cfn.amazonaws.com/doc/2010-05-15/\"><Error><Type>Sender</Type>"));
    }

    @Test
    public void anErrorAnswerWithoutABodyIsAServiceError() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends the 503 with no body at all.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        try {
            Cli.Run run = Cli.exec(null, null, "cfn-describe-stacks", "--url", "http://127.0.0.1:" + server.getAddress().getPort(),
                    "--aws-credential-file", Cli.CREDENTIALS);
            // An error status without a body still counts as a service error, 30.
            assertEquals(run.toString(), 30, run.exit);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anUnreachableServiceIsAnAccessError() throws Exception {
        // Nothing is expected to listen on port 1, so the connection fails, which gives 31 rather
        // than 30.
        Cli.Run run = Cli.exec(null, null, "cfn-describe-stacks", "--url", "http://127.0.0.1:1", "--aws-credential-file", Cli.CREDENTIALS);
        assertEquals(run.toString(), 31, run.exit);
        assertTrue(run.err, run.err.contains("Error reaching the service"));
    }
}
