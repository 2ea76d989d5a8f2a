/*
 * Computes request signatures for signature versions 1, 2 and 4, chosen by the SignatureVersion
 * entry of the parameter map. signParameters builds a version-specific string to sign from the
 * HTTP method, the service URL and the parameters, then HMACs it with the secret key. The result
 * comes back in a SignatureInfo together with the query parameter name it belongs under. For
 * version 4, region and service name come from the current command's config, or else from labels
 * of the service URL host. The caller's map is changed: credential and X-Amz entries are added to
 * it, and those entries are part of what gets signed.
 */
package amazon.fws.clicommando.security;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.util.DateUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class AwsSignatureHelper {

    /**
     * Endpoint whose host, port and path go into the string to sign; it is lower-cased before
     * parsing, except for SQS-style hosts in version 2.
     */
    private String serviceUrl;
    /**
     * HTTP verb that opens both the version 2 string to sign and the version 4 canonical request.
     */
    private String method;
    /**
     * Supplies the current CommandConfig, whose Region and ServiceSignatureName parameters take
     * precedence over values derived from the host.
     */
    private Command command;

    public AwsSignatureHelper(String serviceUrl, String method, Command command) {
        this.serviceUrl = serviceUrl;
        this.method = method;
        this.command = command;
    }

    /**
     * The parameters map must be mutable and hold SignatureVersion "1", "2" or "4"; any other
     * value, including a missing entry, ends in ConfigurationErrorException. Versions 1 and 2
     * return a Base64 HMAC, version 4 a lowercase hex one.
     */
    public SignatureInfo signParameters(Map<String, String> parameters, String accessId, String secretKey) {
        SignatureInfo signature = new SignatureInfo();
        signature.setQueryParameterName("Signature");

        String signatureVersion = parameters.get("SignatureVersion");
        String algorithm = "HmacSHA256";
        String stringToSign = null;

        if ("1".equals(signatureVersion)) {
            algorithm = "HmacSHA1";
            // AWSAccessKeyId is put into the map before the string to sign is built, so it is
            // signed along with the other parameters.
            parameters.put("AWSAccessKeyId", accessId);
            stringToSign = calculateStringToSignV1(parameters, accessId);
            signature.setSignature(sign(stringToSign, secretKey, algorithm));
        } else if ("2".equals(signatureVersion)) {
            parameters.put("AWSAccessKeyId", accessId);
            stringToSign = calculateStringToSignV2(parameters, accessId);
            signature.setSignature(sign(stringToSign, secretKey, algorithm));
        } else if ("4".equals(signatureVersion)) {
            signature.setQueryParameterName("X-Amz-Signature");

            parameters.put("X-Amz-Algorithm", "AWS4-HMAC-SHA256");
            // X-Amz-Date reuses the Timestamp value, and calculateStringToSignV4 puts that same
            // Timestamp on its second line.
            parameters.put("X-Amz-Date", parameters.get("Timestamp"));
            parameters.put("X-Amz-SignedHeaders", "Host");
            // Seconds the signed request stays valid, as long as a SOAP request's timestamp.
            parameters.put("X-Amz-Expires", "300");
            // The X-Amz entries must already be in the map here, because the canonical query
            // inside this call is built from the whole map; the call also adds X-Amz-Credential.
            stringToSign = calculateStringToSignV4(parameters, accessId);

            // Derives the signing key as a chain in which each HMAC-SHA256 output keys the next
            // step: date, then region, then service, then the literal aws4_request.
            String kSecret = "AWS4" + secretKey;
            byte[] kDate = null;
            try {
                kDate = rawSignature(DateUtils.getToday(), kSecret.getBytes("UTF-8"), algorithm);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException((e));
            }
            byte[] kRegion = rawSignature(determineRegion(), kDate, algorithm);
            byte[] kService = rawSignature(determineServiceSignatureName(), kRegion, algorithm);
            byte[] kSigning = rawSignature("aws4_request", kService, algorithm);
            // The final HMAC is hex-encoded, not Base64 as in versions 1 and 2.
            signature.setSignature(toHex(rawSignature(stringToSign, kSigning, algorithm)));
        } else {
            throw new ConfigurationErrorException("Invalid Signature Version specified");
        }

        return signature;
    }

    /**
     * Sorts keys ignoring case and appends each key directly followed by its value, with no
     * separators or encoding. For example, {AWSAccessKeyId=K, Action=List} gives
     * "ActionListAWSAccessKeyIdK". Keys that differ only in case collapse into one entry.
     */
    private String calculateStringToSignV1(Map<String, String> parameters, String accessId) {
        StringBuilder data = new StringBuilder();
        Map<String, String> sorted = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        sorted.putAll(parameters);
        Iterator<Map.Entry<String, String>> pairs = sorted.entrySet().iterator();
        while (pairs.hasNext()) {
            Map.Entry<String, String> pair = pairs.next();
            data.append(pair.getKey() + pair.getValue());
        }
        return data.toString();
    }

    /**
     * Builds four newline-separated parts: method, host with optional port, encoded path, and the
     * canonical query, e.g. "GET\nhost\n/\nA=1&B=2".
     */
    private String calculateStringToSignV2(Map<String, String> parameters, String accessId) {
        StringBuilder data = new StringBuilder();
        data.append(method);
        data.append("\n");
        URI endpoint = null;

        try {
            // SQS endpoints keep their original case
            if (serviceUrl.indexOf("://sqs") > 1 || serviceUrl.indexOf("queue.amazonaws") > 1) {
                endpoint = new URI(serviceUrl);
            } else {
                endpoint = new URI(serviceUrl.toLowerCase());
            }
        } catch (URISyntaxException ex) {
            throw new RuntimeException("URI Syntax Exception thrown while constructing string to sign", ex);
        }
        data.append(endpoint.getHost());

        // Non-standard port number is only included when the service URL
        // spells it out explicitly.
        Integer port = endpoint.getPort();
        if (serviceUrl.contains(port.toString()) && port != 80 && port != 443 && port != -1) {
            data.append(":" + port);
        }
        data.append("\n");

        String uri = endpoint.getPath();
        if (uri == null || uri.length() == 0) {
            uri = "/";
        }
        // With encodePath true, slashes survive, so "/a b/" becomes "/a%20b/".
        data.append(urlEncode(uri, true) + "\n");
        // Unlike version 1, this uses natural String order, so uppercase keys sort before
        // lowercase ones.
        Map<String, String> sorted = new TreeMap<String, String>();
        sorted.putAll(parameters);
        data.append(canonicalQueryString(sorted));
        return data.toString();
    }

    /**
     * Returns four lines: the algorithm name, the Timestamp, the scope
     * date/region/service/aws4_request, and the hex SHA-256 of the canonical request.
     */
    private String calculateStringToSignV4(Map<String, String> parameters, String accessId) {
        String region = determineRegion();
        String service = determineServiceSignatureName();
        String scope = DateUtils.getToday() + "/" + region + "/" + service + "/aws4_request";

        // Written into the caller's map before copying, so the credential is both sent and
        // included in the canonical query.
        parameters.put("X-Amz-Credential", accessId + "/" + scope);
        Map<String, String> sorted = new TreeMap<String, String>();
        sorted.putAll(parameters);

        String stringToSign = "AWS4-HMAC-SHA256\n";
        stringToSign = stringToSign + sorted.get("Timestamp") + "\n";
        stringToSign = stringToSign + scope + "\n";
        stringToSign = stringToSign + sha256(canonicalRequestV4(sorted));
        return stringToSign;
    }

    /**
     * A non-empty Region config parameter wins; otherwise the region is read from the host.
     */
    private String determineRegion() {

        CommandConfig commandConfig = this.command.getCurrentCommandConfig();
        if(commandConfig.doesParameterExist("Region")) {
            String region = commandConfig.getParameter("Region").getValue();
            if(region.length() > 0) {
                return region;
            }
        }

        URI endpoint = null;
        try {
            endpoint = new URI(serviceUrl.toLowerCase());
        } catch (URISyntaxException ex) {
            throw new RuntimeException("URI Syntax Exception thrown while constructing string to sign", ex);
        }

        // Assume the standard amazonaws naming pattern:  service.region.amazonaws.com
        String[] endpoint_components = endpoint.getHost().split("\\.");
        String region = "us-east-1";
        // sqs.us-west-2.amazonaws.com splits into four labels, giving us-west-2; ec2.amazonaws.com
        // has three labels and falls back to us-east-1.
        if (endpoint_components.length == 4) {
            region = endpoint_components[1];
        }
        return region;
    }

    /**
     * A non-empty ServiceSignatureName config parameter wins; otherwise the first host label is
     * used, e.g. "sqs" for sqs.us-west-2.amazonaws.com.
     */
    private String determineServiceSignatureName() {
        CommandConfig commandConfig = this.command.getCurrentCommandConfig();
        if(commandConfig.doesParameterExist("ServiceSignatureName")) {
            String service = commandConfig.getParameter("ServiceSignatureName").getValue();
            if(service.length() > 0) {
                return service;
            }
        }

        URI endpoint = null;
        try {
            endpoint = new URI(serviceUrl.toLowerCase());
        } catch (URISyntaxException ex) {
            throw new RuntimeException("URI Syntax Exception thrown while constructing string to sign", ex);
        }
        String[] endpoint_components = endpoint.getHost().split("\\.");
        return endpoint_components[0];
    }

    /**
     * Lines are method, path (or "/"), canonical query, the host header, a blank line, the
     * signed-header list, and the payload hash.
     */
    private String canonicalRequestV4(Map<String, String> parameters) {

        URI endpoint = null;
        try {
            endpoint = new URI(serviceUrl.toLowerCase());
        } catch (URISyntaxException ex) {
            throw new RuntimeException("URI Syntax Exception thrown while constructing string to sign", ex);
        }

        String request = method + "\n";
        request = request + (endpoint.getPath().length() == 0 ? "/" : endpoint.getPath()) + "\n";
        request = request + canonicalQueryString(parameters) + "\n";
        request = request + "host:" + endpoint.getHost();
        // Appends the port only when the URL gives one other than 80 or 443, matching what is sent
        // as the Host header.
        if (endpoint.getPort() > 0 && endpoint.getPort() != 80 && endpoint.getPort() != 443) {
            request = request + ":" + Integer.toString(endpoint.getPort());
        }
        request = request + "\n\n";
        request = request + "host\n";
        // The payload hash is taken over an empty body.
        request = request + sha256("");
        return request;

    }

    /**
     * Encodes each key and value (slashes included) and joins the pairs with '&' in the map's
     * iteration order, so callers pass a TreeMap to get sorted keys.
     */
    private String canonicalQueryString(Map<String, String> parameters) {
        String query = "";
        Iterator<Map.Entry<String, String>> pairs = parameters.entrySet().iterator();
        while (pairs.hasNext()) {
            Map.Entry<String, String> pair = pairs.next();
            query = query + urlEncode(pair.getKey(), false) + "=" + urlEncode(pair.getValue(), false) + "&";
        }

        // Drops the '&' left after the last pair.
        if (query.charAt(query.length() - 1) == '&') {
            query = query.substring(0, query.length() - 1);
        }

        return query;
    }

    private String sha256(String input) {
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            byte[] digest = sha256.digest(input.getBytes("UTF-8"));
            return toHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Unable to get SHA-256 digest algorithm", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 encoding not supported.", e);
        }
    }

    /**
     * Emits two lowercase hex digits per byte. The mask turns a negative byte into 0 to 255, so -1
     * becomes "ff" and 10 becomes "a", which is padded to "0a".
     */
    public static String toHex(byte[] bytes) {
        String result = "";
        for (byte b : bytes) {
            String hex = Integer.toHexString(0xFF & b);
            if (hex.length() == 1) {
                result = result + "0";
            }
            result = result + hex;
        }
        return result;
    }

    public static String urlEncode(String value, boolean encodePath) {
        String encoded = null;
        try {
            // URLEncoder form-encodes a literal '+' to %2B first, so replacing "+" only rewrites
            // encoded spaces. The other replacements turn '*' into %2A and leave '~' unescaped.
            encoded = URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
            if (encodePath) {
                // Path mode restores '/', so "/a b" becomes "%2Fa+b" and then "/a%20b".
                encoded = encoded.replace("%2F", "/");
            }
            return encoded;
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * HMAC keyed with the UTF-8 bytes of key, returned as Base64 text; versions 1 and 2 use this.
     */
    public static String sign(String data, String key, String algorithm) {
        try {
            return new String(Base64.encodeBase64(rawSignature(data, key.getBytes("UTF-8"), algorithm)));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Any failure, such as an unknown algorithm name or a key the Mac rejects, becomes
     * BadInputException with BAD_CREDENTIALS_CANNOT_SIGN.
     */
    public static byte[] rawSignature(String data, byte[] key, String algorithm) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key, algorithm));
            return mac.doFinal(data.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new BadInputException(ErrorMessages.ErrorCode.BAD_CREDENTIALS_CANNOT_SIGN, e.getMessage());
        }
    }

}
