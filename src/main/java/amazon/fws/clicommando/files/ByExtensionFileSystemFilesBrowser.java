/*
 * Collects the regular files with one extension that sit directly in a directory, or one named
 * file, and hands each out as a freshly opened stream. The constructor fixes the whole list up
 * front. next() opens the following file and records its path, which getCurrentFilePath reports
 * until the next call. The browser is its own iterator, so it can be walked only once.
 */
package amazon.fws.clicommando.files;

import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.exceptions.InternalErrorException;
import amazon.fws.clicommando.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ByExtensionFileSystemFilesBrowser implements Iterator<InputStream>, FilesBrowser {

    private Iterator<File> iterator;

    private String currentFilePath;

    public ByExtensionFileSystemFilesBrowser(String rootDir, String dir, String extension) {

        String root = StringUtils.isEmpty(rootDir) ? "" : rootDir;

        // Example: root "conf" and dir "xml" give "conf/xml" where the separator is '/'. With an
        // empty dir, the root itself is browsed.
        String pathname = StringUtils.isEmpty(dir) ? root : root + File.separator + dir;

        File path = new File(pathname);

        if (!path.canRead()) {
            throw new ConfigurationErrorException("Can't read from file: " + pathname);
        }

        List<File> xmlFiles = new LinkedList<File>();

        File[] allFiles;

        // Only one level is listed; the filter below drops subdirectories instead of descending
        // into them.
        if (path.isDirectory()) {
            allFiles = path.listFiles();
        } else {
            allFiles = new File[]{path};
        }

        for (File curFile : allFiles) {
            if (FileUtils.hasExtension(curFile.getName(), extension) && !curFile.isDirectory()) {
                xmlFiles.add(curFile);
            }
        }

        iterator = xmlFiles.iterator();
    }

    @Override
    public void remove() {
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public InputStream next() {
        File file = iterator.next();
        try {
            currentFilePath = file.getPath();
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            throw new InternalErrorException("Cannot open file: ", e);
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
