/*
 * Carries the output of AwsSignatureHelper.signParameters: the signature text and the query
 * parameter name it goes under, either "Signature" or "X-Amz-Signature".
 */
package amazon.fws.clicommando.security;

public class SignatureInfo {

	private String queryParameterName;
	private String signature;

	public String getQueryParameterName() {
		return queryParameterName;
	}
	public void setQueryParameterName(String queryParameterName) {
		this.queryParameterName = queryParameterName;
	}
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}

}
