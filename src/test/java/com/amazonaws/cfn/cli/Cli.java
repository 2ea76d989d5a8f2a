/*
 * Test helper that runs the packaged launcher as a child process and records its exit status and
 * both output streams. url starts one local stack service on its first call and keeps it for every
 * later run in the JVM. run appends that URL and the shared credential file to a command. exec
 * passes exactly the arguments it is given, with the four service variables removed from the
 * inherited environment. Tests that must run without credentials, or with their own environment or
 * standard input, call exec directly.
 */
package com.amazonaws.cfn.cli;

import cfnstub.StackService;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Runs bin/cfn-cmd, as a user does, against the stand-in service from stubs/, which it starts once
 * on a free port of 127.0.0.1.
 */
public final class Cli {

    /**
     * Absolute, so the path still holds for the child process whatever its working directory; the
     * local service reads the same file to check signatures.
     */
    public static final String CREDENTIALS = new File("stubs/credentials").getAbsolutePath();

    /**
     * Started lazily by url and never stopped here, so stacks made by one test class are still
     * present for the next ones in the same JVM.
     */
    private static StackService service;

    /** What one run printed and its exit status. */
    public static final class Run {
        public final int exit;
        public final String out;
        public final String err;

        Run(int exit, String out, String err) {
            this.exit = exit;
            this.out = out;
            this.err = err;
        }

        @Override
        public String toString() {
            // Used as the assertion message, so a failing check shows the exit status and both
            // streams.
            return "exit " + exit + "\n--- stdout\n" + out + "--- stderr\n" + err;
        }
    }

    private Cli() {
    }

    /**
     * Synchronized so that two first callers cannot start two services; port 0 lets the system
     * pick a free port, which getPort then reports.
     */
    public static synchronized String url() throws IOException {
        if (service == null) {
            service = new StackService(CREDENTIALS, new File("stubs/cert.pem").getAbsolutePath());
            service.start(0);
        }
        return "http://127.0.0.1:" + service.getPort();
    }

    /** Runs a command with the stand-in's URL and credential file given by option. */
    public static Run run(String... args) throws Exception {
        List<String> all = new ArrayList<String>(Arrays.asList(args));
        // The options go after the caller's arguments, so the command name stays first for the
        // launcher.
        all.addAll(Arrays.asList("--url", url(), "--aws-credential-file", CREDENTIALS));
        return exec(null, null, all.toArray(new String[0]));
    }

    /** Runs bin/cfn-cmd with exactly these arguments, environment additions and standard input. */
    public static Run exec(Map<String, String> env, String stdin, String... args) throws Exception {
        List<String> command = new ArrayList<String>();
        command.add(new File("bin/cfn-cmd").getAbsolutePath());
        command.addAll(Arrays.asList(args));
        ProcessBuilder builder = new ProcessBuilder(command);
        // Settings from the developer's shell are removed so they cannot supply a URL or
        // credentials; only what a test passes in env or as options reaches the command.
        builder.environment().remove("CFN_URL");
        builder.environment().remove("AWS_CREDENTIAL_FILE");
        builder.environment().remove("AWS_ACCESS_KEY");
        builder.environment().remove("AWS_SECRET_KEY");
        if (env != null) {
            builder.environment().putAll(env);
        }
        // Output goes to temporary files rather than pipes, so a command that prints a lot cannot
        // block on a full pipe while this thread waits for it to exit.
        File out = File.createTempFile("cfn-out", ".txt");
        File err = File.createTempFile("cfn-err", ".txt");
        builder.redirectOutput(out).redirectError(err);
        Process process = builder.start();
        // The input stream is closed even when there is nothing to send, so a command that reads
        // standard input sees its end instead of waiting until the timeout.
        try (OutputStream in = process.getOutputStream()) {
            if (stdin != null) {
                in.write(stdin.getBytes(StandardCharsets.UTF_8));
            }
        }
        // A command that hangs is killed after two minutes and the test fails with its command
        // line, instead of blocking the build.
        if (!process.waitFor(120, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new IllegalStateException("cfn-cmd did not finish: " + command);
        }
        // The files are read only after the process has exited, when its output is complete.
        Run run = new Run(process.exitValue(), read(out), read(err));
        out.delete();
        err.delete();
        return run;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
