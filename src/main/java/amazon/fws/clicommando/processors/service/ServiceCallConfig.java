/*
 * Holds the settings for one service call: endpoint URL, action, API and signature versions, HTTP
 * method, SOAP version, credential references, user agent, read timeout and a request parameter
 * map. Callers both read and write it: AwsQueryCaller adds its standard entries to the live map
 * from getParameters, and AwsSoapCaller fills the two secret references before building its
 * client. Most setters store values as given, while the URL and timeout setters and the user agent
 * and parameter getters adjust or default their values.
 */
package amazon.fws.clicommando.processors.service;

import amazon.fws.clicommando.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * THis class contains all the configuration information
 * related to calling a service.
 */
public class ServiceCallConfig {

	/***********************************************************************
	 * CONSTANTS
	 **********************************************************************/
	
	public static final String DEFAULT_USER_AGENT = "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)";
	
	/***********************************************************************
	 * DATA FIELDS
	 **********************************************************************/

	private String serviceUrl;
	private String serviceName;
	private String servicePackage;
	private String action;
	private String serviceVersion;
	/**
	 * AwsQueryCaller accepts only "1", "2" or "4" here and throws a configuration error for
	 * anything else; "1" gets HmacSHA1 and the others HmacSHA256.
	 */
	private String sigVersion;
	private String namespace;
	/**
	 * AwsQueryCaller sends the query string as a form body only when this is exactly "POST"; any
	 * other value appends it to the URL after "/?".
	 */
	private String httpMethod;
	/**
	 * AwsSoapSigner treats "1.2" in any letter case as SOAP 1.2 and any other value as SOAP 1.1
	 * when choosing the body namespace to sign.
	 */
	private String soapVersion = "1.2";
	private Boolean sslEncryptionOnly = false;
	/**
	 * AwsSoapCaller fills this and the public reference from the first certificate and private key
	 * pair before each SOAP call.
	 */
	private String privateSecretReference;
	private String publicSecretReference;
	private String userAgent = null;
	/**
	 * Held in milliseconds, 10000 by default, and used by AwsQueryCaller as the connection read
	 * timeout.
	 */
	private int timeout = (int) TimeUnit.SECONDS.toMillis(10);
	/**
	 * A map created by getParameters is a LinkedHashMap, so the query string lists parameters in
	 * insertion order.
	 */
	private Map<String, String> parameters = null;

	/***********************************************************************
	 * METHODS
	 **********************************************************************/

	public ServiceCallConfig() { }

	public final String getServiceUrl() {
		return serviceUrl;
	}

	public final void setServiceUrl(String serviceUrl) {
		this.serviceUrl = serviceUrl;
		// No trailing slashes if you please
		if (StringUtils.notEmpty(this.serviceUrl) 
			&& serviceUrl.charAt(serviceUrl.length() - 1) == '/')
			this.serviceUrl = this.serviceUrl.substring(0, serviceUrl.length() - 1);
	}

	
	public final String getServiceVersion() {
		return serviceVersion;
	}

	
	public final void setServiceVersion(String serviceVersion) {
		this.serviceVersion = serviceVersion;
	}

	public final String getHttpMethod() {
		return httpMethod;
	}

	public final void setHttpMethod(String httpMethod) {
		this.httpMethod = httpMethod;
	}

	public final String getAction() {
		return action;
	}

	public final void setAction(String action) {
		this.action = action;
	}

	public final String getSigVersion() {
		return sigVersion;
	}

	public final void setSigVersion(String sigVersion) {
		this.sigVersion = sigVersion;
	}

	public final String getNamespace() {
		return namespace;
	}

	public final void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	/**
	 * Unboxes the Boolean field, which the false default and the primitive setter keep non-null.
	 */
	public final boolean getSslEncryptionOnly() {
		return sslEncryptionOnly;
	}

	public final void setSslEncryptionOnly(boolean sslEncryptionOnly) {
		this.sslEncryptionOnly = sslEncryptionOnly;
	}

	public final String getSoapVersion() {
		return soapVersion;
	}

	public final void setSoapVersion(String s) {
		soapVersion = s;
	}
	
	public final String getServiceName() {
		return serviceName;
	}

	public final void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	
	public final String getPrivateSecretReference() {
		return privateSecretReference;
	}

	
	public final void setPrivateSecretReference(String privateSecretReference) {
		this.privateSecretReference = privateSecretReference;
	}

	
	public final String getPublicSecretReference() {
		return publicSecretReference;
	}

	
	public final void setPublicSecretReference(String publicSecretReference) {
		this.publicSecretReference = publicSecretReference;
	}
	
	public final String getUserAgent() {
		if (userAgent == null) return DEFAULT_USER_AGENT;
		return userAgent;
	}
	
	/**
	 * Passing a null value into this method leads to getUserAgent()
	 * returning the default user agent string.
	 */
	
	public final void setUserAgent(String ua) {
		userAgent = ua;
	}
	
	/**
	 * Returns the stored map itself, so entries AwsQueryCaller adds stay in this config; after
	 * setParameters(null) the next call starts a fresh empty map.
	 */
	public final Map<String, String> getParameters() {
		// Guarantee at least an empty map for postprocessing
		if (parameters == null)
			parameters = new LinkedHashMap<String, String>();
		return parameters;
	}
	
	public final void setParameters(Map<String, String> parameters) {
		this.parameters = parameters;
	}

	public final String getServicePackage() { return servicePackage; }

	public final void setServicePackage(String cfgServicePackage) {
		servicePackage = cfgServicePackage;
	}

	public final int getTimeout() {
		return timeout;
	}

	public final void setTimeout(int cfgTimeout) {
		// Takes seconds but stores milliseconds: setTimeout(30) stores 30000, which getTimeout
		// then returns, so getter and setter use different units.
		timeout = (int) TimeUnit.SECONDS.toMillis(cfgTimeout);
	}

	/**
	 * Prints the userAgent field rather than getUserAgent(), so an unset agent shows as "null".
	 * The timeout shows in milliseconds.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Service URL       : " + serviceUrl + "\n");
		sb.append("Service version   : " + serviceVersion + "\n");
		sb.append("Service name      : " + serviceName + "\n");
		sb.append("Service package   : " + servicePackage + "\n");
		sb.append("Action            : " + action + "\n");
		sb.append("Signature version : " + sigVersion + "\n");
		sb.append("Namespace         : " + namespace + "\n");
		sb.append("SSL encrypt only  : " + sslEncryptionOnly + "\n");
		sb.append("Private key       : " + privateSecretReference + "\n");
		sb.append("Public key        : " + publicSecretReference + "\n");
		sb.append("User agent        : " + userAgent + "\n");
		sb.append("Connection timeout: " + timeout + "\n");
		sb.append("Parameters:\n");
		// Reads the field directly, so a map never set or requested through getParameters is
		// passed as null.
		sb.append(StringUtils.printMap(parameters));
		return sb.toString();
	}

}
