/*
 * Replaces the JVM-wide default SSLContext, and on request adds a hostname check on top of normal
 * certificate validation. During a handshake, checkServerTrusted first passes the chain to the
 * platform's single X509TrustManager. It then matches the host of the configured service URL
 * against the leaf certificate with StrictHostnameVerifier. Any failure surfaces as a
 * CertificateException, which aborts the handshake. With addHostnameVerifier false, the context
 * gets null trust managers and falls back to the defaults.
 */
package amazon.fws.clicommando.security;

import amazon.fws.clicommando.exceptions.InternalErrorException;
import amazon.fws.clicommando.processors.service.ServiceCallConfig;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.StrictHostnameVerifier;

public final class VerifyHostnameAgainstCertificate 
{
	/**
	 * Reads the service URL from its ServiceCallConfig at each server check, so the host compared
	 * is whatever the config returns at handshake time.
	 */
	private static class VerifyHostnameTrustManager implements X509TrustManager
	{

		private ServiceCallConfig config;
		
		public VerifyHostnameTrustManager(ServiceCallConfig config)
		{
			this.config = config;
		}
		
		@Override
		public void checkClientTrusted(X509Certificate[] certs, String authType) 
		{
			// Only server authentication is handled; a client-certificate check throws.
			throw new UnsupportedOperationException();
		}

		@Override
		public void checkServerTrusted(X509Certificate[] certs, String authType) 
		throws CertificateException 
		{
			try 
			{
				// First check the default TrustManagers for the system.
				checkServerTrustedUsingSystemDefaultTrustManagers(certs, authType);

				// Now create a StrictHostnameVerifier (same verifier as used by HttpClient),
				// with both the CN check and the subjectAltName checks.
				StrictHostnameVerifier verifier = new StrictHostnameVerifier();

				// And use it to match the server URL to the first cert, 
				// the one closest to the server, in the certificate chain.
				URL serviceUrl = new URL(config.getServiceUrl());
				try 
				{
					verifier.verify(serviceUrl.getHost(), certs[0]);
				}
				catch (SSLException e)
				{
					throw new CertificateException("Unable to match the service hostname (" 
							+ serviceUrl.getHost() + ") with the certificate returned by the server.");
				}

			} catch (MalformedURLException e) 
			{
				throw new CertificateException("Couldn't parse the service URL for some reason.");
			}

		}

		@Override
		public X509Certificate[] getAcceptedIssuers() 
		{
			return new X509Certificate[0];
		}
		
		/**
		 * If the platform trust store rejects the chain, the delegate throws CertificateException
		 * before the hostname is examined.
		 */
		private void checkServerTrustedUsingSystemDefaultTrustManagers(X509Certificate[] certs, String authType) 
		throws CertificateException 
		{
			try {

				TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("PKIX");
				if (trustManagerFactory == null)
				{
					trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				}
				// A null KeyStore makes the factory load the platform's default trust store.
				trustManagerFactory.init((KeyStore) null);
				TrustManager[] tms = trustManagerFactory.getTrustManagers();
				X509TrustManager x509tm = getOnlyX509TrustManager(tms);
				x509tm.checkServerTrusted(certs, authType);
				
			} 
			catch (NoSuchAlgorithmException e) 
			{
				// Setup failures are reported as CertificateException, so the handshake fails
				// instead of going on unchecked.
				throw new CertificateException("Unable to set up the TrustManagerFactory.");
			} 
			catch (KeyStoreException e) 
			{
				throw new CertificateException("Unable to set up the TrustManagerFactory.");
			}
		}
		
		/**
		 * Accepts exactly one X509TrustManager; finding none or more than one throws, so the
		 * delegate is unambiguous.
		 */
		private X509TrustManager getOnlyX509TrustManager(TrustManager[] tms) 
		throws CertificateException {
			
			X509TrustManager x509tm = null;
			for (TrustManager tm : tms)
			{
				if (tm instanceof X509TrustManager)
				{
					if (x509tm != null)
					{
						throw new CertificateException("Found more than one X509TrustManager, don't know which to trust.");
					}
					x509tm = (X509TrustManager) tm;
				}
			}
			if (x509tm == null)
			{
				throw new CertificateException("Didn't find an X509TrustManager, assuming nothing can be trusted.");
			}
			return x509tm;
		}
	}
	
	
	/**
	 * When addHostnameVerifier is true, config must be non-null, because the trust manager reads
	 * its service URL during each handshake.
	 */
	public static void setHttpsTrustManager(boolean addHostnameVerifier, ServiceCallConfig config)
	{
		TrustManager [] trustManager = null;
		if (addHostnameVerifier == true)
		{
			trustManager = new TrustManager[] { new VerifyHostnameTrustManager(config) };
		}

		SSLContext sslContext = null;
		try 
		{
			sslContext = SSLContext.getInstance( "SSL" );
			sslContext.init(null, trustManager, new SecureRandom()); // 'null' for default
			SSLContext.setDefault(sslContext);
		}
		catch (GeneralSecurityException gse)
		{
			throw new InternalErrorException("In creating hostname verifier trust manager", gse);
		}
	}
	
}
