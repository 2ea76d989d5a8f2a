package com.amazonaws.cfn.cli;

import static org.junit.Assert.assertEquals;

import java.io.File;

/**
 * Stacks the tests make with cfn-create-stack from src/test/resources/web.json: two parameters
 * (InstanceType with a default, KeyName without), two resources and one output.
 */
final class Stacks {

    static final String TEMPLATE = new File("src/test/resources/web.json").getAbsolutePath();

    private Stacks() {
    }

    /**
     * Returns the printed stack id without its trailing newline. A non-zero exit fails the calling
     * test.
     */
    static String create(String name, String parameters) throws Exception {
        Cli.Run run = Cli.run("cfn-create-stack", name, "--template-file", TEMPLATE, "--parameters", parameters);
        assertEquals(run.toString(), 0, run.exit);
        return run.out.trim();
    }
}
