package amazon.fws.clicommando.files;

import amazon.fws.clicommando.exceptions.InternalErrorException;
import amazon.fws.clicommando.util.StringUtils;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.net.URLCodec;

public class JarFileUtils {

    public static JarFile getJarFile(Class<?> classReference) {
        try {
            // The code source location is the jar holding the class. Its URL path is
            // percent-encoded, for example a space as "%20", so it is decoded first. URLCodec also
            // turns '+' into a space, so a literal '+' of the path is encoded before.
            URL jarPath = classReference.getProtectionDomain().getCodeSource().getLocation();
            String path = jarPath.getPath();
            // The URL can be encoded
            URLCodec urlCodec = new URLCodec();
            path = urlCodec.decode(path.replace("+", "%2B"));
            return new JarFile(path);
        } catch (IOException e) {
            throw new InternalErrorException("Cannot open current jar (Jar file open)", e);
        } catch (DecoderException e) {
            throw new InternalErrorException("Cannot open current jar (URL decoder)", e);
        }
    }

    public static JarFile getJarFile(String path) {
        try {
            return new JarFile(path);
        } catch (Exception e) {
            // Every failure, including a null path, becomes this same internal error.
            throw new InternalErrorException("Cannot open current jar");
        }
    }

    // Find the files with the given extension in the given directory (sub-directories are ignored)
    public static List<JarEntry> getFilesInDirectory(JarFile jarFile, String directory, String extension) {

        // With no extension, every file in the directory is returned.
        if (StringUtils.isEmpty(extension)) {
            return getFilesInDirectory(jarFile, directory);
        }

        List<JarEntry> jarEntries = new ArrayList<JarEntry>();

        for (JarEntry je : getFilesInDirectory(jarFile, directory)) {
            if (FileUtils.hasExtension(je.getName(), extension)) {
                jarEntries.add(je);
            }
        }

        return jarEntries;
    }

    // Find the files (any extension) in the given directory (sub-directories are ignored)
    public static List<JarEntry> getFilesInDirectory(JarFile jarFile, String directory) {

        List<JarEntry> jarEntries = new ArrayList<JarEntry>();

        String dir;

        // Both "" and "/" mean the jar root, whose entries carry no directory prefix, for example
        // "a.xml".
        if (isRootDir(directory)) {
            dir = "";
        } else {
            dir = directory;
        }

        Enumeration<JarEntry> e = jarFile.entries();

        while (e.hasMoreElements()) {
            JarEntry je = e.nextElement();

            // Directory entries are skipped here. Files in nested directories are left out by
            // inDir.
            if (je.isDirectory()) {
                continue;
            }

            // Jar entry names always use '/', whatever the platform.
            if (FileUtils.inDir(je.getName(), dir, '/')) {
                jarEntries.add(je);
            }
        }

        return jarEntries;
    }

    /**
     * Decided by the name alone. The file contents are not inspected.
     */
    public static boolean isJarArchive(String path) {
        return FileUtils.hasExtension(path, "jar");
    }

    public static boolean isRootDir(String path) {
        if (StringUtils.isEmpty(path) || "/".equals(path)) {
            return true;
        }
        return false;
    }

}
