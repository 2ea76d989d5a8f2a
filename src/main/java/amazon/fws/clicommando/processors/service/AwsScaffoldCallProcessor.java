/*
 * Configures an AWS service call from scaffold options, flattens the current command's parameters
 * into a request-parameter map, and runs the call. configureScaffold must run first, because it
 * creates the ServiceCallConfig held in the inherited awsCallConfig field that every later step
 * reads and updates. processParameterMap then adds the region-adjusted URL, SSL mode, timeout,
 * user agent and parameter map to that same config. It builds an AwsServiceCaller from it and
 * passes it to the inherited callService, which stores the response, headers and URL back on the
 * command config.
 */
package amazon.fws.clicommando.processors.service;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.config.MapConfig;
import amazon.fws.clicommando.config.MapKeyConfig;
import amazon.fws.clicommando.config.MapTransConfig;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.processors.service.aws.AwsServiceCaller;
import amazon.fws.clicommando.processors.service.aws.AwsServiceCallerFactory;
import amazon.fws.clicommando.util.AwsConventionsHelper;
import amazon.fws.clicommando.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * <p/>
 * This ServiceScaffold knows how to create and AwsServiceCaller from information passed to the ScaffoldClass.
 * Services using AWS Scaffolds can use this class without providing their own AbstractScaffoldCallProcessor.
 * 
 * The scaffold configuration is read from these options: url, http-method, action, signature,
 * version, namespace, soap-version, service-name and service-package.
 * url, action and signature are required.
 *
 */
public class AwsScaffoldCallProcessor extends AbstractScaffoldCallProcessor implements ServiceScaffold {

    /**
     * Keys looked up in the scaffold option map given to configureScaffold.
     */
    public static final String SERVICE_URL_CONFIG_TAG = "url";
    public static final String HTTP_METHOD = "http-method";
    public static final String ACTION_CONFIG_TAG = "action";
    public static final String SIGNATURE_VERSION_CONFIG_TAG = "signature";
    public static final String SERVICE_VERSION_CONFIG_TAG = "version";
    public static final String NAMESPACE_CONFIG_TAG = "namespace";
    public static final String SOAP_VERSION_CONFIG_TAG = "soap-version";
    public static final String SERVICE_PACKAGE_CONFIG_TAG = "service-package";

    public static final String SERVICE_NAME_CONFIG_TAG = "service-name";

    /**
     * Command parameter names read in processParameterMap and setupUrl, as opposed to the scaffold
     * option keys above.
     */
    public static final String CONNECTION_TIMEOUT_PARAM = "ConnectionTimeout";

    public static final String REGION_PARAM = "Region";
    public static final String SERVICE_URL_PARAM = "ServiceUrl";

    public static final String DEFAULT_USER_AGENT = "Amazon CLI";
    public static final String DEFAULT_HTTP_METHOD = "GET";

    
    public void configureScaffold(Map<String,String> config) {
        // A fresh config is created on every call, so reconfiguring discards all values from any
        // earlier configuration.
        this.awsCallConfig = new ServiceCallConfig();

        if (null == config) {
            throw new ConfigurationErrorException("AwsScaffoldCallProcessor needs a config");
        }
        
        awsCallConfig.setServiceUrl(config.get(SERVICE_URL_CONFIG_TAG));
        // The default applies only when the key is absent, and a key present with a null value
        // stores null.
        if (config.containsKey(HTTP_METHOD))
            awsCallConfig.setHttpMethod(config.get(HTTP_METHOD));
        else
            awsCallConfig.setHttpMethod(DEFAULT_HTTP_METHOD);
        
        awsCallConfig.setAction(config.get(ACTION_CONFIG_TAG));
        awsCallConfig.setSigVersion(config.get(SIGNATURE_VERSION_CONFIG_TAG));
        awsCallConfig.setServiceVersion(config.get(SERVICE_VERSION_CONFIG_TAG));
        awsCallConfig.setNamespace(config.get(NAMESPACE_CONFIG_TAG));
        awsCallConfig.setSoapVersion(config.get(SOAP_VERSION_CONFIG_TAG));
        awsCallConfig.setServiceName(config.get(SERVICE_NAME_CONFIG_TAG));
        awsCallConfig.setServicePackage(config.get(SERVICE_PACKAGE_CONFIG_TAG));
        // The check runs after every field is set, so the error message shows the whole config
        // that was received.
        if (StringUtils.isEmpty(awsCallConfig.getServiceUrl()) || StringUtils.isEmpty(awsCallConfig.getAction()) || StringUtils.isEmpty(awsCallConfig.getSigVersion())) {
            throw new ConfigurationErrorException("AwsScaffoldCallProcessor  requires url, action and signature attributes, but got: " + awsCallConfig);
        }

    }

