/*
 * A local stack service for the integration tests. handle reads each request, picks SOAP or the
 * Query API by content type, and runs the operation while holding the instance's lock. The XML
 * fragment the operation returns is wrapped into a response, and an error into an ErrorResponse or
 * a fault. Stacks, with their resources and events, live only in the in-memory map for the life of
 * the process.
 */
package cfnstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The stand-in of the remote stack service; it is not the real service, which provisions other
 * machines. A local HTTP server on 127.0.0.1 that keeps stacks in memory and answers the Query API
 * (signature version 2, checked with the secret in stubs/credentials) and SOAP 1.1 (a WS-Security
 * header with the certificate in stubs/cert.pem). Every answer is computed from the requests it was
 * sent; templates are JSON, read with Gson. Errors are an ErrorResponse (a SOAP fault over SOAP)
 * with HTTP status 500, as SOAP answers faults.
 */
public class StackService {

    static final String NS = "http://cfn.amazonaws.com/doc/2010-05-15/";
    static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String WSSE_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    static final int PAGE_SIZE = 3;

    private final Properties credentials = new Properties();
    private final byte[] certificate;
    private final Map<String, Stack> stacks = new LinkedHashMap<String, Stack>();
    private HttpServer server;

    /** An error the service answers with: Sender for a bad request, Receiver for its own. */
    static class ServiceError extends RuntimeException {
        final String code;

        ServiceError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Resource {
        String logicalId, physicalId, type, status, timestamp;
    }

    static class Stack {
        String id, name, description, status, created, deleted, templateBody;
        boolean disableRollback;
        String timeout;
        Map<String, String> parameters = new LinkedHashMap<String, String>();
        List<String[]> outputs = new ArrayList<String[]>();
        List<String> notificationArns = new ArrayList<String>();
        List<Resource> resources = new ArrayList<Resource>();
        List<String> events = new ArrayList<String>();
    }

