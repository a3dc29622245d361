/*
 * Sends form-encoded POSTs through an HTTP client whose https scheme on port 443 uses
 * MySSLSocketFactory, so each request passes through its certificate name checks. doPost returns
 * the body only for status 200. It leaves the outcome in statusCode, which callers read after each
 * call.
 */
package jp.co.zalsatro.module.serverAction;

import java.io.IOException;
import java.security.KeyStore;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * サーバへの https POST ための便利クラス
 */
public final class ServerHttps {

	public final HttpClient httpclient;

	public int statusCode;

	/**
	 * コンストラクタ。
	 *
	 * @param ServerName
	 *            サーバ証明書の CN
	 * @param CANames
	 *            許可する CA 証明書の CN
	 */
	public ServerHttps(final String ServerName, final String[] CANames) throws Exception {
		final BasicHttpParams params = new BasicHttpParams();
		// Timeouts are in milliseconds: 15 s to connect and 30 s of silence while reading.
		HttpConnectionParams.setConnectionTimeout(params, 15000);
		HttpConnectionParams.setSoTimeout(params, 30000);
		httpclient = new DefaultHttpClient(params);

		final KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// An empty keystore is loaded only so the parent factory can be built.
		trustStore.load(null, null);
		final MySSLSocketFactory sf = new MySSLSocketFactory(trustStore, ServerName, CANames);
		// The URL's host name is checked against the certificate in addition to the CN checks.
		sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

		final Scheme sch = new Scheme("https", sf, 443);
		httpclient.getConnectionManager().getSchemeRegistry().register(sch);
	}

	/**
	 * スタンダードなポスト発行メソッド
	 *
	 * @param url
	 *            送信先 URL
	 * @param bodystring
	 *            サーバにわたすコマンド本体
	 *
	 * @return サーバからのリターン本体
	 */
	public final String doPost(final String url, final String bodystring) {
		final HttpPost httppost = new HttpPost(url);
		String retstr = null;

		try {
			final StringEntity e = new StringEntity(bodystring, "UTF-8");
			e.setChunked(false);
			e.setContentType("application/x-www-form-urlencoded");
			httppost.setEntity(e);

			try {
				// Execute HTTP Post Request
				final HttpResponse response = httpclient.execute(httppost);
				// For a status other than 200, retstr stays null and statusCode holds the HTTP
				// code, for example 404.
				this.statusCode = response.getStatusLine().getStatusCode();

				if(this.statusCode == 200) {
					retstr = EntityUtils.toString(response.getEntity(), "UTF-8");
				}
			} catch(final SSLHandshakeException he) {
				// A failed TLS handshake gives 100002 and other I/O errors give 100001, values
				// that cannot clash with HTTP status codes.
				retstr = null;
				// 証明書検証エラー
				this.statusCode = 100002;
			} catch(final IOException ie) {
				retstr = null;
				// 通信エラー
				this.statusCode = 100001;
			}
		} catch(final Exception e) {
		}
		// Any other exception returns null and leaves statusCode as it was after the previous
		// call.
		return retstr;
	}
}
