/*
 * Wraps one HTTP response from a REST/query service call and turns it into a status, readable text
 * and, for failures, a CliCommandoException. One constructor takes values that were already read.
 * The other takes a live HttpURLConnection and reads the status, method, headers and body itself.
 * Both end in processResponse, which parses the server's error message, builds a debug report
 * containing a masked URL, and chooses the exception from the status code. Callers then read
 * isError, getException and the body and header text.
 */
package amazon.fws.clicommando.processors.service;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.exceptions.ServiceErrorException;
import amazon.fws.clicommando.exceptions.ServiceExecutionException;
import amazon.fws.clicommando.messages.CoralMessageParser;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Collection;
import java.util.List;

public class HttpServiceResponseHandler implements ServiceResponseHandler {
    private HttpURLConnection connection;
    /**
     * Stays null for status codes below 300.
     */
    private CliCommandoException exception = null;
    private String url;
    private String body;
    private String header;
    private String debugInfo;
    private int respCode;
    private String method;
    /**
     * serverReference and serverErrorMessage stay null unless the message parser recognizes the
     * body.
     */
    private String serverReference = null;
    private String serverErrorMessage = null;

    // a handler for services that make use of REST/query services
    public HttpServiceResponseHandler(String url, String method, int responseCode,
            String header, String body, Command command) {
        this.respCode = responseCode;
        this.header = header;
        this.body = body;
        this.url = url;
        this.method = method;
        // Every field is assigned first, because processResponse reads the body, url, status code
        // and method.
        processResponse(command);
    }

    // a handler for services that make use of REST/query services
    public HttpServiceResponseHandler(String url, HttpURLConnection connection,
                                      Command command) {
        this.connection = connection;
        try {
            // getResponseCode connects and sends the request if that has not happened yet, so
            // network failures surface here.
            respCode = connection.getResponseCode();
            method = connection.getRequestMethod();
        }
        catch (IOException ioe) {
            // The url argument is used because this.url is not yet assigned, and the header and
            // body have not been read at this point.
            setDebugInfo(url, command);
            debugInfo += "\nConnection exception: " + ioe.getLocalizedMessage();
            debugInfo += "\nRequest: " + url;
            throw new ServiceErrorException(getDebugInfo(),
                                                   "N/A", ioe.getLocalizedMessage());
        }
        // Headers and body are read before processResponse, which needs both.
        setHeader();
        setBody();
        this.url = url;

        processResponse(command);
    }

    /**
     * Order matters here. The server message must be parsed before setException passes it on, and
     * the debug report must exist before setException embeds it in the exception.
     */
    private void processResponse(Command command) {
        parseServerErrorMessage(getBody());
        setDebugInfo(url, command);
        setException();
    }

    public String getBody() {
        return body;
    }

    public String getResponseHeader() {
        return header;
    }

    @Override
    public boolean isError() {
        // Uses the same threshold as setException, which assigns an exception for every code of
        // 300 or above, so getException is non-null exactly when this returns true.
        return (respCode >= 300);
    }

    public String getDebugInfo() {
        return debugInfo;
    }

    public CliCommandoException getException() {
        return exception;
    }

    // just sanitize the input
    public String sanitizeUrl(String url, Command command) {
        return sanitizeURL(url, command);
    }

    /**
     * Masks credentials in the URL before it goes into debug text. The greedy Signature pattern
     * runs to the last "%3D" in the URL. "AWSAccessKeyId=K1&Action=Run" becomes
     * "AWSAccessKeyId=###&Action=Run". Then, for each secure-input parameter, the first
     * "name=value" up to the next '&' is masked. A null command skips that parameter masking.
     */
    public static String sanitizeURL(String url, Command command) {
        String sanitizedUrl = url;
        if (StringUtils.notEmpty(url)) {
            sanitizedUrl = sanitizedUrl
                               .replaceFirst("Signature=.+%3D", "Signature=###");
            sanitizedUrl = sanitizedUrl.replaceFirst("AWSAccessKeyId=.+?&",
            "AWSAccessKeyId=###&");

            if (command != null) {
                Collection<ParamConfig> params = command
                        .getCurrentCommandConfig().getAllParameters();
                for (ParamConfig pc : params) {
                    if (pc.isSecureInput()) {
                        // mask the value up to the next '&' or the end of the URL
                        sanitizedUrl = sanitizedUrl.replaceFirst(
                                pc.getName() + "=[^&]+",
                                pc.getName() + "=###");
                    }
                }
            }
        }
        return sanitizedUrl;
    }

    private void setHeader() {
        StringBuilder headers = new StringBuilder();
        // HttpURLConnection files the status line under a null key, so it is written on its own
        // line without a "name: " prefix.
        for (String header : connection.getHeaderFields().keySet()) {
            List<String> values = connection.getHeaderFields().get(header);
            for (String value : values) {
                if (header == null) {
                    headers.append(value + "\n");
                }
                else {
                    headers.append(header + ": " + value + "\n");
                }
            }
        }
        this.header = headers.toString();
    }