    public StackService(String credentialFile, String certificateFile) throws IOException {
        try (InputStream in = new FileInputStream(credentialFile)) {
            credentials.load(in);
        }
        certificate = Files.exists(Paths.get(certificateFile)) ? readPemCertificate(certificateFile) : null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8998;
        StackService service = new StackService(args.length > 1 ? args[1] : "stubs/credentials", args.length > 2 ? args[2] : "stubs/cert.pem");
        service.start(port);
        System.out.println("Stand-in stack service listening on http://127.0.0.1:" + service.getPort());
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        boolean soap = contentType.contains("xml");
        int status = 200;
        String answer;
        try {
            synchronized (this) {
                answer = soap ? answerSoap(body) : answerQuery(exchange, body);
            }
        } catch (ServiceError e) {
            // Every error answer, a bad request included, gets status 500 here, whereas the real
            // Query API answers sender errors such as ValidationError with status 400.
            status = 500;
            answer = soap ? soapFault(e) : errorResponse(e);
        } catch (RuntimeException e) {
            status = 500;
            ServiceError error = new ServiceError("InternalFailure", String.valueOf(e));
            answer = soap ? soapFault(error) : errorResponse(error);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- Query API -------------------------------------------------------------------------

    private String answerQuery(HttpExchange exchange, String body) {
        String query = "POST".equals(exchange.getRequestMethod()) ? body : exchange.getRequestURI().getRawQuery();
        Map<String, String> params = new TreeMap<String, String>();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        checkSignature(exchange, params);
        return operation(params.get("Action"), params, credentials.getProperty("AWSAccessKeyId"));
    }

    /** Signature version 2: HMAC-SHA256 of method, host, path and the sorted, encoded parameters. */
    private void checkSignature(HttpExchange exchange, Map<String, String> params) {
        String signature = params.remove("Signature");
        // Only the key id and the signature are checked; the real service also rejects a request
        // whose Timestamp or Expires is out of range.
        if (!credentials.getProperty("AWSAccessKeyId").equals(params.get("AWSAccessKeyId"))) {
            throw new ServiceError("InvalidClientTokenId", "The security token included in the request is invalid.");
        }
        StringBuilder data = new StringBuilder();
        data.append(exchange.getRequestMethod()).append('\n');
        data.append(exchange.getRequestHeaders().getFirst("Host").toLowerCase()).append('\n');
        data.append(exchange.getRequestURI().getPath().isEmpty() ? "/" : exchange.getRequestURI().getPath()).append('\n');
        String separator = "";
        for (Map.Entry<String, String> param : params.entrySet()) {
            data.append(separator).append(encode(param.getKey())).append('=').append(encode(param.getValue()));
            separator = "&";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(credentials.getProperty("AWSSecretKey").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String expected = Base64.getEncoder().encodeToString(mac.doFinal(data.toString().getBytes(StandardCharsets.UTF_8)));
            if (!expected.equals(signature)) {
                throw new ServiceError("SignatureDoesNotMatch",
                        "The request signature we calculated does not match the signature you provided. Check your AWS Secret Access Key and signing method.");
            }
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    // ---- SOAP ------------------------------------------------------------------------------

    /**
     * The body's element names the operation and its children the fields, read into the Query API's
     * names ("Parameters.member.1.ParameterKey"); the answer is the same element in an envelope.
     */
    private String answerSoap(String body) {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new ServiceError("MalformedInput", "The request is not a SOAP envelope.");
        }
        Element token = (Element) document.getElementsByTagNameNS(WSSE_NS, "BinarySecurityToken").item(0);
        if (token == null || document.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "Signature").getLength() == 0) {
            throw new ServiceError("MissingSecurityHeader", "The request has no WS-Security signature.");
        }
        if (certificate == null || !MessageDigest.isEqual(certificate, Base64.getMimeDecoder().decode(token.getTextContent()))) {
            throw new ServiceError("InvalidClientTokenId", "The certificate of the request is not known to this service.");
        }
        Element soapBody = (Element) document.getElementsByTagNameNS(SOAP_NS, "Body").item(0);
        Element request = firstChild(soapBody);
        if (request == null) {
            throw new ServiceError("MalformedInput", "The SOAP body names no operation.");
        }
        Map<String, String> params = new TreeMap<String, String>();
        flatten(request, "", params);
        String answer = operation(request.getLocalName(), params, "soap-" + Integer.toHexString(token.getTextContent().hashCode()));
        return "<Envelope xmlns=\"" + SOAP_NS + "\"><Header></Header><Body>" + answer + "</Body></Envelope>";
    }

    private static void flatten(Element element, String prefix, Map<String, String> params) {
        int member = 0;
        for (Element child = firstChild(element); child != null; child = nextSibling(child)) {
            String name = child.getLocalName();
            if ("member".equals(name)) {
                name = "member." + (++member);
            }
            if (firstChild(child) == null) {
                params.put(prefix + name, child.getTextContent());
            } else {
                flatten(child, prefix + name + ".", params);
            }
        }
    }

    private static Element firstChild(Node node) {
        Node child = node == null ? null : node.getFirstChild();
        while (child != null && !(child instanceof Element)) {
            child = child.getNextSibling();
        }
        return (Element) child;
    }

    private static Element nextSibling(Node node) {
        Node sibling = node.getNextSibling();
        while (sibling != null && !(sibling instanceof Element)) {
            sibling = sibling.getNextSibling();
        }
        return (Element) sibling;
    }

    private static byte[] readPemCertificate(String file) throws IOException {
        String pem = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.US_ASCII);
        String base64 = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return Base64.getDecoder().decode(base64);
    }

    private static String soapFault(ServiceError e) {
        return "<Envelope xmlns=\"" + SOAP_NS + "\"><Body><Fault><faultcode xmlns=\"\">" + esc(e.code) + "</faultcode><faultstring xmlns=\"\">"
                + esc(e.getMessage()) + "</faultstring></Fault></Body></Envelope>";
    }

    // ---- operations ------------------------------------------------------------------------

    private String operation(String action, Map<String, String> p, String caller) {
        if (action == null) {
            throw new ServiceError("MissingAction", "The request must contain the parameter Action.");
        }
        switch (action) {
        case "CreateStack":
            return respond(action, "<StackId>" + esc(createStack(p).id) + "</StackId>");
        case "DeleteStack":
            deleteStack(find(required(p, "StackName")));
            return respond(action, null);
        case "DescribeStacks":
            return respond(action, describeStacks(p.get("StackName")));
        case "DescribeStackEvents":
            return respond(action, page("StackEvents", find(required(p, "StackName")).events, p.get("NextToken")));
        case "DescribeStackResources":
            return respond(action, describeResources(p));
        case "ListStackResources":
            return respond(action, listResources(find(required(p, "StackName")), p.get("NextToken")));
        case "GetTemplate":
            return respond(action, element("TemplateBody", find(required(p, "StackName")).templateBody));
        case "ValidateTemplate":
            return respond(action, validateTemplate(template(p)));
        case "ListStacks":
            return respond(action, listStacks(p));
        case "EstimateTemplateCost":
            return respond(action, estimate(template(p), members(p, "Parameters")));
        case "CreateUploadBucket":
            return respond(action, element("BucketName", "stack-templates-" + Integer.toHexString(caller.hashCode()) + "-us-east-1"));
        default:
            throw new ServiceError("InvalidAction", "The action " + action + " is not valid for this web service.");
        }
    }

    private static String respond(String action, String result) {
        StringBuilder sb = new StringBuilder("<" + action + "Response xmlns=\"" + NS + "\">");
        if (result != null) {
            sb.append('<').append(action).append("Result>").append(result).append("</").append(action).append("Result>");
        }
        sb.append("<ResponseMetadata><RequestId>").append(UUID.randomUUID()).append("</RequestId></ResponseMetadata>");
        return sb.append("</").append(action).append("Response>").toString();
    }

    private static String errorResponse(ServiceError e) {
        String type = "InternalFailure".equals(e.code) ? "Receiver" : "Sender";
        return "<ErrorResponse xmlns=\"" + NS + "\"><Error><Type>" + type + "</Type><Code>" + esc(e.code) + "</Code><Message>" + esc(e.getMessage())
                + "</Message></Error><RequestId>" + UUID.randomUUID() + "</RequestId></ErrorResponse>";
    }

    private static String required(Map<String, String> p, String name) {
        String value = p.get(name);
        if (value == null || value.isEmpty()) {
            throw new ServiceError("ValidationError", "1 validation error detected: Value null at '" + name + "' failed to satisfy constraint: Member must not be null");
        }
        return value;
    }

    /** A stack by name (the live one) or by id (deleted ones too). */
    private Stack find(String nameOrId) {
        for (Stack stack : stacks.values()) {
            if (stack.id.equals(nameOrId) || (stack.name.equals(nameOrId) && stack.deleted == null)) {
                return stack;
            }
        }
        throw new ServiceError("ValidationError", "Stack:" + nameOrId + " does not exist");
    }

    /** The entries of a Query-API map parameter: NAME.member.N.ParameterKey / ParameterValue. */
    private static Map<String, String> members(Map<String, String> p, String name) {
        Map<String, String> values = new LinkedHashMap<String, String>();
        for (int i = 1; p.containsKey(name + ".member." + i + ".ParameterKey"); i++) {
            values.put(p.get(name + ".member." + i + ".ParameterKey"), String.valueOf(p.get(name + ".member." + i + ".ParameterValue")));
        }
        return values;
    }

    private static List<String> list(Map<String, String> p, String name) {
        List<String> values = new ArrayList<String>();
        for (int i = 1; p.containsKey(name + ".member." + i); i++) {
            values.add(p.get(name + ".member." + i));
        }
        return values;
    }

    private static String templateText(Map<String, String> p) {
        String body = p.get("TemplateBody");
        if (body != null && !body.isEmpty()) {
            return body;
        }
        String url = p.get("TemplateURL");
        if (url == null || url.isEmpty()) {
            throw new ServiceError("ValidationError", "Either Template URL or Template Body must be specified.");
        }
        // Any URL the JVM can open is fetched, whereas the real service accepts a template URL
        // only in Amazon S3.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new ServiceError("ValidationError", "TemplateURL must reference a valid template: " + url);
        }
    }

    private static JsonObject template(Map<String, String> p) {
        return parseTemplate(templateText(p));
    }

    private static JsonObject parseTemplate(String text) {
        try {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                JsonObject template = json.getAsJsonObject();
                if (template.has("Resources") && template.get("Resources").isJsonObject()) {
                    return template;
                }
                throw new ServiceError("ValidationError", "Template format error: At least one Resources member must be defined.");
            }
        } catch (RuntimeException e) {
            if (e instanceof ServiceError) {
                throw e;
            }
        }
        throw new ServiceError("ValidationError", "Template format error: JSON not well-formed.");
    }

