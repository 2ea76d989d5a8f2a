/*
 * Answers a version request without calling any service, by writing a one-line version string into
 * the current command config's response.
 */
package amazon.fws.clicommando.processors.service;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.VersionInfoConfig;

import java.util.Map;

public class VersionCallProcessor implements ServiceScaffold {

	public static final String DEFAULT_VERSION_INFO = "Amazon Web Services Command Line Tool";

	@Override
	public void configureScaffold(Map<String, String> params) { }

	@Override
	public void processParameterMap(Command command) {
		String verInfo = DEFAULT_VERSION_INFO;

		if (command.getVersion() != null) {
			VersionInfoConfig verCfg = command.getVersion();
			// For example, service "X", build "1.0" and API "2010" give "X CLI version 1.0 (API
			// 2010)"; without version info the default text is used.
			verInfo = verCfg.getService() + " CLI version " + verCfg.getBuild()
				+ " (API " + verCfg.getApiVersion() + ")";
		}

		command.getCurrentCommandConfig().setResponse(verInfo);
	}

}
