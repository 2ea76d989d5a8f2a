/*
 * Runs each service command against one stack, svc, which is made once for the class with every
 * create option, plus a few stacks that single tests make. The expected answers follow from the
 * template: two parameters, two resources and one output. Exit status 0 marks success, 1 bad
 * input, 2 a declined prompt and 30 an error the service returned.
 */
package com.amazonaws.cfn.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each service command through bin/cfn-cmd against the stand-in, which computes the answers from
 * the stacks these commands make.
 */
public class ServiceCommandsIT {

    /**
     * The id that cfn-create-stack printed, kept for the checks of the first test.
     */
    private static String stackId;

    @BeforeClass
    public static void createStack() throws Exception {
        // Two ARNs separated by a comma, a timeout and --disable-rollback, so that the long
        // description below can show that each field reached the service.
        Cli.Run run = Cli.run("cfn-create-stack", "svc", "--template-file", Stacks.TEMPLATE, "--parameters", "KeyName=svc-key",
                "--notification-arns", "arn:topic-1,arn:topic-2", "--timeout", "25", "--disable-rollback");
        assertEquals(run.toString(), 0, run.exit);
        // trim removes the newline after the id.
        stackId = run.out.trim();
    }

    @Test
    public void createStackPrintsTheIdAndSendsEveryField() throws Exception {
        // The service builds the id from the region, the account, the stack name and a random
        // UUID.
        assertTrue(stackId, stackId.matches("arn:aws:stackbuilder:us-east-1:\\d+:stack/svc/[-0-9a-f]+"));
        Cli.Run run = Cli.run("cfn-describe-stacks", "svc", "--show-long");
        // In the long form the two ARNs are joined by a space and followed by the timeout of 25
        // and the rollback flag true.
        assertTrue(run.out, run.out.contains(",arn:topic-1 arn:topic-2,25,true\n"));
        // Only KeyName was given, so InstanceType takes the template default m1.small.
        assertTrue(run.out, run.out.contains("\nInstanceType,m1.small\nKeyName,svc-key\n"));
    }

    @Test
    public void createStackWithoutItsNameIsBadInputWithUsage() throws Exception {
        Cli.Run run = Cli.run("cfn-create-stack", "--template-file", Stacks.TEMPLATE);
        assertEquals(run.toString(), 1, run.exit);
        // A missing positional stack name is reported under its option name, --stack-name.
        assertTrue(run.err, run.err.contains("cfn-create-stack: Malformed input-Required parameters are missing: --stack-name"));
        assertTrue(run.err, run.err.contains("For more information and a full list of options, run \"cfn-create-stack --help\""));
    }

    @Test
    public void deleteStackAsksAndAbortsOnNo() throws Exception {
        Stacks.create("to-delete", "KeyName=k");
        // exec is used here to feed the answer on standard input; answering n aborts with status 2
        // and leaves the stack in place, as the describe below shows.
        Cli.Run no = Cli.exec(null, "n\n", "cfn-delete-stack", "to-delete", "--url", Cli.url(), "--aws-credential-file", Cli.CREDENTIALS);
        assertEquals(no.toString(), 2, no.exit);
        assertTrue(no.out, no.out.contains("Are you sure you want to delete the stack? [Ny]"));
        assertEquals(0, Cli.run("cfn-describe-stacks", "to-delete").exit);

        // After y the stack is deleted, so describing it by name fails with 30, because the
        // service finds only live stacks by name.
        Cli.Run yes = Cli.exec(null, "y\n", "cfn-delete-stack", "to-delete", "--url", Cli.url(), "--aws-credential-file", Cli.CREDENTIALS);
        assertEquals(yes.toString(), 0, yes.exit);
        assertEquals(30, Cli.run("cfn-describe-stacks", "to-delete").exit);
        // The status filter shows deleted stacks; since no CREATE_COMPLETE row appears, the filter
        // was sent.
        Cli.Run deleted = Cli.run("cfn-list-stacks", "--stack-status", "DELETE_COMPLETE");
        assertTrue(deleted.out, deleted.out.contains("STACK  to-delete  DELETE_COMPLETE"));
        assertFalse(deleted.out, deleted.out.contains("CREATE_COMPLETE"));
    }

    @Test
    public void deleteStackWithForceDoesNotAsk() throws Exception {
        Stacks.create("forced", "KeyName=k");
        Cli.Run run = Cli.run("cfn-delete-stack", "forced", "--force");
        assertEquals(run.toString(), 0, run.exit);
        // With --force there is no prompt, so nothing at all is printed.
        assertEquals("", run.out);
    }

    @Test
    public void describeStackEventsFollowsNextTokenToTheLastPage() throws Exception {
        // svc has two resources and so six events. The service pages three at a time, giving a
        // first page with NextToken 3 and a second page with the rest, so six rows prove that both
        // pages were fetched. Splitting with a limit of -1 keeps a trailing empty piece, so the
        // piece count minus one is the number of rows.
        Cli.Run run = Cli.run("cfn-describe-stack-events", "svc");
        assertEquals(run.toString(), 0, run.exit);
        // two events per resource and two for the stack, three to a page of the stand-in
        assertEquals(run.out, 6, run.out.split("STACK_EVENT", -1).length - 1);
        // Events are kept newest first, so the User Initiated reason of the stack's first event is
        // on the last page.
        assertTrue(run.out, run.out.contains("User Initiated"));
    }