    private static JsonObject object(JsonObject parent, String name) {
        return parent.has(name) && parent.get(name).isJsonObject() ? parent.getAsJsonObject(name) : new JsonObject();
    }

    private static String string(JsonObject parent, String name) {
        return parent.has(name) && parent.get(name).isJsonPrimitive() ? parent.get(name).getAsString() : null;
    }

    private Stack createStack(Map<String, String> p) {
        String name = required(p, "StackName");
        for (Stack stack : stacks.values()) {
            if (stack.name.equals(name) && stack.deleted == null) {
                throw new ServiceError("AlreadyExistsException", "Stack [" + name + "] already exists");
            }
        }
        String body = templateText(p);
        JsonObject template = parseTemplate(body);
        Stack stack = new Stack();
        stack.name = name;
        // The account and region are fixed here, whereas the real service puts the caller's
        // account and the endpoint's region into the id.
        stack.id = "arn:aws:stackbuilder:us-east-1:123456789012:stack/" + name + "/" + UUID.randomUUID();
        stack.templateBody = body;
        stack.description = string(template, "Description");
        stack.created = now();
        stack.disableRollback = Boolean.parseBoolean(p.get("DisableRollback"));
        stack.timeout = p.get("TimeoutInMinutes");
        stack.notificationArns = list(p, "NotificationARNs");
        Map<String, String> given = members(p, "Parameters");
        JsonObject declared = object(template, "Parameters");
        for (String key : given.keySet()) {
            if (!declared.has(key)) {
                throw new ServiceError("ValidationError", "Parameters: [" + key + "] do not exist in the template");
            }
        }
        List<String> missing = new ArrayList<String>();
        for (String key : declared.keySet()) {
            String value = given.containsKey(key) ? given.get(key) : string(object(declared, key), "Default");
            if (value == null) {
                missing.add(key);
            }
            stack.parameters.put(key, value);
        }
        if (!missing.isEmpty()) {
            throw new ServiceError("ValidationError", "Parameters: " + missing + " must have values");
        }
        if (capabilityNeeded(template) && !list(p, "Capabilities").contains("CAPABILITY_IAM")) {
            throw new ServiceError("InsufficientCapabilitiesException", "Requires capabilities : [CAPABILITY_IAM]");
        }
        // Every resource is created and the stack reaches CREATE_COMPLETE within this call,
        // whereas the real service answers CreateStack while the stack is still CREATE_IN_PROGRESS
        // and creates the resources afterwards.
        event(stack, stack.name, stack.id, "AWS::Stack", "CREATE_IN_PROGRESS", "User Initiated");
        for (String logicalId : object(template, "Resources").keySet()) {
            Resource resource = new Resource();
            resource.logicalId = logicalId;
            resource.physicalId = name + "-" + logicalId + "-" + Long.toString(Math.abs(UUID.randomUUID().getLeastSignificantBits()) % 0xFFFFFFFFL, 36).toUpperCase();
            resource.type = string(object(object(template, "Resources"), logicalId), "Type");
            event(stack, logicalId, "", resource.type, "CREATE_IN_PROGRESS", null);
            resource.status = "CREATE_COMPLETE";
            resource.timestamp = now();
            event(stack, logicalId, resource.physicalId, resource.type, "CREATE_COMPLETE", null);
            stack.resources.add(resource);
        }
        for (Map.Entry<String, JsonElement> output : object(template, "Outputs").entrySet()) {
            JsonObject definition = output.getValue().isJsonObject() ? output.getValue().getAsJsonObject() : new JsonObject();
            stack.outputs.add(new String[] {output.getKey(), outputValue(stack, definition.get("Value")), string(definition, "Description")});
        }
        stack.status = "CREATE_COMPLETE";
        event(stack, stack.name, stack.id, "AWS::Stack", "CREATE_COMPLETE", null);
        stacks.put(stack.id, stack);
        return stack;
    }

