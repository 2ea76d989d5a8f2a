/*
 * Runs the stack life cycle over SOAP, giving a certificate and private key with -C and -K in
 * place of keys, against the same shared service. That service loads the same certificate file and
 * refuses requests whose security token differs. A missing key file is checked to be bad input.
 */
package com.amazonaws.cfn.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * A certificate and private key instead of keys: the commands go over SOAP, signed with
 * WS-Security, to the stand-in, which checks the certificate.
 */
public class SoapIT {

    /**
     * The service compares the certificate in each request with this file, so a different
     * certificate is refused.
     */
    private static final String CERT = new File("stubs/cert.pem").getAbsolutePath();
    private static final String KEY = new File("stubs/key.pem").getAbsolutePath();

    private static Cli.Run soap(String... args) throws Exception {
        List<String> all = new ArrayList<String>(Arrays.asList(args));
        // No credential file is passed, so only the certificate and key can authenticate the
        // request.
        all.addAll(Arrays.asList("--url", Cli.url(), "-C", CERT, "-K", KEY));
        return Cli.exec(null, null, all.toArray(new String[0]));
    }

    @Test
    public void stackLifeCycleOverSoap() throws Exception {
        Cli.Run created = soap("cfn-create-stack", "soap-stack", "--template-file", Stacks.TEMPLATE, "--parameters", "KeyName=soap-key");
        assertEquals(created.toString(), 0, created.exit);
        // The account number in the id is fixed by the service.
        assertTrue(created.out, created.out.startsWith("arn:aws:stackbuilder:us-east-1:123456789012:stack/soap-stack/"));

        Cli.Run described = soap("cfn-describe-stacks", "soap-stack", "--show-long");
        assertEquals(described.toString(), 0, described.exit);
        // The long form shows the parameter that was sent over SOAP.
        assertTrue(described.out, described.out.contains("\nKeyName,soap-key\n"));

        Cli.Run validated = soap("cfn-validate-template", "--template-file", Stacks.TEMPLATE);
        assertTrue(validated.out, validated.out.contains("PARAMETERS  InstanceType  m1.small  false  The instance size"));

        // --force skips the prompt, since no standard input is given.
        assertEquals(0, soap("cfn-delete-stack", "soap-stack", "--force").exit);
        // After deletion the stack appears under the DELETE_COMPLETE filter.
        Cli.Run listed = soap("cfn-list-stacks", "--stack-status", "DELETE_COMPLETE");
        assertEquals(listed.toString(), 0, listed.exit);
        assertTrue(listed.out, listed.out.contains("STACK  soap-stack  DELETE_COMPLETE"));

        Cli.Run missing = soap("cfn-describe-stacks", "soap-stack");
        assertEquals(missing.toString(), 30, missing.exit);
        // By name only live stacks are found, so the deleted one is now reported as not existing.
        assertTrue(missing.err, missing.err.contains("Stack:soap-stack does not exist"));
    }

    @Test
    public void aMissingKeyFileIsBadInput() throws Exception {
        Cli.Run run = Cli.exec(null, null, "cfn-describe-stacks", "--url", Cli.url(), "-C", CERT, "-K", "no-such-key.pem");
        assertEquals(run.toString(), 1, run.exit);
        // A key file that does not exist is bad input, exit status 1, and the message names the
        // path as it was given.
        assertTrue(run.err, run.err.contains("Cannot find file no-such-key.pem"));
    }
}
