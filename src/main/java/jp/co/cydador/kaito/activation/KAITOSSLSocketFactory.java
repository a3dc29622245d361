/*
 * Supplies the HTTP client library with SSL sockets made from a private TLS context rather than
 * the superclass defaults. The truststore given to the constructor goes only to the superclass.
 */
package jp.co.cydador.kaito.activation;

import ch.boye.httpclientandroidlib.conn.ssl.SSLSocketFactory;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import jp.co.cydador.kaito.KAITOLogger;

public final class KAITOSSLSocketFactory extends SSLSocketFactory {

	/**
	 * Each factory owns its own context; getInstance throws NoSuchAlgorithmException when TLS is
	 * unavailable, which the constructor declares.
	 */
	public final SSLContext sslContext = SSLContext.getInstance("TLS");

	public KAITOSSLSocketFactory(KeyStore truststore)
			throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException,
			UnrecoverableKeyException {

		super(truststore);

		KAITOLogger.Companion.d("KAITOSSLSocketFactory", "KAITOSSLSocketFactory start");

		// Null arguments select the provider's default key managers, trust managers and random
		// source.
		sslContext.init(null, null, null);
	}

	@Override
	public final Socket createSocket() throws IOException {
		KAITOLogger.Companion.d("KAITOSSLSocketFactory", "createSocket start");

		// Returns an unconnected socket for the client library to connect later.
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public final Socket createSocket(Socket socket, String host, int port, boolean autoClose)
			throws IOException, UnknownHostException {
		KAITOLogger.Companion.d("KAITOSSLSocketFactory", "createSocket start");

		return sslContext.getSocketFactory().createSocket(socket, host, 443, autoClose);
	}
}