    private void setBody() {
        BufferedReader reader = null;
        StringBuilder response = new StringBuilder();

        try {
            // For codes of 400 and above, getInputStream throws, so the body comes from the error
            // stream, which is null when the response has no body. Redirects are still read from
            // the input stream.
            if (respCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                // A status of 400 or more with no error stream means an empty body rather than an
                // exception.
                if (connection.getErrorStream() == null) {
                    body = "";
                    return;
                }
                reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
            }
            else {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            }
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line + '\n');
            }
            reader.close();

        }
        catch (IOException ioe) {
            // A read failure keeps any lines already read. If nothing was read, the error message
            // wrapped in asterisks becomes the body instead.
            if (StringUtils.isEmpty(response.toString())) {
                response.append("***" + ioe.getLocalizedMessage() + "***");
            }
        }
        body = response.toString();
    }

    /**
     * Collects the masked URL, the response headers, the body and the status code into one report,
     * which every exception created in setException carries.
     */
    private void setDebugInfo(String url, Command command) {
        StringBuilder errMsgBuilder = new StringBuilder();
        errMsgBuilder.append("Problem with service call:\nCalled:\n" +
                               sanitizeUrl(url, command));
        errMsgBuilder.append("\nHeaders:\n" + getResponseHeader());
        errMsgBuilder.append("\nReturn:\n" + getBody() + "\n");
        errMsgBuilder.append("\nCode: " + respCode + "\n");
        debugInfo = errMsgBuilder.toString();
    }

    public void setException() {
        // Codes below 300 leave the exception null.
        if (respCode >= HttpURLConnection.HTTP_MULT_CHOICE) {
            switch (respCode) {
                case HttpURLConnection.HTTP_MOVED_PERM:
                case HttpURLConnection.HTTP_MOVED_TEMP:
                case HttpURLConnection.HTTP_SEE_OTHER:
                case HttpURLConnection.HTTP_NOT_MODIFIED:
                case HttpURLConnection.HTTP_USE_PROXY:
                case 306: // unused HTTP response code
                case HttpURLConnection.HTTP_MULT_CHOICE:
                case 307: // temporary redirect
                    // A redirect can't be followed. Non-GET/HEAD requests get their own error
                    // code, distinct from the plain redirect code.
                    if (!method.equalsIgnoreCase("GET") &&
                            !method.equalsIgnoreCase("HEAD")) {
                        exception = new ServiceExecutionException(getDebugInfo(),
                            ErrorMessages.ErrorCode.CANNOT_REDIRECT_USE_GET);
                    }
                    else {
                        exception = new ServiceExecutionException(getDebugInfo(),
                                ErrorMessages.ErrorCode.CANNOT_REDIRECT);
                    }
                    break;
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    // Matching "throttl" on the lowercased body catches both "Throttling" and
                    // "throttled". Any other 400 is treated as bad input.
                    if (getBody().toLowerCase().contains("throttl")) {
                        exception = new ServiceExecutionException(getDebugInfo(),
                            ErrorMessages.ErrorCode.THROTTLED_REQUEST,
                                 serverErrorMessage, serverReference);
                    }
                    else {
                        exception = new BadInputException(getDebugInfo(),
                            ErrorMessages.ErrorCode.BAD_REQUEST,
                            serverErrorMessage, serverReference);
                    }
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    exception = new ServiceExecutionException(getDebugInfo(),
                                    ErrorMessages.ErrorCode.UNAUTHORIZED_REQUEST,
                                    serverErrorMessage, serverReference);
                    break;
                case HttpURLConnection.HTTP_FORBIDDEN:
                    exception = new ServiceExecutionException(getDebugInfo(),
                            ErrorMessages.ErrorCode.FORBIDDEN_REQUEST,
                            serverErrorMessage, serverReference);
                    break;
                case HttpURLConnection.HTTP_NOT_FOUND:
                    exception = new ServiceExecutionException(getDebugInfo(),
                            ErrorMessages.ErrorCode.SERVICE_NOT_FOUND,
                            serverErrorMessage, serverReference);
                    break;
                case HttpURLConnection.HTTP_CONFLICT:
                    exception = new ServiceExecutionException(getDebugInfo(),
                            ErrorMessages.ErrorCode.CONFLICT_IN_RESOURCE,
                            serverErrorMessage, serverReference);
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                case HttpURLConnection.HTTP_NOT_IMPLEMENTED:
                case HttpURLConnection.HTTP_BAD_GATEWAY:
                case HttpURLConnection.HTTP_UNAVAILABLE:
                case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                    exception = new ServiceErrorException(getDebugInfo(),
                                                          serverErrorMessage, serverReference);
                    break;
                // Any other code of 300 or above that is not listed above is reported as a service
                // error, the same as the listed 5xx codes.
                default:
                    exception = new ServiceErrorException(getDebugInfo(),
                                                          serverErrorMessage, serverReference);
            }
        }
    }

    private void parseServerErrorMessage(String serverMessage) {
        // A null result means the body was not recognized, so both server fields stay null.
        // Otherwise element 1 is preferred as the message, with element 0 used when element 1 is
        // empty, and element 2 becomes the reference.
        String[] coral = CoralMessageParser.parse(serverMessage);

        if (coral != null) {
            serverErrorMessage = StringUtils.isEmpty(coral[1]) ?
                coral[0] :
                coral[1];
            serverReference = coral[2];
        }
    }

    public String getHeader() {
        return header;
    }

    public String getResponse() {
        return body;
    }

    public String getUrl() {
        return url;
    }
}
