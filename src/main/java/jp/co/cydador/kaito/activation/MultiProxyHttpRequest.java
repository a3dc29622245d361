/*
 * Sends one HTTP request through a list of proxies in turn, building a fresh client for each
 * attempt with timeouts, HTTPS support and credentials for the target and the proxy. After each
 * attempt the caller's DownloadCallback inspects the response and says whether to stop or to retry
 * the same proxy; without a callback, every proxy in the list is tried. Only the last attempt's
 * failure is kept, and it becomes a MultiProxyHttpRequestException whose message comes from the
 * caller's string factory. onComplete then runs once, with the final response and proxy. Proxy
 * credentials come from the PROXY_CREDENTIALS preference that ProxyAuthenticationDialog writes.
 */
package jp.co.cydador.kaito.activation;

import android.util.Base64;

import ch.boye.httpclientandroidlib.HttpHost;
import ch.boye.httpclientandroidlib.HttpResponse;
import ch.boye.httpclientandroidlib.auth.AuthScope;
import ch.boye.httpclientandroidlib.auth.UsernamePasswordCredentials;
import ch.boye.httpclientandroidlib.client.ClientProtocolException;
import ch.boye.httpclientandroidlib.client.methods.HttpRequestBase;
import ch.boye.httpclientandroidlib.client.methods.HttpUriRequest;
import ch.boye.httpclientandroidlib.conn.ConnectTimeoutException;
import ch.boye.httpclientandroidlib.conn.scheme.Scheme;
import ch.boye.httpclientandroidlib.conn.ssl.SSLSocketFactory;
import ch.boye.httpclientandroidlib.impl.client.DefaultHttpClient;
import ch.boye.httpclientandroidlib.params.HttpConnectionParams;
import ch.boye.httpclientandroidlib.params.HttpParams;
import ch.boye.httpclientandroidlib.params.HttpProtocolParams;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;