    /**
     * Method that takes the Command that was passed into the processing chain and builds the record 
     * of AWS parameters to call the service with.
     */
    public void processParameterMap(Command command) {
        CommandConfig commandConfig = command.getCurrentCommandConfig();
        // The stored URL is replaced with the region-adjusted one, so later steps and the caller
        // all see the rewritten URL.
        awsCallConfig.setServiceUrl(setupUrl(awsCallConfig.getServiceUrl(), commandConfig));

        // Boolean.parseBoolean gives true only for a case-insensitive "true", so any other
        // non-empty value turns the flag off, just as an empty one does.
        String sslEncryptFlag = command.getCurrentCommandConfig().getParameter("SSLEncryptionOnly").getValue();
        if( StringUtils.notEmpty(sslEncryptFlag)) {
            awsCallConfig.setSslEncryptionOnly(Boolean.parseBoolean(sslEncryptFlag));
        } else {
            awsCallConfig.setSslEncryptionOnly(false);
        }
            
        // A non-numeric ConnectionTimeout makes Integer.parseInt throw NumberFormatException
        // before any call is made.
        int timeoutSec = Integer.parseInt(commandConfig.getParameter(CONNECTION_TIMEOUT_PARAM).getValue());
        awsCallConfig.setTimeout(timeoutSec);

        String userAgent;
        if (command.getVersion() == null) {
            userAgent = DEFAULT_USER_AGENT;
        } else {
            String version = command.getVersion().toString();
            // A leading "Amazon" prefix is removed so it is not repeated after DEFAULT_USER_AGENT;
            // for example, "Amazon 1.2" becomes "1.2" and the agent becomes "Amazon CLI/1.2".
            if (version.charAt(0) == 'A') {
              version = version.trim();
              int loc = version.indexOf("Amazon");
              if (loc ==0) {
                version = version.substring("Amazon".length()).trim();
              }
            }
            userAgent = DEFAULT_USER_AGENT + "/" + version;
        }

        awsCallConfig.setUserAgent(userAgent);
        awsCallConfig.setParameters(buildParamMap(command));

        // callService switches the HTTPS trust manager based on the SSL flag set above, then
        // copies the response, headers and URL into the command config even when the call fails.
        AwsServiceCaller serviceCaller = AwsServiceCallerFactory.getInstance(command, awsCallConfig);
        super.callService(serviceCaller, command);
    }
    
    /**
     * 
     * @return the service call configuration
     */
    public final ServiceCallConfig getAwsCallConfig() {
        return awsCallConfig;
    }

    /**
     * Method to build a key:value map from parameters.
     * 
     * @param command
     * @return
     */
    Map<String, String> buildParamMap(Command command) {
        // Place all remaining incoming client parameters into a map
        // though in the case where a client parameter is a Vector we need to
        // enumerate the vector so transpose to <paramName>.1, <paramName>.2, ...

        final Map<String, String> ret = new LinkedHashMap<String, String>();

        // A LinkedHashMap keeps parameters in their configured order, and a later put with the
        // same key overwrites the earlier one.
        for (final ParamConfig param : command.getCurrentCommandConfig().getNonDirectiveParameters()) {

            // A scalar value takes precedence, so the list and map values of that parameter are
            // ignored.
            if( StringUtils.notEmpty(param.getValue()) ) {
                ret.put(param.getName(), param.getValue());
                continue;
            } else if (!param.getValues().isEmpty()) {
               	// With no KEY translation, a list parameter "Foo" with values [a, b] becomes
               	// Foo.member.1=a and Foo.member.2=b, or Foo.1 and Foo.2 when noXmlMember is set.
               	int ordinal = 1;
               	String key;
               	for (final String value : param.getValues()) {
                    if (param.getMapConfig().getMapTrans(MapTransConfig.MapType.KEY) == null) {
                        if (param.noXmlMember()) {
                            key = param.getName() + "." + ordinal;
                        } else {
                            key = param.getName() + ".member." + ordinal;
                        }
                    } else {
                        key = mapTrans(param, MapTransConfig.MapType.KEY, ordinal, null, null);
                    }
               		ret.put(key, value);
               		ordinal++;
               	}
            } else if (param.getType().equals(ParamConfig.Type.MULTIPLE) && param.isSpecified() && param.getValues().isEmpty()){ 
              ret.put(param.getName(), ""); // an empty list is passed as an empty param
            // check if it is a hash map
            } else if (!param.getValuesMap().isEmpty()) {
            	int count = 0;
                int mapCount = 0;
            	// mapNum numbers each map starting from the MapConfig's ordinal start, while count
            	// restarts at zero for each map and numbers the entries within it.
            	int mapOrdinalStart = param.getMapConfig().getOrdinalStart();
                
            	for (final Map<String, String> valuesMap : param.getValuesMap()) {
                    count = 0;
                    for(Map.Entry<String, String> entry : valuesMap.entrySet()) {
                        // The user's key is replaced by its configured MapKeyConfig translation
                        // when one exists, and otherwise it is kept as typed.
                        String inputKey = tranKey(param.getMapConfig(), entry.getKey());
                        int mapNum = mapOrdinalStart+mapCount;
                        // KEY and VALUE are templates for parameter names, and each one is null
                        // when no translation of that type is configured.
                        String key =  mapTrans(param, MapTransConfig.MapType.KEY, mapNum, count, inputKey, entry.getValue());
                        String value = mapTrans(param, MapTransConfig.MapType.VALUE, mapNum, count, inputKey, entry.getValue());
                        // Check if there is mapping translation at key_value
                        MapTransConfig mtc = param.getMapConfig().getMapTrans(MapTransConfig.MapType.KEY_VALUE);
                        // With a KEY_VALUE translation, missing KEY or VALUE results fall back to
                        // the raw key and value, and the filled template becomes the parameter
                        // name. The VALUE result, which may be the translated name, is stored
                        // under it.
                        if(mtc != null) {
                            key = key == null? inputKey : key;
                            value = value == null? entry.getValue() : value;
                            String keyValue = mapTrans(param, MapTransConfig.MapType.KEY_VALUE, mapNum, count, key, value);
                            // Note: value can be empty string
                            ret.put(keyValue, value);
                        } else {
                            // remove duplicates dot
                            key = key.replaceAll("\\.+", "\\.");
                            // Whether the VALUE name contained a run of dots such as "Tag..Value"
                            // is recorded before the dots are collapsed, and such entries are
                            // skipped below.
                            int specialmap=value.indexOf( "..");
                            value = value.replaceAll("\\.+", "\\.");
                            // Otherwise two parameters are emitted, the KEY name holding the
                            // translated key and the VALUE name holding the raw value, but only
                            // for non-empty values.
                            if(entry.getValue().length() !=0 && specialmap==-1){
                                // Don't put the entry if value is empty string
                                ret.put(key, inputKey);
                                ret.put(value, entry.getValue());                    	
                            }
                        }
                        count ++;
                    }
                    mapCount ++;
            	}
            } else if (param.isNullable()) {
            	// A parameter with no scalar, list or map value is sent empty only when nullable;
            	// otherwise it is left out entirely.
            	ret.put(param.getName(), ""); // nullable param is passed with an empty value
            }
        }
        return ret;
    }
    
