package amazon.fws.clicommando.processors.service.aws;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.exceptions.InternalErrorException;
import amazon.fws.clicommando.exceptions.ServiceAccessException;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.processors.service.HttpServiceResponseHandler;
import amazon.fws.clicommando.processors.service.ServiceCallConfig;
import amazon.fws.clicommando.security.AwsSignatureHelper;
import amazon.fws.clicommando.security.SignatureInfo;
import amazon.fws.clicommando.util.DateUtils;
import amazon.fws.clicommando.util.StringUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;

/**
 * This class implements Amazon QUERY calls to a service.
 */

public class AwsQueryCaller extends AwsServiceCaller {
	
	/***********************************************************************
	 * METHODS
	 **********************************************************************/
	
	/**
	 * Constructor sets up all the internal state
	 * @param awsCallConfig
	 */
	
	public AwsQueryCaller(ServiceCallConfig awsCallConfig) {
		this.awsCallConfig = awsCallConfig;
	}
	
	/**
	 * Method actually makes the aws call.
	 */
	
	public void call( Command command ) {
		// cleanup done in calling sub-methods
		Map<String, String> paramMap = awsCallConfig.getParameters();
		
		// The boilerplate must be in the map before signing, because signParameters covers only
		// the entries present when it runs.
		createBoilerplate(paramMap);
		
		String url = awsCallConfig.getServiceUrl();
		String method = awsCallConfig.getHttpMethod();
		
		AwsSignatureHelper sigHelp = new AwsSignatureHelper(url, method, command);
		String accessId = command.getCurrentCommandConfig().getParameter("AWSAccessKeyId").getValue();
		String secretKey = command.getCurrentCommandConfig().getParameter("AWSSecretKey").getValue();
		// The signature is computed over the map as it stands and is then added to that same map.
		// Because it is the config's live map, the config still holds every added entry
		// afterwards.
		SignatureInfo signature = sigHelp.signParameters(paramMap, accessId, secretKey);
		
		// Put the signature in the parameter list.
		paramMap.put(signature.getQueryParameterName(), signature.getSignature());
		
		// Now that we have all parameters, we can create the query string to send to the service...
		String queryString = createQueryString(paramMap);
		
		callService(url, queryString, method, command);
	}

	/**
	 * Adds the boilerplate attributes (version, action, signature version and
	 * method, timestamp) to the parameter map.
	 * @param paramMap
	 */
	
	private void createBoilerplate(Map<String, String> paramMap) {
		// A null or empty version removes any Version entry already in the map, so no empty value
		// is sent.
		if (StringUtils.isEmpty(awsCallConfig.getServiceVersion()))
			paramMap.remove("Version");
		else
			paramMap.put("Version", awsCallConfig.getServiceVersion());
		paramMap.put("Action", awsCallConfig.getAction());
		// The signature version must be non-null, because equals is called on it next. Only "1",
		// "2" and "4" are accepted; any other value throws before a timestamp is added.
		paramMap.put("SignatureVersion", awsCallConfig.getSigVersion());
		// support for signature version format 4
		if (awsCallConfig.getSigVersion().equals("1"))
			paramMap.put("SignatureMethod", "HmacSHA1");
		else if (awsCallConfig.getSigVersion().equals("2"))
			paramMap.put("SignatureMethod", "HmacSHA256");
		else if (awsCallConfig.getSigVersion().equals("4"))
			paramMap.put("SignatureMethod", "HmacSHA256");		// signature V4 per default to HmacSHA256 - not optional
		else
			throw new ConfigurationErrorException("Unsupported signature version: got '" + awsCallConfig.getSigVersion() + "'");
		// Versions 1 and 2 share the V2 timestamp format and version 4 uses the V4 format. No else
		// branch is needed because unsupported versions have already thrown.
		if (awsCallConfig.getSigVersion().equals("1"))
			paramMap.put("Timestamp", DateUtils.getFormattedTimestampV2());
		else if (awsCallConfig.getSigVersion().equals("2"))
			paramMap.put("Timestamp", DateUtils.getFormattedTimestampV2());
		else if (awsCallConfig.getSigVersion().equals("4"))
			paramMap.put("Timestamp", DateUtils.getFormattedTimestampV4());
	}

	/**
	 * Actually call the service
	 * @param url
	 * @param queryString
	 * @param method
	 * @param cmd
	 */
	
