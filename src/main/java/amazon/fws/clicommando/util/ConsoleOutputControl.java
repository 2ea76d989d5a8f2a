/*
 * Switches System.out and System.err between the consoles captured when the class loads and
 * in-memory buffers, whose text can be read back or cleared.
 */
package amazon.fws.clicommando.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class ConsoleOutputControl {

    /**
     * These hold whatever System.out and System.err were at class initialisation, and that is what
     * passing true restores.
     */
    private static PrintStream consoleStdout = System.out;
    private static PrintStream consoleStderr = System.err;

    private static ByteArrayOutputStream outBuffer = new ByteArrayOutputStream();
    private static PrintStream memoryStdout = new PrintStream(outBuffer);
    private static ByteArrayOutputStream errBuffer = new ByteArrayOutputStream();
    private static PrintStream memoryStderr = new PrintStream(errBuffer);

    public static void consoleStdout(boolean on) {
        if (on)
            System.setOut(consoleStdout);
        else
            System.setOut(memoryStdout);
    }

    public static void consoleStderr(boolean on) {
        if (on)
            System.setErr(consoleStderr);
        else
            System.setErr(memoryStderr);
    }

    /**
     * Flushing first pushes any pending bytes into the buffer so that the reset discards them too.
     */
    public static void resetStdout() {
        memoryStdout.flush();
        outBuffer.reset();
    }

    public static void resetStderr() {
        memoryStderr.flush();
        errBuffer.reset();
    }

    public static String getStdout() {
        return outBuffer.toString();
    }

    public static String getStderr() {
        return errBuffer.toString();
    }

}
