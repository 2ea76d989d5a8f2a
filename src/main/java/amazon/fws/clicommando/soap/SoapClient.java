/*
 * Sends one SOAP command to a web service through an XFire client, finding the service port, the
 * request class and the port method by reflection from a ServiceCallConfig. The constructor runs
 * init, which builds the crypto proxy, the port, the client and its handlers, and the socket
 * timeout. call then creates the request, loads the parameters into it and invokes the port method
 * named after the action. The handlers share state with the instance: the outgoing one signs the
 * DOM when a signer is set, keeps the request and clears the response fields, and the incoming and
 * fault ones record the HTTP status and split the response into header and body for the getters.
 * setSoapSigner must be called before call for signing to take place.
 */
package amazon.fws.clicommando.soap;

import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.exceptions.InternalErrorException;
import amazon.fws.clicommando.exceptions.ServiceAccessException;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.processors.service.ServiceCallConfig;
import amazon.fws.clicommando.security.CryptoProxy;
import amazon.fws.clicommando.util.ConsoleOutputControl;
import amazon.fws.clicommando.util.ExceptionUtils;
import amazon.fws.clicommando.util.ReflectionUtil;
import amazon.fws.clicommando.util.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertificateException;

import javax.xml.bind.UnmarshalException;

import org.apache.commons.httpclient.params.HttpClientParams;
import org.codehaus.xfire.MessageContext;
import org.codehaus.xfire.client.Client;
import org.codehaus.xfire.fault.XFireFault;
import org.codehaus.xfire.handler.AbstractHandler;
import org.codehaus.xfire.util.dom.DOMInHandler;
import org.codehaus.xfire.util.dom.DOMOutHandler;
import org.w3c.dom.Document;

import sun.security.provider.certpath.SunCertPathBuilderException;

public class SoapClient {

    /**
     * SOAP HEADER TAG CONSTANTS
     */
    public static final String SOAP_HEADER_START_TAG = "<Header>";
    public static final String SOAP_HEADER_END_TAG = "</Header>";
    /**
     * SOAP BODY TAG CONSTANTS
     */
    public static final String SOAP_BODY_START_TAG = "<Body>";
    public static final String SOAP_BODY_END_TAG = "</Body>";
    /**
     * Configuration information for service call
     */
    private ServiceCallConfig callConfig;
    /**
     * Generic port object for a SOAP service connection
     */
    private Object portObject;
    /**
     * Crypto proxy to sign SOAP envelopes
     */
    private CryptoProxy crypto;
    /**
     * Generic request object for a SOAP service connection
     */
    private Object request;

    /**
     * Built in init; the handlers added there write into the fields below during each exchange.
     */
    private Client client = null;

    private SoapSigner soapSigner = null;

    /**
     * DOM of the last outgoing envelope after signing; it stays null until a message has been
     * sent.
     */
    private Document requestBody;

    /**
     * Zero means that no HTTP response has been recorded since the last send, and invokeRequest
     * depends on this.
     */
    private int httpStatusCode;

    private String responseBodyString;

    private String responseHeaderString;


    /**
     * Constructor, gets a call config and creates the API objects
     *
     * @param callConfig Configuration information for service call
     */
    public SoapClient(ServiceCallConfig callConfig) {
        this.callConfig = callConfig;
        // init runs from the constructor, so the config must already hold the service name,
        // package, URL, timeout and secret references.
        init();
    }

    public void call() {
        String commandClassName = callConfig.getAction();
        StringBuilder commandMethodName = new StringBuilder();

        // System.out and System.err write to memory buffers during the call, and the finally block
        // restores the consoles even when an exception escapes. Both switches reset the buffers,
        // so text printed during the call is not kept afterwards.
        setMemoryOutput();
        try {
            commandMethodName.append(commandClassName);
            // The builder is passed to ReflectionUtil.toMethodName, and its contents then serve as
            // the port method name, while commandClassName keeps the action text.
            ReflectionUtil.toMethodName(commandMethodName);

            // The request must exist before parameters are loaded into it and before
            // invokeRequest, which looks up the port method by the request's runtime class.
            createRequestObject();

            // Load parameters into request
            ReflectionUtil.loadParameters(request, callConfig.getParameters());

            invokeRequest(commandClassName, commandMethodName.toString());
        } finally {
            setConsoleOutput();
        }
    }

