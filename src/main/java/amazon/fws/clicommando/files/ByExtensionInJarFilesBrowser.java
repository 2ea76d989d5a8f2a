/*
 * Lists the entries of a jar that sit directly in one directory and carry one extension, then
 * streams them one at a time from the open JarFile. The jar is either the archive holding this
 * class or one named by path. The entry list is fixed at construction, and the jar is closed once
 * hasNext reports the end.
 */
package amazon.fws.clicommando.files;

import amazon.fws.clicommando.exceptions.InternalErrorException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ByExtensionInJarFilesBrowser implements Iterator<InputStream>, FilesBrowser {

    private Iterator<JarEntry> iterator;

    private String currentFilePath;

    private final JarFile jarFile;

    public ByExtensionInJarFilesBrowser(String pathname, String extension) {
        // The field must be set before createIterator, which reads it.
        this.jarFile = JarFileUtils.getJarFile(ByExtensionInJarFilesBrowser.class);
        createIterator(pathname, extension);
    }

    private void createIterator(String pathname, String extension) {
        // An empty or "/" pathname selects the top-level entries. Directory entries and anything
        // in nested directories are skipped.
        List<JarEntry> jarEntries = JarFileUtils.getFilesInDirectory(jarFile, pathname, extension);
        iterator = jarEntries.iterator();
    }

    public ByExtensionInJarFilesBrowser(String jarFileName, String pathname, String extension) {
        try {
            this.jarFile = new JarFile(jarFileName);
        } catch (IOException e) {
            throw new InternalErrorException("Cannot open jar file: " + jarFileName, e);
        }

        createIterator(pathname, extension);
    }

    @Override
    public void remove() {
    }

    /**
     * Closes the jar once every entry was handed out; callers read each stream before asking for
     * the next.
     */
    @Override
    public boolean hasNext() {
        boolean hasNext = iterator.hasNext();
        if (!hasNext) {
            try {
                jarFile.close();
            } catch (IOException ignore) {
            }
        }
        return hasNext;
    }

    @Override
    public InputStream next() {
        JarEntry jarEntry = iterator.next();
        try {
            // Example: jar "lib/cli.jar" and entry "conf/a.xml" give "lib/cli.jar!conf/a.xml",
            // which the error below also reports.
            currentFilePath = jarFile.getName() + "!" + jarEntry.getName();
            return jarFile.getInputStream(jarEntry);
        } catch (IOException e) {
            throw new InternalErrorException("Cannot open jar file entry: " + currentFilePath, e);
        }
    }

    @Override
    public String getCurrentFilePath() {
        return currentFilePath;
    }

    @Override
    public Iterator<InputStream> iterator() {
        return this;
    }
}