import jp.co.cydador.kaito.KAITOLoader;
import jp.co.cydador.kaito.KAITOLogger;
import jp.co.cydador.kaito.KAITOStorage;
import jp.co.cydador.kaito.KAITOSystem;
import jp.co.cydador.kaito.policy.CustomPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiProxyHttpRequest {
	
	public final HttpUriRequest request;
	public final UsernamePasswordCredentials credentials;
	/**
	 * Shared with the caller: execute adds a null entry when the list is empty, and getHttpClient
	 * writes auth fields into its proxy objects.
	 */
	public final List<KAITOProxy> proxyList;
	public final String userAgent;
	public final DownloadCallback callbacks;
	public final MultiProxyHttpRequestErrorStringFactory stringFactory;
	
	/**
	 * Set before each attempt, so after execute it names the last proxy tried, or null for a
	 * direct connection.
	 */
	public KAITOProxy usedProxy = null;
	
	/**
	 * The raw List is stored by reference without type checks, so it must hold only KAITOProxy or
	 * null entries.
	 */
	public MultiProxyHttpRequest(final HttpRequestBase request,
									final UsernamePasswordCredentials credentials,
									final List proxyList,
									final String userAgent,
									final DownloadCallback callbacks,
									final MultiProxyHttpRequestErrorStringFactory stringFactory) {
		this.request = request;
		this.credentials = credentials;
		this.proxyList = proxyList;
		this.userAgent = userAgent;
		this.callbacks = callbacks;
		this.stringFactory = stringFactory;
	}
	
	/**
	 * リクエストの実行
	 * @throws MultiProxyHttpRequestException 通信エラーが発生した場合
	 */
	public final void execute() throws MultiProxyHttpRequestException {
		KAITOLogger.Companion.d("MultiProxyHttpRequest", "MultiProxyHttpRequest#execute() Start");
		Exception catchedException = null;
		HttpResponse response = null;
		
		// A null entry means no proxy, so an empty list still yields one direct attempt.
		if (proxyList.isEmpty()) {
			proxyList.add(null);
		}
		
		for (int i = 0; i < proxyList.size(); i++) {
			usedProxy = proxyList.get(i);
			
			KAITOLogger.Companion.d("MultiProxyHttpRequest", "requestUrl=" + request.getURI().toString());
			if (usedProxy != null) {
				KAITOLogger.Companion.d("MultiProxyHttpRequest", "proxyHost=" + usedProxy.host);
				KAITOLogger.Companion.d("MultiProxyHttpRequest", "proxyPort=" + usedProxy.getPort());
				// システムプロキシ、またはシステムプロパティのプロキシと一致するか
				boolean isSystemProxy = usedProxy.isSystemProxy;
				// The result is used only for the log line below; routing does not depend on it.
				if (!isSystemProxy) {
					String systemHost = System.getProperty("http.proxyHost");
					String systemPort = System.getProperty("http.proxyPort");
					isSystemProxy = systemHost != null && systemHost.equals(usedProxy.host)
							&& systemPort != null && String.valueOf(usedProxy.port).equals(systemPort);
				}
				KAITOLogger.Companion.d("MultiProxyHttpRequest", "isSystemProxy=" + isSystemProxy);
			}
			
			try {
				DefaultHttpClient httpClient = getHttpClient(usedProxy);
				response = httpClient.execute(request);
				// A success clears any earlier failure, so only the last attempt's exception
				// decides what is thrown after the loop.
				catchedException = null;
				
			} catch (MultiProxyHttpRequestException e) {
				KAITOLogger.e("MultiProxyHttpRequest", "HttpClient.execute() failed:" + MultiProxyHttpRequestException.class.toString());
				catchedException = e;
				
			} catch (ClientProtocolException e) {
				KAITOLogger.e("MultiProxyHttpRequest", "HttpClient.execute() failed:" + e.getClass().toString());
				catchedException = e;
				
			} catch (IOException e) {
				KAITOLogger.e("MultiProxyHttpRequest", "HttpClient.execute() failed;" + e.getClass().toString());
				catchedException = e;
			}
			
			// onResponse runs after failed attempts too, so implementations must accept a null
			// response. Any exception it throws leaves execute at once, and isCompleted is asked
			// before shouldRetry.
			if (callbacks != null) {
				// HTTPレスポンスコード確認
				callbacks.onResponse(response, usedProxy);
				
				// 処理が完了した場合
				if (callbacks.isCompleted()) {
					KAITOLogger.Companion.d("MultiProxyHttpRequest", "MultiProxyHttpRequest#execute() Completed.");
					break;
				}
				
				// 同一プロキシでリトライ
				if (callbacks.shouldRetry()) {
					KAITOLogger.Companion.d("MultiProxyHttpRequest", "MultiProxyHttpRequest#execute() Retry");
					// Undoes the loop increment so the same proxy is tried again. The loop sets no
					// retry limit, so shouldRetry must eventually return false.
					i--;
				}
			}
		}
		
		// コネクション関連の例外が発生した場合
		if (catchedException != null) {
			// Order matters: ClientProtocolException, ConnectTimeoutException and
			// UnknownHostException are all IOExceptions and must be tested before the general
			// IOException branch. A timeout shares the general I/O message.
			if (catchedException instanceof ClientProtocolException) {
				throw new MultiProxyHttpRequestException(
						stringFactory.getStringAtClientProtocolException(catchedException));
				
			} else if (catchedException instanceof ConnectTimeoutException) {
				throw new MultiProxyHttpRequestException(
						stringFactory.getStringAtIOException(catchedException));
				
			} else if (catchedException instanceof UnknownHostException) {
				throw new MultiProxyHttpRequestException(
						stringFactory.getStringAtUnknownHostException(catchedException));
				
			} else if (catchedException instanceof IOException) {
				throw new MultiProxyHttpRequestException(
						stringFactory.getStringAtIOException(catchedException));
				
			} else if (catchedException instanceof MultiProxyHttpRequestException) {
				throw (MultiProxyHttpRequestException) catchedException;
			}
		}
		
		if (response == null) {
			throw new MultiProxyHttpRequestException(
					stringFactory.getStringAtNullResponse());
		}
		
		// Called once, after the last attempt, with that attempt's response and proxy.
		if (callbacks != null) {
			callbacks.onComplete(this, response, usedProxy);
		}
	}

	/**
	 * HttpClientの取得
	 * @param proxy 使用するプロキシ情報
	 * @return HttpClientオブジェクト
	 * @throws MultiProxyHttpRequestException 初期化に失敗した場合
	 */
	public final DefaultHttpClient getHttpClient(KAITOProxy proxy) throws MultiProxyHttpRequestException {
		// The target host scopes the request credentials set below.
		String host = request.getURI().getHost();

		// A new client is built per call, so credentials and proxy settings from one attempt never
		// carry into the next.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		
		//タイムアウト設定
		HttpParams httpParameters = httpClient.getParams();
		// Both timeouts are in milliseconds: 15 s to connect, and 15 s of socket inactivity per
		// read.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 15000);
		HttpConnectionParams.setSoTimeout(httpParameters, 15000);

		if (userAgent != null && userAgent.length() > 0) {
			HttpProtocolParams.setUserAgent(httpParameters, userAgent);
		}

		if (CustomPolicy.KAITO_ENABLE_SPROXY.isEnabled()) {
			// setHeader replaces any earlier value, so repeated attempts on the same request keep
			// one SERIAL_NO header.
			request.setHeader("SERIAL_NO",KAITOSystem.getSerialNumber());
		}
		
		// SSLの設定
		try {
			// Any failure here becomes the caller's client-initialisation message rather than an
			// I/O error.
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			Scheme sc = new Scheme("https", sf, 443);
			httpClient.getConnectionManager().getSchemeRegistry().register(sc);

		} catch (Exception e) {
			KAITOLogger.e("MultiProxyHttpRequest", "SSL setting failed:" + e.getClass().toString());
			throw new MultiProxyHttpRequestException(
					stringFactory.getStringAtGetHttpClientException(e));
		}

		// 認証情報の設定
		if (credentials != null) {
			// Scoped to the target host on port 443 only, so these credentials are offered to
			// servers on that port and not on others.
			AuthScope authScope = new AuthScope(host, 443);
			httpClient.getCredentialsProvider().setCredentials(authScope, credentials);
		}

		// プロキシの設定
		if (proxy != null) {
			int port = proxy.getPort();
			HttpHost proxyHost = new HttpHost(proxy.host, port, "http");
			
			// The proxy itself is addressed over plain http, even for https targets.
			httpClient.getParams().setParameter("http.route.default-proxy", proxyHost);
			
			//CABプロキシ
			if (KAITOStorage.getPref("KAITO_CAB_PROXY").equals("ON")) {
				String user = KAITOStorage.getPref("KAITO_CAB_PROXY_USER");
				String pass = KAITOStorage.getPref("KAITO_CAB_PROXY_PASS");
				UsernamePasswordCredentials creds = new UsernamePasswordCredentials(user,pass);
				AuthScope authscope = new AuthScope(proxy.host, proxy.getPort());
				httpClient.getCredentialsProvider().setCredentials(authscope, creds);
			}
			else {
				// The stored JSON maps "host:port" to an object with HOST, PORT, USER and
				// PASSWORD. Only entries whose HOST and PORT equal this proxy's are used, and a
				// later match overwrites an earlier one.
				String credentialsJsonString = KAITOStorage.getPref("PROXY_CREDENTIALS");
				if (credentialsJsonString != null && credentialsJsonString.length() > 0) {
					try {
						JSONObject j = new JSONObject(credentialsJsonString);
						Iterator<String> keys = j.keys();
						while (keys.hasNext()) {
							String key = keys.next();
							JSONObject v = j.getJSONObject(key);
							String h = v.getString("HOST");
							int p = v.getInt("PORT");
							String authPassword;
							if (proxy.host.equals(h) && proxy.getPort() == p) {
								proxy.authUser = v.getString("USER");
								authPassword = v.getString("PASSWORD");
								if (authPassword != null && authPassword.length() != 0) {
									try {
										byte[] buf;
										// The password is Base64-decoded and decrypted, and the
										// first 4 bytes of the result are dropped before the rest
										// is read as UTF-8. A failure is only logged.
										buf = KAITOLoader.decrypt(Base64.decode(authPassword.getBytes(), Base64.NO_WRAP));
										authPassword = new String(buf, 4, buf.length - 4 ,"UTF-8");
									} catch (Throwable t) {
										KAITOLogger.Companion.d("KAITOLoader","descryptAndBase64() Failed.");
									}
								}
								proxy.authPassword = authPassword;
							}
						}
					} catch (JSONException e) {
						// A malformed or incomplete stored value stops the lookup, and auth fields
						// already on the proxy object stay as they were.
						e.printStackTrace();
					}
				}
				// These fields may come from this lookup, an earlier one or a dialog entry, since
				// they live on the shared proxy object. Both must be non-null for proxy
				// credentials to be set.
				if (proxy.authUser != null && proxy.authPassword != null) {
					AuthScope authscope = new AuthScope(proxy.host, proxy.getPort());
					UsernamePasswordCredentials creds = new UsernamePasswordCredentials(proxy.authUser, proxy.authPassword);
					httpClient.getCredentialsProvider().setCredentials(authscope, creds);
				}
			}
		}

		return httpClient;
	}
	
	/**
	 * リクエスト処理のコールバック
	 */
	public interface DownloadCallback {
		/**
		 * HTTPレスポンスを受け取った際に呼び出されます
		 * @param response HTTPレスポンス
		 * @param usedProxy 使用したプロキシ情報
		 * @throws MultiProxyHttpRequestException Authentication Error or http error
		 */
		void onResponse(HttpResponse response, KAITOProxy usedProxy) throws MultiProxyHttpRequestException;
		
		/**
		 * 処理が完了した際に呼び出されます
		 * @param proxyHttpRequest HTTPリクエスト情報
		 * @param response HTTPレスポンス
		 * @param usedProxy 使用したプロキシ情報
		 * @throws MultiProxyHttpRequestException 通信エラーが発生した場合
		 */
		void onComplete(MultiProxyHttpRequest proxyHttpRequest,
							HttpResponse response,
							KAITOProxy usedProxy) throws MultiProxyHttpRequestException;

		/**
		 * 処理が完了したかどうかを示す値を返却します
		 * @return 完了している場合はtrue、未完了の場合はfalse
		 */
		boolean isCompleted();
		
		/**
		 * 処理を再実行するかどうかを示す値を返却します
		 * @return 再実行する場合はtrue、再実行しない場合はfalse
		 */
		boolean shouldRetry();
	}
	
	/**
	 * このオブジェクト内で発生した通信エラー時に使用される、
	 * 呼び出し元でのエラー文字列生成処理
	 */
	public interface MultiProxyHttpRequestErrorStringFactory {
		
		/** HTTPプロトコルエラーの場合のエラー **/
		String getStringAtClientProtocolException(Exception e);
		
		/** 通信に失敗した場合のエラー **/
		String getStringAtIOException(Exception e);
		
		/** ホスト名を解決できない場合のエラー **/
		String getStringAtUnknownHostException(Exception e);
		
		/** HttpClientの初期化に失敗した場合 **/
		String getStringAtGetHttpClientException(Exception e);
		
		/** HttpClientからのレスポンスがNullの場合 **/
		String getStringAtNullResponse();
	}
	
	/**
	 * Proxyの設定とHTTPRequestを行うクラスにおいて、
	 * 通信時にエラーが発生した場合にスローされる例外
	 */
	public static final class MultiProxyHttpRequestException extends Exception {
		/**
		 * コンストラクタ
		 * @param message エラーメッセージ
		 */
		public MultiProxyHttpRequestException(String message) {
			super(message);
		}
	}
}
