/*
 * An iterable of file streams that also names the file last handed out.
 */
package amazon.fws.clicommando.files;

import java.io.InputStream;

public interface FilesBrowser extends Iterable<InputStream> {
    String getCurrentFilePath();
}
