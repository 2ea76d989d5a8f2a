/*
 * Defines how a Command is loaded from a path root and path, a URL or a root, and then given help.
 */
package amazon.fws.clicommando.config.importer;

import amazon.fws.clicommando.Command;

import java.net.URL;

public interface ImportCommand
{
    Command importCommandFrom(String pathRoot, String path);

    Command importCommandFrom(URL url);

    Command importCommandFrom(String pathRoot);

    void attachHelpToCommand(Command command, String pathRoot, String path);

}
