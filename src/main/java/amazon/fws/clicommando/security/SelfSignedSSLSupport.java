/*
 * Replaces the JVM-wide default SSLContext. With trustAll true it installs TrustAllTrustManager;
 * with false it passes null trust managers, so the context uses the platform defaults.
 */
package amazon.fws.clicommando.security;

import amazon.fws.clicommando.exceptions.InternalErrorException;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class SelfSignedSSLSupport 
{
	/**
	 * Both checks return without inspecting the chain, so any certificate is accepted, and no
	 * issuers are advertised.
	 */
	public static class TrustAllTrustManager implements X509TrustManager 
	{

		public void checkClientTrusted(X509Certificate[] certs, String authType) 
		{
		}

		public void checkServerTrusted(X509Certificate[] certs, String authType) 
		throws CertificateException 
		{
		}

		public X509Certificate[] getAcceptedIssuers() 
		{
			return new X509Certificate[0];
		}
	}
	
	public static void setHttpsTrustManager(boolean trustAll)
	{
		TrustManager [] trustManager = null;
		if (trustAll == true)
		{
			trustManager = new TrustManager[] { new TrustAllTrustManager() };
		}

		SSLContext sslContext = null;
		try 
		{
			sslContext = SSLContext.getInstance( "SSL" );
			sslContext.init(null, trustManager, new SecureRandom()); // 'null' for default
			// Connections created afterwards from the default context pick this up.
			SSLContext.setDefault(sslContext);
		}
		catch (GeneralSecurityException gse)
		{
			throw new InternalErrorException("In creating trust all manager", gse);
		}
	}
}
