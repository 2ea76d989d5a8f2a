/*
 * Holds a string config map for command processors; getConfig returns the map last set, or null
 * before any set.
 */
package amazon.fws.clicommando.processors.execution;

import amazon.fws.clicommando.processors.CommandProcessor;

import java.util.Map;

/**
 * Main Base class for the process chain
 *
 */
public abstract class ExecutionController implements CommandProcessor {

    private Map<String, String> configMap;

    public Map<String, String> getConfig() {
        return configMap;
    }

    public void setConfigMap(Map<String, String> configMap) {
        this.configMap = configMap;
    }
}
