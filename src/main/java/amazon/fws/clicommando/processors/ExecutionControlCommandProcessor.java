package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.LoadedClassConfig;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.processors.execution.ExecutionController;
import amazon.fws.clicommando.util.GenericObjectFactory;

/**
 * Delegates to an ExecutionController that will do the actual work
 * 
 */

public class ExecutionControlCommandProcessor implements CommandProcessor {

    ExecutionController executionController = null;

    // Iterate only once if there is no executionController to be called
    boolean iterate = true;

    @Override
    public Command process(Command command) throws CliCommandoException {


            loadController(command);
            if (executionController == null) {
                // Without a controller, the first call sets iterate to true and every later call
                // sets it to false. The flag is never reset for this instance.
                command.setIterate(iterate);
                iterate=false;
            }else{
                // A controller handles the command itself, and the iterate flag is left unchanged.
                executionController.process(command);
            }
        return command;
    }

    /**
     * Load a class that will do the action(s).
     * 
     * @param command
     */
    private void loadController(Command command) {
        GenericObjectFactory<ExecutionController> factory = new GenericObjectFactory<ExecutionController>();
        LoadedClassConfig executionControllerConfig = command.getCurrentCommandConfig().getExecutionControlConfig();
        // Reloaded on every call. Missing config clears any controller left from an earlier
        // command.
        if (executionControllerConfig == null) {
            executionController = null;
        } else {
            executionController = factory.newInstance(executionControllerConfig.getClassName());
            executionController.setConfigMap(executionControllerConfig.getConfigMap());
        }
    }
}