    public void init() {
        crypto = new CryptoProxy(callConfig.getPrivateSecretReference(), callConfig.getPublicSecretReference());
        portObject = SoapClientHelper.createServicePort(callConfig.getServiceName(), callConfig.getServicePackage(), callConfig.getServiceUrl());

        client = Client.getInstance(portObject);
        addHandlers(client);

        // The configured timeout becomes the socket read timeout and reaches XFire through the
        // httpClient.params property.
        HttpClientParams params = new HttpClientParams();

        params.setSoTimeout(callConfig.getTimeout());

        client.setProperty("httpClient.params", params);
        client.setProperty("disable.expect-continue", "true");
        client.setProperty("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0; XFire Client +http://xfire.codehaus.org)",
                callConfig.getUserAgent());
    }

    public void addHandlers(Client client) {

        // DOMOutHandler makes the outgoing message available as a DOM under dom.message, which the
        // signing handler reads.
        client.addOutHandler(new DOMOutHandler());
        AbstractHandler signatureHandler = new AbstractHandler() {
            public void invoke(MessageContext ctx) throws Exception {

                Document doc = (Document) ctx.getOutMessage().getProperty("dom.message");

                // With no signer set, the envelope is sent unsigned.
                if (soapSigner != null) {
                    soapSigner.sign(doc, crypto, callConfig.getSoapVersion());
                }

                requestBody = doc;

                // Clears the previous exchange's response state on every send, so the getters and
                // the status check in invokeRequest reflect only this exchange.
                responseBodyString =  null;
                responseHeaderString = null;
                httpStatusCode = 0;

            }
        };


        client.addOutHandler(signatureHandler);

        client.addInHandler(new DOMInHandler());

        client.addInHandler(new AbstractHandler() {
            public void invoke(MessageContext ctx) throws Exception {
                // The fault handler below records the status and response in the same way, so a
                // service fault still leaves its body available to the caller.
                httpStatusCode = (Integer) ctx.getProperty("http.status.code");
                Document doc = (Document) ctx.getInMessage().getProperty("dom.message");

                createHeaderBody(StringUtils.xmlToString(doc));
            }
        });

        client.addFaultHandler(new AbstractHandler() {
            public void invoke(MessageContext ctx) throws Exception {

                httpStatusCode = (Integer) ctx.getProperty("http.status.code");
                Document doc = (Document) ctx.getInMessage().getProperty("dom.message");

                createHeaderBody(StringUtils.xmlToString(doc));
            }
        });
    }


    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public final String getRequestBody() {
        return StringUtils.xmlToString(requestBody);
    }

    public final String getResponseBody() {
        return responseBodyString == null ? "" : responseBodyString;
    }

    public final String getResponseHeader() {
        return "BEGIN: Soap response header\n" + responseHeaderString + "\nEND: Soap response header";
    }

    /**
     * Parse header and body section to SOAP message
     *
     * @param soapResponseXml The whole xml response from the SOAP call
     */
    private void createHeaderBody(String soapResponseXml) {
        String header = StringUtils.substring(soapResponseXml,
                SOAP_HEADER_START_TAG, SOAP_HEADER_END_TAG);

        String body = StringUtils.substring(soapResponseXml,
                SOAP_BODY_START_TAG, SOAP_BODY_END_TAG);

        // A missing section becomes an empty string rather than null.
        responseBodyString = body == null ? "" : body;
        responseHeaderString = header == null ? "" : header;
    }

    public void setSoapSigner(SoapSigner soapSigner) {
        this.soapSigner = soapSigner;
    }

    /**
     * Create request message object
     */
    private void createRequestObject() {
        try {
            request = SoapClientHelper.createRequest(callConfig.getServiceName(),
                    callConfig.getServicePackage(),
                    callConfig.getAction());
        } catch (InternalErrorException e) {
            // An action with no matching request class is reported to the user as an illegal
            // command naming that action.
            throw new BadInputException(ErrorMessages.ErrorCode.ILLEGAL_COMMAND, callConfig.getAction());
        }
    }

