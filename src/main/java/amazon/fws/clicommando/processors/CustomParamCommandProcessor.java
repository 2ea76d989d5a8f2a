/*
 * Runs an optional custom parameter processor for the current command: on each call it builds a
 * fresh instance of the class named in the command's custom-param config, gives it that config's
 * map, and lets it work on the command in place. Commands without such config pass through
 * unchanged.
 */
package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.LoadedClassConfig;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.processors.cliparams.CustomParamProcessor;
import amazon.fws.clicommando.util.GenericObjectFactory;

/**
 * Delegates to a CustomParamProcessor that will do the actual work
 * 
 */
public class CustomParamCommandProcessor implements CommandProcessor {

    /**
     * Replaced on every call by loadController, so no processor carries over from one command to
     * the next.
     */
    CustomParamProcessor customParamProcessor = null;

    @Override
    public Command process(Command command) throws CliCommandoException {
        loadController(command);
        if (customParamProcessor != null) {
            customParamProcessor.process(command);
        }
        return command;
    }

    /**
     * Load a class that will do the action(s).
     * 
     * @param command
     */
    private void loadController(Command command) {
        GenericObjectFactory<CustomParamProcessor> factory = new GenericObjectFactory<CustomParamProcessor>();
        LoadedClassConfig customParamProcessorConfig = command.getCurrentCommandConfig().getCustomParamProcessingConfig();
        if (customParamProcessorConfig == null) {
            customParamProcessor = null;
        } else {
            // The config map is set right after construction so the processor has its settings
            // before process runs.
            customParamProcessor = factory.newInstance(customParamProcessorConfig.getClassName());
            customParamProcessor.setConfigMap(customParamProcessorConfig.getConfigMap());
        }
    }
}
