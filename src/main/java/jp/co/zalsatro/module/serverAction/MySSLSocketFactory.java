/*
 * Socket factory for the Apache HTTP client whose TLS context uses one custom trust manager. A
 * server chain passes only if the platform's default trust manager accepts it, the first
 * certificate's subject holds "CN=" plus serverName, the last certificate's subject holds "CN="
 * plus one of CANames, and the first certificate is valid now. Both createSocket overrides take
 * their sockets from that context, so these checks apply to every connection the factory makes.
 */
package jp.co.zalsatro.module.serverAction;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class MySSLSocketFactory extends SSLSocketFactory {
	/*
	 * SSL context
	 */
	public final SSLContext sslContext = SSLContext.getInstance("TLS");

	/*
	 * Constructor
	 */
	public MySSLSocketFactory(final KeyStore truststore, final String serverName, final String[] CANames) throws NoSuchAlgorithmException,
		KeyManagementException, KeyStoreException, UnrecoverableKeyException {

		// The truststore goes to the parent constructor; the certificate decisions come from
		// sslContext below.
		super(truststore);

		// Looked up once and captured by the trust manager; if none is found, construction fails
		// with NoSuchAlgorithmException.
		final X509TrustManager defaultTrustManager = getDefaultTrustManager();

		/* Accepts a server certificate trusted by the platform, by its CN and the CN of the last certificate in the chain */
		sslContext.init(null, new TrustManager[] { new X509TrustManager() {
			public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {}

			public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
				if ((chain == null) || (chain.length <= 0)) throw new CertificateException();
				defaultTrustManager.checkServerTrusted(chain, authType);
				// Substring test on the subject name; a subject "CN=host,O=X" passes for
				// serverName "host".
				if (!chain[0].getSubjectX500Principal().getName().contains("CN=" + serverName)) throw new CertificateException();
				boolean valid = false;

				for (String CAName: CANames) {
					// Names are tried in order until one matches; an empty CANames leaves valid
					// false, and the chain is rejected.
					final String otherName = chain[chain.length - 1].getSubjectX500Principal().getName();

					if (otherName.contains("CN=" + CAName)) {
						valid = true;
						break;
					}
				}

				if (!valid) throw new CertificateException();
				// An expired or not-yet-valid leaf throws a CertificateException subclass, which
				// rejects the chain.
				chain[0].checkValidity(new Date());
			}

			public final X509Certificate[] getAcceptedIssuers() {
				return null;
			}
		}}, null);
	}

	/**
	 * Initialising with a null KeyStore makes the factory use the platform's default trusted CAs,
	 * and the first X509 manager found is returned.
	 */
	private static X509TrustManager getDefaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
		final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init((KeyStore) null);
		for (TrustManager tm: tmf.getTrustManagers()) {
			if (tm instanceof X509TrustManager) return (X509TrustManager) tm;
		}
		throw new NoSuchAlgorithmException();
	}

	/*
	 * Inherited from SSLSocketFactory
	 */
	@Override
	public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
		// Layers TLS over an already connected socket.
		return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	}
	/*
	 * Inherited from SSLSocketFactory
	 */
	@Override
	public final Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}
}
