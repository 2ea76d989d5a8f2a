package amazon.fws.clicommando.processors.cliparams;

import amazon.fws.clicommando.config.OptionConfig;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Options;

/**
 * Map command processor
 *
 *<OptionGroup
 *  separator="=" valueseparator=":" control="Exclusive" extends="ArgumentGroup" >
 *  ArgumentGroup control is ignored
 *  <Option shortOpt="M" longOpt="MapParam" optionalValue="my value" Description="My Desc.."/>
 *
 * <MapParamExample keyName=k1 keyValue=val1 propertyName=Prop1 argName=A,a
 * prog -M k1=val1 -M=k2=val2 -M= prop1=k3..
 */
public class MapCliParamProcessor extends MultipleCliParamProcessor {
  
  
  
  //ASCII Record Separator character
  private static final String RECORD_SEPARATOR = "\u001E";
  
  public MapCliParamProcessor(ParamConfig paramConfig,String[] commandLineArguments) {
    super(paramConfig,commandLineArguments);
    
    //Now check that you are initialized correctly for a Map. The separator must be anything
    //but a space character since it is ambiguous with the value separator on
    //the main command line: separators here are used to separate substrings in the record line.
    OptionConfig mapOption = paramConfig.getFirstOption();
    String mapEntrySeparator = mapOption.getMapEntrySeparator();
    
    // A separator of only whitespace is rejected, as is an empty one, because it clashes with
    // separators on the main command line.
    if (StringUtils.isEmpty(mapEntrySeparator) || StringUtils.isEmpty(mapEntrySeparator.trim()) )  {
      throw new ConfigurationErrorException(paramConfig.getName() + "." +  mapOption.toString() +
                            ":  Entry separator cannot be a space character");
      
    }
      
  }

  /**
   * The Map Option has a distinct syntax that requires a new key/value
   * separator. When the paramConfig is set during configuration, the
   * keyValue can be specified as:
   * <p>
   * 
   * <pre>
   * &lt;Option shortOpt=&quot;x&quot; longOpt=&quot;ForwardMapParam&quot; keyName =&quot;forward&quot; keyValue=&quot;true&quot; propertyName = &quot;Variable&quot;
   * 
   * </pre>
   * 
   * </p>
   * 
   * Also be set here, the keyName and keyValue default keyName ="key" and keyValue = "value"
   */
  @Override
  public void loadOptions(Options options) throws CliCommandoException {
    super.loadOptions(options);
  }

  /**
   * invoking a map invokes the same mechanism as the multiple option
   * When each string is encountered the last piece of info
   * <p>
   * 
   * <pre>
   * $Command  -M jack=test,sue=den,joe=tops
   * </pre>
   * 
   * </p>
   */
  @Override
  public void loadValuesFromCommandLine(CommandLine line) throws CliCommandoException {
    String keyValueSeparator = paramConfig.getFirstOption().getKeyValueSeparator();
    
    OptionConfig mapOption = paramConfig.getFirstOption();
    
    if (StringUtils.isEmpty(keyValueSeparator)) {
      throw new ConfigurationErrorException("No key value separator defined for: " 
      + paramConfig.getName());
    }
    else {
      String[] paramValues = getOptionValues(line);
      
      // since the value separator can be any character including a comma, the values must be collected
      // and defined back to the last known case where the last delimiter == valueseparator. Then the keys
      // must be parsed out and split searching for the key=value separator
      
      String mapEntrySeparator = mapOption.getMapEntrySeparator();
      String valueSeparator = mapOption.getValueSeparator();
      // Values the parser split apart are joined back into whole records before each record is
      // split into entries.
      paramValues = compressMapResults(paramValues,mapEntrySeparator);
      if (paramValues != null) {
        for (String mapString : paramValues) {
          
          // The entry separator is quoted, as split takes a regular expression, so a character
          // such as "." or "|" separates as itself.
          Map<String, String> mapValues = this.parseValues( mapString.split(Pattern.quote(mapEntrySeparator)),keyValueSeparator);
          paramConfig.getValuesMap().add(mapValues);
          
          // without a value separator only the first map is taken
          if (valueSeparator == null || "".equals(valueSeparator))
            break;
        }
      }
    }
  }
  
  private Map<String, String> parseValues(String[] paramValues,String keyValueSeparator) {
    Map<String, String> valuesMap = new LinkedHashMap<String, String>();
    
    if (paramValues != null) {
      for (String keyValuePair : paramValues) {
        int separatorLocation = keyValuePair.indexOf(keyValueSeparator);
        // Every entry must contain the key/value separator; "a" with "=" fails, while "a=" gives
        // key "a" and an empty value.
        if (separatorLocation == -1)
          throw new BadInputException(
            ErrorMessages.ErrorCode.NO_SEPARATOR_FOUND_IN_MAP,
            keyValueSeparator,keyValuePair);
        String name = keyValuePair.substring(0, separatorLocation);
        
        // Math.min keeps the start within the string when the separator ends the entry.
        int valueBegin = Math.min(keyValuePair.length(),
          separatorLocation + keyValueSeparator.length());
        String value = keyValuePair.substring(valueBegin);
        // The LinkedHashMap keeps entries in input order; a repeated key keeps its first position
        // and takes the last value.
        valuesMap.put(name, value);
      }
    }
    return valuesMap;
  }
  
  private String[] compressMapResults(String[] results, String sepString){
    if (StringUtils.isEmpty(sepString) || results == null)
      return results;
      
    StringBuilder sb = new StringBuilder();
   
    // Only the first character of the separator string is used.
    char sep = sepString.charAt(0);
    
    for (String s : results){
     
      //start a new record unless the value continues the previous entry via the separator
      if (s.charAt(0) != sep && sb.length() != 0 && sb.charAt(sb.length()-1) != sep)
        sb.append(RECORD_SEPARATOR+s);
      else
        sb.append(s);
    }
    
    return sb.toString().split(RECORD_SEPARATOR);
  }

}
