/*
 * Checks the commands that need no service: the general help and --help, the help of one command,
 * the version string, an unknown command, and a launch from a copied installation. Each run goes
 * through Cli.exec with no URL or credentials, except the copy test, which starts its own process
 * from a temporary folder.
 */
package com.amazonaws.cfn.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * help, command help and version, from the configs shipped in the jar.
 */
public class FrameworkCommandsIT {

    /**
     * Every name the general help must list: the service commands, then help and version.
     */
    private static final String[] COMMANDS = {"cfn-create-stack", "cfn-delete-stack", "cfn-describe-stacks", "cfn-describe-stack-events",
        "cfn-describe-stack-resources", "cfn-list-stack-resources", "cfn-get-template", "cfn-validate-template", "cfn-list-stacks",
        "cfn-estimate-template-cost", "cfn-create-upload-bucket", "help", "version"};

    /**
     * Gives each test a new temporary folder, removed after it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void helpListsEveryCommandWithItsDescription() throws Exception {
        // Running with no arguments must print exactly what --help prints and exit with status 0.
        Cli.Run bare = Cli.exec(null, null);
        Cli.Run help = Cli.exec(null, null, "--help");
        assertEquals(bare.toString(), 0, bare.exit);
        assertEquals(bare.out, help.out);
        for (String command : COMMANDS) {
            // The trailing space requires the name followed by a space, as in a row of the
            // listing, not merely text that contains it.
            assertTrue(command, bare.out.contains(command + " "));
        }
        assertTrue(bare.out.contains("Describes the stacks, or one stack."));
    }

    @Test
    public void commandHelpShowsSynopsisOptionsOutputAndExamples() throws Exception {
        Cli.Run run = Cli.exec(null, null, "cfn-create-stack", "--help");
        assertEquals(run.toString(), 0, run.exit);
        // The synopsis is laid out as a heading, then the command indented three spaces and its
        // arguments indented six.
        assertTrue(run.out, run.out.contains("SYNOPSIS\n   cfn-create-stack\n      StackName [--capabilities value[,value...]]"));
        assertTrue(run.out, run.out.contains("   -p, --parameters \"key1=value1;key2=value2...\""));
        assertTrue(run.out, run.out.contains("The values of the template's parameters, as \"Key1=Value1;Key2=Value2\"."));
        assertTrue(run.out, run.out.contains("GENERAL OPTIONS\n"));
        // Command help also lists the output fields and the examples.
        assertTrue(run.out, run.out.contains("* Stack Id - The id of the new stack."));
        assertTrue(run.out, run.out.contains("cfn-create-stack web --template-file web.json"));
    }

    @Test
    public void versionPrintsTheVersionInfo() throws Exception {
        Cli.Run run = Cli.exec(null, null, "--version");
        assertEquals(0, run.exit);
        // trim drops the trailing newline before comparing.
        assertEquals("cfn CLI version 1.0 (API 2010-05-15)", run.out.trim());
    }

    @Test
    public void theClientRunsFromAFolderWithAPlusInItsName() throws Exception {
        // A folder name holding a plus sign, with bin/ and target/ rebuilt inside it, so the
        // launcher must find the jar relative to its own copied location.
        Path home = folder.newFolder("cfn+cli").toPath();
        Files.createDirectories(home.resolve("bin"));
        Files.createDirectories(home.resolve("target"));
        // COPY_ATTRIBUTES keeps the launcher's executable permission, without which the process
        // below could not start.
        Files.copy(Paths.get("bin/cfn-cmd"), home.resolve("bin/cfn-cmd"), StandardCopyOption.COPY_ATTRIBUTES);
        Files.copy(Paths.get("target/cfn-cli-1.0.jar"), home.resolve("target/cfn-cli-1.0.jar"));
        // A plain ProcessBuilder is used because Cli.exec always runs the launcher in the project
        // folder; standard error is merged so that any error text ends up in the assertion
        // message.
        Process process = new ProcessBuilder(home.resolve("bin/cfn-cmd").toString(), "--version").redirectErrorStream(true).start();
        // Output is read to its end before waitFor, so the child never blocks on a full pipe while
        // this thread waits.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, process.waitFor());
        assertEquals("cfn CLI version 1.0 (API 2010-05-15)", out.trim());
    }

    @Test
    public void anUnknownCommandIsBadInput() throws Exception {
        Cli.Run run = Cli.exec(null, null, "cfn-frobnicate");
        // An unknown command is bad input, with exit status 1.
        assertEquals(run.toString(), 1, run.exit);
        assertTrue(run.err, run.err.contains("Unknown command: cfn-frobnicate"));
    }
}
