/*
 * Exercises FileUtils. Reading a file larger than one byte array can hold must be refused as bad
 * input, and inDir must honour the separator the caller passes.
 */
package amazon.fws.clicommando.files;

import static org.junit.Assert.assertTrue;

import amazon.fws.clicommando.exceptions.BadInputException;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reading files and placing paths in directories.
 */
public class FileUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test(expected = BadInputException.class)
    public void aFileLargerThanAnArrayCanHoldIsTooBig() throws Exception {
        File file = folder.newFile();
        try (RandomAccessFile sparse = new RandomAccessFile(file, "rw")) {
            // 3L << 30 is 3 GiB, above Integer.MAX_VALUE (about 2 GiB). setLength extends the file
            // without writing its data.
            sparse.setLength(3L << 30);
        }
        FileUtils.readFile(file);
    }

    @Test
    public void aDirectoryEndingInTheGivenSeparatorHoldsItsFiles() {
        // With '\\' as the separator, a directory name that already ends in it still contains
        // conf\a.xml.
        assertTrue(FileUtils.inDir("conf\\a.xml", "conf\\", '\\'));
    }
}