    /**
     * Returns the key unchanged when the MapConfig has no entry for it.
     */
    private String tranKey(MapConfig mapConfig, String key) {
        final MapKeyConfig mapKey = mapConfig.getKey(key);
        return mapKey == null ? key : mapKey.getTranslation();
    }

    /**
     * Fills the translation template of the given type, and returns null when that type is not
     * configured. For example, with the template "{paramname}.member.{ordinal}.Key", param "Tag",
     * index 1 and ordinal start 1, the result is "Tag.member.2.Key".
     */
    private String mapTrans(ParamConfig param, MapTransConfig.MapType type, Integer mapId, Integer index, String key, String value) {
        if(param.getMapConfig().getMapTrans(type)==null) {
        	return null;
        }

        String ret = "";
        final MapTransConfig mtc = param.getMapConfig().getMapTrans(type);
        // The ordinal is the zero-based index shifted by the template's own ordinal start, which
        // is separate from the map ordinal passed in mapId.
        Integer position = index + mtc.getOrdinalStart();

        ret = mtc.getTranslation();
        ret = ret.replaceAll("\\{paramname\\}", param.getName());
        ret = ret.replaceAll("\\{ordinal\\}", position.toString());
        // Matcher.quoteReplacement makes a '$' or '\' in user keys and values appear literally
        // instead of being read as a group reference.
        ret = ret.replaceAll("\\{key\\}", Matcher.quoteReplacement(key));
        ret = ret.replaceAll("\\{value\\}", Matcher.quoteReplacement(value));
        ret = ret.replaceAll("\\{map-ordinal\\}", mapId.toString());
                
        return ret;
    }
    
    /**
     * Used for list parameters, where there is no enclosing map, so {map-ordinal} always becomes
     * 0.
     */
    private String mapTrans(ParamConfig param, MapTransConfig.MapType type, Integer index, String key, String value) {
        return mapTrans(param, type, 0, index, key, value);
    }

    /**
     * looks for region parameters in commandConfig and changes the URL if necessary.
     * 
     * @param url
     * @param commandConfig
     * @return
     */
    private String setupUrl(String url, CommandConfig commandConfig) {
        // A null URL is returned unchanged. When no Region parameter exists, the helper is still
        // called with a null region.
        String newUrl = url;
        if (newUrl != null) {
            String region = null;
            if (commandConfig.doesParameterExist(REGION_PARAM)) {
                region = commandConfig.getParameter(REGION_PARAM).getValue();
            }
            newUrl = AwsConventionsHelper.setUrlRegion(newUrl, region);
        }
        return newUrl;
    }
    
    
}