    /** A plain string, or {"Ref": name} of a parameter or resource. */
    private static String outputValue(Stack stack, JsonElement value) {
        // Only Ref is resolved here, and other intrinsic functions such as Fn::GetAtt or Fn::Join
        // come back as their JSON text, whereas the real service evaluates them.
        if (value == null) {
            return "";
        }
        if (value.isJsonObject() && value.getAsJsonObject().has("Ref")) {
            String ref = value.getAsJsonObject().get("Ref").getAsString();
            if (stack.parameters.containsKey(ref)) {
                return stack.parameters.get(ref);
            }
            for (Resource resource : stack.resources) {
                if (resource.logicalId.equals(ref)) {
                    return resource.physicalId;
                }
            }
            throw new ServiceError("ValidationError", "Template format error: Unresolved resource dependencies [" + ref + "] in the Outputs block of the template");
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static boolean capabilityNeeded(JsonObject template) {
        for (Map.Entry<String, JsonElement> resource : object(template, "Resources").entrySet()) {
            String type = resource.getValue().isJsonObject() ? string(resource.getValue().getAsJsonObject(), "Type") : null;
            if (type != null && type.startsWith("AWS::IAM::")) {
                return true;
            }
        }
        return false;
    }

    private void deleteStack(Stack stack) {
        // Deletion also completes within the call, whereas the real service first reports
        // DELETE_IN_PROGRESS.
        event(stack, stack.name, stack.id, "AWS::Stack", "DELETE_IN_PROGRESS", "User Initiated");
        for (Resource resource : stack.resources) {
            resource.status = "DELETE_COMPLETE";
            resource.timestamp = now();
            event(stack, resource.logicalId, resource.physicalId, resource.type, "DELETE_COMPLETE", null);
        }
        stack.status = "DELETE_COMPLETE";
        stack.deleted = now();
        event(stack, stack.name, stack.id, "AWS::Stack", "DELETE_COMPLETE", null);
    }

    /** Events are kept newest first, as they are listed. */
    private static void event(Stack stack, String logicalId, String physicalId, String type, String status, String reason) {
        stack.events.add(0, "<member><StackId>" + esc(stack.id) + "</StackId><EventId>" + UUID.randomUUID() + "</EventId><StackName>" + esc(stack.name)
                + "</StackName><LogicalResourceId>" + esc(logicalId) + "</LogicalResourceId><PhysicalResourceId>" + esc(physicalId)
                + "</PhysicalResourceId><ResourceType>" + esc(type) + "</ResourceType><Timestamp>" + now() + "</Timestamp><ResourceStatus>" + status
                + "</ResourceStatus>" + element("ResourceStatusReason", reason) + "</member>");
    }

    private String describeStacks(String name) {
        StringBuilder sb = new StringBuilder("<Stacks>");
        List<Stack> selected = new ArrayList<Stack>();
        if (name == null || name.isEmpty()) {
            for (Stack stack : stacks.values()) {
                if (stack.deleted == null) {
                    selected.add(stack);
                }
            }
        } else {
            selected.add(find(name));
        }
        for (Stack s : selected) {
            sb.append("<member><StackId>").append(esc(s.id)).append("</StackId><StackName>").append(esc(s.name)).append("</StackName>");
            sb.append(element("Description", s.description)).append("<Parameters>");
            for (Map.Entry<String, String> parameter : s.parameters.entrySet()) {
                sb.append("<member>").append(element("ParameterKey", parameter.getKey())).append(element("ParameterValue", parameter.getValue())).append("</member>");
            }
            sb.append("</Parameters><CreationTime>").append(s.created).append("</CreationTime><StackStatus>").append(s.status).append("</StackStatus>");
            sb.append("<DisableRollback>").append(s.disableRollback).append("</DisableRollback><NotificationARNs>");
            for (String arn : s.notificationArns) {
                sb.append(element("member", arn));
            }
            sb.append("</NotificationARNs>").append(element("TimeoutInMinutes", s.timeout)).append("<Outputs>");
            for (String[] output : s.outputs) {
                sb.append("<member>").append(element("OutputKey", output[0])).append(element("OutputValue", output[1]))
                        .append(element("Description", output[2])).append("</member>");
            }
            sb.append("</Outputs></member>");
        }
        return sb.append("</Stacks>").toString();
    }

    private String describeResources(Map<String, String> p) {
        String physicalId = p.get("PhysicalResourceId");
        String logicalId = p.get("LogicalResourceId");
        List<Stack> selected = new ArrayList<Stack>();
        if (p.get("StackName") != null && !p.get("StackName").isEmpty()) {
            selected.add(find(p.get("StackName")));
        } else if (physicalId != null && !physicalId.isEmpty()) {
            selected.addAll(stacks.values());
        } else {
            throw new ServiceError("ValidationError", "Either StackName or PhysicalResourceId must be specified.");
        }
        StringBuilder sb = new StringBuilder("<StackResources>");
        int found = 0;
        for (Stack stack : selected) {
            for (Resource r : stack.resources) {
                if ((physicalId == null || physicalId.isEmpty() || physicalId.equals(r.physicalId)) && (logicalId == null || logicalId.isEmpty() || logicalId.equals(r.logicalId))) {
                    found++;
                    sb.append("<member><StackName>").append(esc(stack.name)).append("</StackName><StackId>").append(esc(stack.id)).append("</StackId>")
                            .append(resourceFields(r)).append("<Timestamp>").append(r.timestamp).append("</Timestamp><ResourceStatus>").append(r.status)
                            .append("</ResourceStatus></member>");
                }
            }
        }
        if (found == 0 && physicalId != null && !physicalId.isEmpty()) {
            throw new ServiceError("ValidationError", "Resource " + physicalId + " does not exist");
        }
        return sb.append("</StackResources>").toString();
    }

    private static String resourceFields(Resource r) {
        return element("LogicalResourceId", r.logicalId) + element("PhysicalResourceId", r.physicalId) + element("ResourceType", r.type);
    }

    private String listResources(Stack stack, String token) {
        List<String> summaries = new ArrayList<String>();
        for (Resource r : stack.resources) {
            summaries.add("<member>" + resourceFields(r) + "<LastUpdatedTimestamp>" + r.timestamp + "</LastUpdatedTimestamp><ResourceStatus>" + r.status
                    + "</ResourceStatus></member>");
        }
        return page("StackResourceSummaries", summaries, token);
    }

    private String listStacks(Map<String, String> p) {
        List<String> filter = list(p, "StackStatusFilter");
        List<String> summaries = new ArrayList<String>();
        for (Stack s : stacks.values()) {
            if (filter.isEmpty() || filter.contains(s.status)) {
                summaries.add("<member><StackId>" + esc(s.id) + "</StackId><StackName>" + esc(s.name) + "</StackName>" + element("TemplateDescription", s.description)
                        + "<CreationTime>" + s.created + "</CreationTime>" + element("DeletionTime", s.deleted) + "<StackStatus>" + s.status
                        + "</StackStatus></member>");
            }
        }
        return page("StackSummaries", summaries, p.get("NextToken"));
    }

    /** One page of PAGE_SIZE entries; NextToken is the index of the next entry. */
    private static String page(String listName, List<String> entries, String token) {
        int from;
        try {
            from = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
        } catch (NumberFormatException e) {
            throw new ServiceError("ValidationError", "Invalid NextToken: " + token);
        }
        int to = Math.min(entries.size(), from + PAGE_SIZE);
        StringBuilder sb = new StringBuilder("<" + listName + ">");
        for (int i = from; i < to; i++) {
            sb.append(entries.get(i));
        }
        sb.append("</").append(listName).append('>');
        if (to < entries.size()) {
            sb.append("<NextToken>").append(to).append("</NextToken>");
        }
        return sb.toString();
    }

    private static String validateTemplate(JsonObject template) {
        StringBuilder sb = new StringBuilder("<Parameters>");
        for (Map.Entry<String, JsonElement> parameter : object(template, "Parameters").entrySet()) {
            JsonObject definition = parameter.getValue().isJsonObject() ? parameter.getValue().getAsJsonObject() : new JsonObject();
            sb.append("<member>").append(element("ParameterKey", parameter.getKey())).append(element("DefaultValue", string(definition, "Default")))
                    .append(element("NoEcho", String.valueOf(Boolean.parseBoolean(string(definition, "NoEcho")))))
                    .append(element("Description", string(definition, "Description"))).append("</member>");
        }
        sb.append("</Parameters>").append(element("Description", string(template, "Description")));
        if (capabilityNeeded(template)) {
            sb.append("<Capabilities><member>CAPABILITY_IAM</member></Capabilities>")
                    .append("<CapabilitiesReason>The template contains resources of type AWS::IAM::*</CapabilitiesReason>");
        }
        return sb.toString();
    }

    /** The calculator link names the template's resource types and the parameters given. */
    private static String estimate(JsonObject template, Map<String, String> parameters) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, JsonElement> resource : object(template, "Resources").entrySet()) {
            String type = resource.getValue().isJsonObject() ? string(resource.getValue().getAsJsonObject(), "Type") : null;
            query.append(query.length() == 0 ? "" : "&").append("resource=").append(encode(resource.getKey() + ":" + type));
        }
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            query.append("&param=").append(encode(parameter.getKey() + ":" + parameter.getValue()));
        }
        return element("Url", "http://calculator.stackbuilder.amazonaws.com/?" + query);
    }

    private static String element(String name, String value) {
        return value == null ? "" : "<" + name + ">" + esc(value) + "</" + name + ">";
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
