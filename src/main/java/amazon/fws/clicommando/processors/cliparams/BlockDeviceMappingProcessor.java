package amazon.fws.clicommando.processors.cliparams;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.messages.ErrorMessages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The custom param processor class that supporrts the block device
 * mapping syntax. The block device mapping syntax is
 * 
 * <code>--blockDevice&lt;device&gt;:&lt;virtual?&gt;:&lt;snapshot&gt;:&lt;volume size&gt;</code>.
 * 
 * They can be one of "&lt;virtual&gt;", or one of "&lt;snapshot&gt;:&lt;volume &gt;" or 
 * "&lt;volume /&gt;", but NEVER more then one.
 * 
 *
 */
public class BlockDeviceMappingProcessor extends CustomParamProcessor {
  
  /** The interested parameter to be processed by the class. */
  public static final String interestedParameter = "BlockDeviceMappings";

  /**
   * This Pattern is just to use the Java regexp library to grab groups of
   * substrings.
   */
  private static final Pattern BLOCK_DEVICE_MAPPING_PATTERN = Pattern
      .compile("(.*?)(?:\\:(.*?))?(?:\\:(.*?))?");

  /** The key to access the device value. */
  private static final String KEY_FOR_DEVICE = "device";
  /** The key to access the virtual name value. */
  private static final String KEY_FOR_VIRTUAL = "virtual";
  /** The key to access the snapshot id value. */
  private static final String KEY_FOR_SNAPSHOT_ID = "snapshot-id";
  /** The key to access the volume size value. */
  private static final String KEY_FOR_VOLUME_SIZE = "volume-size";
  /** The key to access the "none" value. */
  private static final String EMPTY_VIRTUAL_DEVICE = "none";
  /**
   * A lower-case value starting with this prefix is taken as a snapshot id, not as a virtual name.
   */
  private static final String SNAPSHOT_PREFIX = "snap";

  /**
   * The block device mapping syntax is
   * <code>--blockdevicemapping &lt;device&gt;:&lt;virtual name&gt;</code>
   * 
   * @param comm Command to be processed
   */
  public Command process(Command comm) throws CliCommandoException {
    Collection<ParamConfig> parameters =
      comm.getCurrentCommandConfig().getNonDirectiveParameters();

    for (ParamConfig param : parameters) {
      if (interestedParameter.equalsIgnoreCase(param.getName())) {
        if (param.isSpecified()) {
          List<Map<String, String>> valuesMaps = param.getValuesMap();
          List<Map<String, String>> resultsMaps =
            new ArrayList<Map<String, String>>();
          for (Map<String, String> valuesMap : valuesMaps) {
            for (Entry<String, String> entry : valuesMap.entrySet()) {
              // Every key/value entry becomes its own result map, so one input map with two
              // devices yields two results.
              resultsMaps.add(generateParameterizedBDM(entry));
            }
          }
          param.setValuesMap(resultsMaps);
        }
      }
    }
    return comm;
  }

  /**
   * Generate a parsed BDM. Each BDM should have only one device name
   * associated with several
   * mapping clauses.
   * 
   * @param entry
   *          Entry name
   * @return Parameterized block device mapping
   */
  private Map<String, String> generateParameterizedBDM(
    Entry<String, String> entry) {
    Map<String, String> resultMap = new HashMap<String, String>();
    // A value that starts with "/dev/" while the key does not means key and value were given in
    // the wrong order.
    if (!entry.getKey().startsWith("/dev/") && entry.getValue().startsWith("/dev/")) {
      throw new BadInputException(ErrorMessages.ErrorCode.BAD_INPUT,
          "Device name should be the map key and virtual name should be the value.");
    } else {
      resultMap.put(KEY_FOR_DEVICE, entry.getKey());
      Matcher matcher =
          BLOCK_DEVICE_MAPPING_PATTERN.matcher(entry.getValue());
      
      // A value of "none", in any case and ignoring surrounding spaces, fails here with the "no
      // value" error.
      if (matcher.matches() && !matcher.group(1).trim().equalsIgnoreCase(EMPTY_VIRTUAL_DEVICE)) {
        String virtualName = matcher.group(1).trim();

        // An empty first field also takes this branch, so "" or ":20" gives only a volume size.
        boolean isVirtualPopulated =
          virtualName.length() != 0
              && !virtualName.toLowerCase().startsWith(SNAPSHOT_PREFIX);
        if (isVirtualPopulated) {
          resultMap.put(KEY_FOR_VIRTUAL, virtualName);
        } else {
          if (matcher.group(1) != null) {
            if (matcher.group(1).length() > 0) {
              // The snapshot id is stored untrimmed, while the virtual name above is trimmed.
              resultMap.put(KEY_FOR_SNAPSHOT_ID, matcher.group(1));
            }
          }
          if (matcher.group(2) != null) {
            if (matcher.group(2).length() > 0) {
              resultMap.put(KEY_FOR_VOLUME_SIZE, matcher.group(2));
            }
          }
        }
        return resultMap;
      } else {
        throw new BadInputException(ErrorMessages.ErrorCode.BAD_INPUT,
            "No value specified for device " + entry.getKey());
      }
    }
  }
}