    /**
     * Invoke request to SOAP service and handle possible exceptions
     *
     * @param commandClassName  Soap command class name
     * @param commandMethodName The called method name with starting lower case letter
     */
    private void invokeRequest(String commandClassName, String commandMethodName) {

        // The port method is looked up by the exact request class, and getDeclaredMethod only
        // finds methods declared on the port's own class.
        Class<?>[] paramTypes = new Class[]{request.getClass()};
        Object[] paramsArgs = new Object[]{request};

        try {

            Method method = portObject.getClass().getDeclaredMethod(commandMethodName, paramTypes);


            method.invoke(portObject, paramsArgs);

        } catch (InvocationTargetException e) {
            // Errors raised inside the service call arrive wrapped in InvocationTargetException.
            // The root cause is unwrapped, and the tool's own exceptions are rethrown unchanged.
            Exception rootCause = ExceptionUtils.getRootCause(e, null);

            if (rootCause instanceof CliCommandoException)
                throw (CliCommandoException) rootCause;

            // A fault that came with an HTTP status and mentions WSSecurityCorruptSignedInfo is
            // reported as credentials that cannot sign.
            if (httpStatusCode > 0 && rootCause instanceof XFireFault) {
                String errMsg = rootCause.getLocalizedMessage();

                if (errMsg != null && errMsg.contains("WSSecurityCorruptSignedInfo"))
                    throw new BadInputException(ErrorMessages.ErrorCode.BAD_CREDENTIALS_CANNOT_SIGN, errMsg);
            }

            // When a status was captured or the response could not be unmarshalled, the method
            // returns normally, and the caller reads the service reply through getResponseBody and
            // getHttpStatusCode.
            if (rootCause instanceof UnmarshalException || httpStatusCode != 0) {
                // XFire error, but not recognized here, we anticipate this is a service error message
                // give user the response back
                return;
            }


            // The remaining cases got no response. They are mapped to user-facing errors, and
            // anything unrecognised becomes an InternalErrorException.
            if (rootCause instanceof UnknownHostException || rootCause instanceof ConnectException)
                throw new BadInputException(ErrorMessages.ErrorCode.MALFORMED_URL, "Reason: " + rootCause.getMessage() + " - " + callConfig.getServiceUrl());
            if (rootCause instanceof CertificateException)
                throw new BadInputException(ErrorMessages.ErrorCode.SSL_NOT_AUTH, rootCause.getLocalizedMessage());
            if (rootCause instanceof SocketTimeoutException) {
                throw new ServiceAccessException(e.getMessage(), ErrorMessages.ErrorCode.COMMAND_TIMEOUT);
            }

            if (rootCause instanceof SunCertPathBuilderException) {
                throw new BadInputException(ErrorMessages.ErrorCode.SSL_NOT_AUTH, rootCause.getLocalizedMessage());
            }

            if (rootCause instanceof IllegalArgumentException) {
                String msg = rootCause.getMessage();
                msg = msg == null ? "" : msg;

                // An IllegalArgumentException whose message mentions "host" is treated as a
                // malformed service URL.
                if (msg.contains("host"))
                    throw new BadInputException(ErrorMessages.ErrorCode.MALFORMED_URL, "Reason: " + rootCause.getMessage() + " - " + callConfig.getServiceUrl());
            }

            throw new InternalErrorException("Failure reason: " + rootCause.getLocalizedMessage(), rootCause);

        } catch (Exception e) {

            throw new ConfigurationErrorException(
                    "Cannot get command class: " + commandClassName + " Reason: " + e.getLocalizedMessage());
        }
    }

    private void setMemoryOutput() {
        ConsoleOutputControl.consoleStderr(false);
        ConsoleOutputControl.consoleStdout(false);
        ConsoleOutputControl.resetStderr();
        ConsoleOutputControl.resetStdout();
    }

    private void setConsoleOutput() {
        ConsoleOutputControl.consoleStderr(true);
        ConsoleOutputControl.consoleStdout(true);
        ConsoleOutputControl.resetStderr();
        ConsoleOutputControl.resetStdout();
    }
}