	void callService(String url, String queryString, String method, Command cmd) {
		
		HttpURLConnection connection = null;
		String getUrl = url + "/?" + queryString;
		String connectUrl;
		
		// The comparison is case-sensitive; only exactly "POST" sends the query as the body. For
		// POST, the recorded request text places the body between BEGIN and END markers.
		if ("POST".equals(method)) {
			connectUrl = url;
			awsRequestUrl = connectUrl + "\n\nBEGIN POST request:\n" + queryString + "\nEND POST request";
		}
		else {
			connectUrl = getUrl;
			awsRequestUrl = connectUrl;
		}
		
		try {
			URL serverAddress = new URL(connectUrl);
			connection = (HttpURLConnection) serverAddress.openConnection();
			connection.setRequestMethod(method);
			// Read timeout in milliseconds; no connect timeout is set here.
			connection.setReadTimeout(awsCallConfig.getTimeout());
			// add the full query string to the inputParams, for debugging purposes
			cmd.getCurrentCommandConfig().setRequestUrl(getUrl);
			connection.setRequestProperty("User-Agent", awsCallConfig.getUserAgent());
			
			if ("POST".equals(method)) {
				// turn the query into an input stream to write to the server
				// then write it to the server
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				connection.setUseCaches(false);
				connection.setDoInput(true);
				// Output must be enabled before getOutputStream is called.
				connection.setDoOutput(true);
				// Send request
				DataOutputStream out = new DataOutputStream(
				                     connection.getOutputStream());
				out.writeBytes(queryString);
				out.flush();
				out.close();
			}
			
			else 
				connection.connect();
				
			// Forces the request to be sent and the status to be read inside the try, so timeouts
			// and I/O failures map to the catches below. The handler is built before the finally
			// block disconnects.
			connection.getResponseCode();
			responseHandler = new HttpServiceResponseHandler(getUrl, connection, cmd);
		} 
		catch (MalformedURLException e) {
			// Shows the text before the first "/", for example "host:99x/?A=1" shows "host:99x".
			// When there is no slash, or the slash is the first character, it shows the first 30
			// characters followed by "...".
			int loc = getUrl.indexOf("/");

			String displayedUrl = loc <= 0 ? (getUrl.substring(0, 30) + "..." ) : getUrl.substring(0, loc);
			throw new BadInputException(ErrorMessages.ErrorCode.MALFORMED_URL, displayedUrl );
		}					
		catch (ProtocolException e) {
			throw new InternalErrorException( "Some protocol problem reaching: " + getUrl, e);
		} 
		catch ( SocketTimeoutException e ) {
			throw new ServiceAccessException(e.getMessage(), ErrorMessages.ErrorCode.COMMAND_TIMEOUT);
		}
		catch(UnknownHostException uhe) {
			throw new BadInputException(ErrorMessages.ErrorCode.UNKNOWN_TARGET_URL, uhe.getLocalizedMessage());
		}
		catch (IOException e) {
			// Special case for http requests to https URLs: the JVM throws an IOException when certificate is not on the file
			// we want to propagate that as a BadInputException rather than a ServiceAccessException, as would normally be the case
			if ( e.getMessage().contains("unable to find valid certification path to requested target")
				|| e.getMessage().contains("No trusted certificate found"))
				throw new BadInputException(ErrorMessages.ErrorCode.SSL_NOT_AUTH, e.getLocalizedMessage());
			// Certificate messages are checked first. A read timeout reported as a plain
			// IOException gets the same code as a SocketTimeoutException.
			if ( e.getMessage().contains("Read timed out"))
				throw new ServiceAccessException(e.getMessage(), ErrorMessages.ErrorCode.COMMAND_TIMEOUT );
			throw new ServiceAccessException(e.getMessage(), ErrorMessages.ErrorCode.ERROR_REACHING_AWS, e.getLocalizedMessage());
		}
		finally {
			// Runs on success and on every exception path.
			if (connection != null) connection.disconnect();
		}
	}
	
	/**
	 * Converts the map of parameters into a query string for the request.
	 * 
	 * @param paramMap Parameter map
	 */
	
	private String createQueryString(Map<String, String> paramMap) {
		// Joins entries in map iteration order, encoding values but not keys: {Action=X,
		// Version=2} gives "Action=X&Version=2". From call() the map always holds the boilerplate,
		// so the last character exists.
		StringBuilder urlBld = new StringBuilder("");
		
		for (Map.Entry<String, String> entry : paramMap.entrySet())
			urlBld.append(entry.getKey() + "=" +
				AwsSignatureHelper.urlEncode(entry.getValue(), false) + "&");
		
		// Strip trailing &
		if (urlBld.charAt(urlBld.length() - 1) == '&')
			urlBld.deleteCharAt(urlBld.length() - 1);
		
		return urlBld.toString();
	}

}
