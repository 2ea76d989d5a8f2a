/*
 * Reads whole files into memory as bytes or as UTF-8 text, optionally Base64-encoded first, and
 * rejects files above a caller limit or the free heap. It also tests names and paths against an
 * extension or a parent directory, which the browsers use to filter files and jar entries. I/O
 * failures are wrapped in the project's own exceptions.
 */
package amazon.fws.clicommando.files;

import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.exceptions.InternalErrorException;
import amazon.fws.clicommando.messages.ErrorMessages.ErrorCode;
import amazon.fws.clicommando.util.StringUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

/**
 * A utility class to handle and manipulate <code>java.io.File</code>.
 */
public final class FileUtils {

    public static final String STRING_ENCODING = "String";
    public static final String BASE64_ENCODING = "Base64";

    /**
     * Plain UTF-8 text with no size limit; in the full overload a maxSize of 0 means no limit.
     */
    public static final String readFileIntoString(String fileName) throws CliCommandoException {
        return readFileIntoString(fileName, STRING_ENCODING);
    }

    public static final String readFileIntoString(String fileName, String encoding) throws CliCommandoException {
        return readFileIntoString(fileName, encoding, 0);
    }

    public static final String readFileIntoString(String fileName, int maxSize) {
        return readFileIntoString(fileName, STRING_ENCODING, maxSize);
    }

    public static final String readFileIntoString(String fileName, String encoding, int maxSize) throws CliCommandoException {
        byte[] fileBytes;
        String content;
        try {
            File file = new File(fileName);
            // Example: maxSize 1024 and a 2048-byte file fail with "2048" and "1024" in the error
            // before anything is read.
            if (maxSize != 0 && file.length() > maxSize) {
                throw new BadInputException(ErrorCode.FILE_TOO_BIG, fileName, String.valueOf(file.length()), String.valueOf(maxSize));
            }
            fileBytes = readFile(file);

            // The encoding name is matched ignoring case. A null or unknown name fails here, after
            // the file has already been read. Base64 output is ASCII, so decoding it as UTF-8
            // gives the encoded text unchanged.
            if (BASE64_ENCODING.equalsIgnoreCase(encoding)) {
                fileBytes = Base64.encodeBase64(fileBytes);
            } else if (!STRING_ENCODING.equalsIgnoreCase(encoding)) {
                throw new ConfigurationErrorException("Illegal encoding: " + encoding);
            }
            content = new String(fileBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new InternalErrorException("Probably a bug, unknown encoding: " + encoding);
        } catch (NullPointerException npe) {
            throw new BadInputException(ErrorCode.CANNOT_READ_FILE, fileName, npe.getLocalizedMessage());
        }
        return content;
    }

    /**
     * Reads a file content into a byte array.
     *
     * @param file the file
     * @return a byte array with the file content
     */
    public static byte[] readFile(File file) {

        // The check is against the currently free heap, not the maximum heap, and no more than
        // an array can hold. A file larger than that is rejected before the array is allocated.
        long availableMemory = Math.min(Runtime.getRuntime().freeMemory(), Integer.MAX_VALUE);
        if (file.length() > availableMemory) {
            throw new BadInputException(ErrorCode.FILE_TOO_BIG, file.getAbsolutePath(), String.valueOf(file.length()), String.valueOf(availableMemory));
        }

        // A missing file has length 0, so the array is empty and the FileInputStream below reports
        // FILE_NOT_FOUND. If the file shrinks before it is read, readFully hits end of stream and
        // the IOException branch reports CANNOT_READ_FILE. If it grows, only the first length
        // bytes are read.
        byte[] fileBytes = new byte[(int) file.length()];
        FileInputStream fis;
        DataInputStream dis = null;
        try {
            fis = new FileInputStream(file);
            dis = new DataInputStream(fis);
            dis.readFully(fileBytes);
        } catch (FileNotFoundException fnfe) {
            throw new BadInputException(ErrorCode.FILE_NOT_FOUND, file.getAbsolutePath(), fnfe.getLocalizedMessage());
        } catch (IOException ioe) {
            throw new BadInputException(ErrorCode.CANNOT_READ_FILE, file.getAbsolutePath(), ioe.getLocalizedMessage());
        } finally {
            if (dis != null) {
                try {
                    // Closing the DataInputStream also closes the wrapped FileInputStream.
                    dis.close();
                } catch (Exception ignore) {
                }
            }
        }
        return fileBytes;
    }

    public static boolean hasExtension(String filename, String extension) {
        if (StringUtils.isEmpty(filename)) {
            return StringUtils.isEmpty(extension);
        }

        // Only the text after the last dot counts, and the match is case-sensitive: "a.tar.xml"
        // has extension "xml", while "A.XML" does not.
        int index = filename.lastIndexOf('.');
        if (index == -1 && StringUtils.isEmpty(extension)) {
            return true;
        }

        return extension.equals(filename.substring(index + 1));
    }

    /**
     * Tests if path is directly in dir, splitting the path at dirSeparator.
     */
    public static boolean inDir(String path, String dir, char dirSeparator) {

        if (StringUtils.isEmpty(path) || path.equals(String.valueOf(dirSeparator))) {
            return false;
        }

        String normalizedDir = normalizedPath(dir, dirSeparator);

        String normalizedPath = normalizedPath(path, dirSeparator);

        // Example with '/': "conf/a.xml" in dir "conf/" gives parent "conf", a match.
        // "conf/sub/a.xml" gives "conf/sub", no match. "a.xml" has no separator and matches only
        // an empty or "/" dir.
        int loc = normalizedPath.lastIndexOf(dirSeparator);

        if (loc == -1) {
            return StringUtils.isEmpty(normalizedDir);
        }

        String pathDir = normalizedPath.substring(0, loc);

        return normalizedDir.equals(pathDir);
    }

    /**
     * Strips one trailing dirSeparator. A lone separator becomes "".
     */
    private static String normalizedPath(String path, char dirSeparator) {
        String normalizedPath = path;

        if (StringUtils.isEmpty(path) || path.equals(String.valueOf(dirSeparator))) {
            normalizedPath = "";
        } else if (path.charAt(path.length() - 1) == dirSeparator) {
            normalizedPath = path.substring(0, path.length() - 1);
        }

        return normalizedPath;
    }

}
