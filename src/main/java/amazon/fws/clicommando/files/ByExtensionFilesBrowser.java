/*
 * Chooses the jar browser or the file-system browser once, from the root's name, and forwards both
 * calls to it.
 */
package amazon.fws.clicommando.files;

import java.io.InputStream;
import java.util.Iterator;

public class ByExtensionFilesBrowser implements FilesBrowser {

    private final FilesBrowser filesBrowser;

    public ByExtensionFilesBrowser(String rootDir, String subDir, String extension) {
        // A root ending in ".jar" (case-sensitive), such as "lib/cli.jar", is opened as an
        // archive, and its entries directly under subDir are browsed.
        if (JarFileUtils.isJarArchive(rootDir)) {
            filesBrowser = new ByExtensionInJarFilesBrowser(rootDir, subDir, extension);
        } else {
            filesBrowser = new ByExtensionFileSystemFilesBrowser(rootDir, subDir, extension);
        }
    }

    @Override
    public Iterator<InputStream> iterator() {
        return filesBrowser.iterator();
    }

    @Override
    public String getCurrentFilePath() {
        return filesBrowser.getCurrentFilePath();
    }
}
