package amazon.fws.clicommando.processors.cliparams;

import amazon.fws.clicommando.processors.CommandProcessor;

import java.util.Map;

/**
 * This defines a custom param processor class. Such processor
 * provides custom logic to process the parameter with complex syntax or
 * pattern that is not supported by CliCommando as of now. Parameters that
 * requires custom processor must be configured in the
 * AWSCommando.ini XML file in the following way:
 * <p>
 * 
 * <pre>
 * &lt;Option shortOpt=&quot;p&quot; longOpt=&quot;OldParam&quot; separator=&quot;.&quot;/&gt;
 * &lt;CustomProcessor class=&quot;CustomProcessorClassName&quot;/&gt;
 * </pre>
 * 
 * </p>
 * 
 *
 */
public abstract class CustomParamProcessor implements CommandProcessor {

  /** The configuration map. */
  private Map<String, String> configMap;

  /**
   * Get the configuration map.
   * 
   * @return The configuration map
   */
  public Map<String, String> getConfig() {
    return this.configMap;
  }

  /**
   * Set the configuration map.
   * 
   * @param configMap
   *          The configuration map.
   */
  public void setConfigMap(Map<String, String> configMap) {
    // The map is stored as given, not copied, so later changes made by the caller are visible
    // here.
    this.configMap = configMap;
  }

}