    @Test
    public void describeStackResourcesByStackAndByLogicalId() throws Exception {
        Cli.Run all = Cli.run("cfn-describe-stack-resources", "--stack-name", "svc");
        assertEquals(all.toString(), 0, all.exit);
        // Resources are listed in template order, WebServer then Queue, each physical id being the
        // stack name, the logical id and a random suffix.
        assertTrue(all.out, all.out.matches("(?s)STACK_RESOURCE  WebServer  svc-WebServer-\\w+ +AWS::EC2::Instance .*\nSTACK_RESOURCE  Queue .*"));
        // -l filters by logical id, which leaves one row.
        Cli.Run queue = Cli.run("cfn-describe-stack-resources", "--stack-name", "svc", "-l", "Queue");
        assertEquals(1, queue.out.split("\n").length);
        assertTrue(queue.out, queue.out.contains("AWS::SQS::Queue"));
    }

    @Test
    public void listStackResourcesListsEachSummary() throws Exception {
        Cli.Run run = Cli.run("cfn-list-stack-resources", "svc");
        assertEquals(run.toString(), 0, run.exit);
        // Two resources fit in one page of three, so there are exactly two lines.
        assertEquals(run.out, 2, run.out.split("\n").length);
        assertTrue(run.out, run.out.contains("CREATE_COMPLETE"));
    }

    @Test
    public void getTemplatePrintsTheBody() throws Exception {
        Cli.Run run = Cli.run("cfn-get-template", "svc");
        assertEquals(run.toString(), 0, run.exit);
        // The template body comes back as it was sent at creation.
        assertTrue(run.out, run.out.contains("\"Description\": \"A web site with a queue\""));
    }

    @Test
    public void validateTemplateDescribesItsParameters() throws Exception {
        Cli.Run run = Cli.run("cfn-validate-template", "--template-file", Stacks.TEMPLATE);
        assertEquals(run.toString(), 0, run.exit);
        assertTrue(run.out, run.out.startsWith("DESCRIPTION  A web site with a queue\n"));
        assertTrue(run.out, run.out.contains("PARAMETERS  InstanceType  m1.small  false  The instance size\n"));
        // KeyName has no default, so its default column is empty and only padding lies between the
        // name and false.
        assertTrue(run.out, run.out.matches("(?s).*PARAMETERS  KeyName +false  The SSH key\n.*"));
    }

    @Test
    public void validateTemplateReportsABadTemplate() throws Exception {
        File bad = File.createTempFile("bad", ".json");
        Files.write(bad.toPath(), "{ not json".getBytes("UTF-8"));
        Cli.Run run = Cli.run("cfn-validate-template", "--template-file", bad.getPath());
        // A template that is not JSON is rejected by the service, so the status is 30 rather than
        // the 1 of bad input.
        assertEquals(run.toString(), 30, run.exit);
        assertTrue(run.err, run.err.contains("Template format error: JSON not well-formed."));
    }

    @Test
    public void listStacksShowsEveryPage() throws Exception {
        // Four more stacks, together with svc and the stacks of other classes, make more than
        // three CREATE_COMPLETE stacks, so the listing spans pages of three.
        for (int i = 0; i < 4; i++) {
            Stacks.create("listed-" + i, "KeyName=k");
        }
        Cli.Run run = Cli.run("cfn-list-stacks", "--stack-status", "CREATE_COMPLETE");
        assertEquals(run.toString(), 0, run.exit);
        for (int i = 0; i < 4; i++) {
            // The trailing space ends the name, so each row is matched on its own.
            assertTrue(run.out, run.out.contains("STACK  listed-" + i + " "));
        }
    }

    @Test
    public void estimateTemplateCostPrintsTheCalculatorUrl() throws Exception {
        Cli.Run run = Cli.run("cfn-estimate-template-cost", "--template-file", Stacks.TEMPLATE, "--parameters", "KeyName=x");
        assertEquals(run.toString(), 0, run.exit);
        // Each resource is given as its logical id and type, with each colon encoded as %3A; only
        // parameters actually given appear, so InstanceType's default is absent.
        assertEquals("http://calculator.stackbuilder.amazonaws.com/?resource=WebServer%3AAWS%3A%3AEC2%3A%3AInstance"
                + "&resource=Queue%3AAWS%3A%3ASQS%3A%3AQueue&param=KeyName%3Ax", run.out.trim());
    }

    @Test
    public void createUploadBucketPrintsTheBucketName() throws Exception {
        Cli.Run run = Cli.run("cfn-create-upload-bucket");
        assertEquals(run.toString(), 0, run.exit);
        // The name is derived from the caller's access key, so it is the same on every run with
        // these credentials, and the region suffix is fixed.
        assertTrue(run.out, run.out.matches("stack-templates-\\w+-us-east-1\n"));
    }
}
