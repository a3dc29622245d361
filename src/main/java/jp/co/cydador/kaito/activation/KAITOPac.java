/*
 * Finds the proxies to use for one URL by running a PAC script. getRelativeProxyFromUrl starts the
 * task and blocks in Looper.loop until onPostExecute or onCancelled throws to end the loop.
 * doInBackground loads the script over http(s) or from a file into pacScript, then kaitoPacMerge
 * appends a bundled script and a myIpAddress function. JavaScriptBridge then runs FindProxyForURL
 * in a WebView, and getProxyArray turns the answer into kaitoProxyList. Outcome is passed back
 * through result (0 or 1), errorMsg and kaitoProxyList.
 */
package jp.co.cydador.kaito.activation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ch.boye.httpclientandroidlib.HttpResponse;
import ch.boye.httpclientandroidlib.client.ClientProtocolException;
import ch.boye.httpclientandroidlib.client.HttpClient;
import ch.boye.httpclientandroidlib.client.methods.HttpGet;
import ch.boye.httpclientandroidlib.impl.client.DefaultHttpClient;
import ch.boye.httpclientandroidlib.params.HttpConnectionParams;
import ch.boye.httpclientandroidlib.params.HttpParams;
import ch.boye.httpclientandroidlib.params.HttpProtocolParams;
import ch.boye.httpclientandroidlib.util.EntityUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;

import jp.co.cydador.full.KAITO.R;
import jp.co.cydador.kaito.KAITOLogger;
import jp.co.cydador.kaito.KAITOSystem;

public final class KAITOPac extends AsyncTask<String, Integer, Integer> {

	public String pacFilePath = null;
	/**
	 * Filled by pacDownload or pacFileRead and then extended by kaitoPacMerge, so one of the first
	 * two must succeed before merging.
	 */
	public StringBuffer pacScript = null;

	public String errorMsg = null;

	public final Activity context;
	/**
	 * Built in the constructor, so its Handler and WebView belong to the thread that constructs
	 * this task, which must have a Looper.
	 */
	public final JavaScriptBridge bridge;

	// 0 = OK, 1 = NG
	public int result = 1;
	public ProgressDialog progressDialog;
	
	/**
	 * Ordered proxy choices; a null entry means connect directly, and an empty list means no proxy
	 * information.
	 */
	public ArrayList<KAITOProxy> kaitoProxyList;

	public KAITOPac(Activity context, String pacFilePath) {
		KAITOLogger.Companion.d("KAITOPac", "KAITOPac() start");
		
		this.pacFilePath = pacFilePath;

		this.context = context;
		bridge = new JavaScriptBridge(context);
	}

	@Override
	public final void onPreExecute() {
		KAITOLogger.Companion.d("KAITOPac", "onPreExecute() start");

		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		progressDialog.setMessage(context.getString(R.string.kaito_policy_check));
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	@Override
	public final Integer doInBackground(String... params) {
		KAITOLogger.Companion
				.d("KAITOPac", "doInBackground() start");

		String url = params[0];
		int ret = 0;
		try {

			// With no PAC configured, the task succeeds with an empty list and runs no script.
			if (pacFilePath == null || "".equals(pacFilePath)) {
				kaitoProxyList = new ArrayList<KAITOProxy>();
				return 0;
			}

			URI gotUri = new URI(pacFilePath);
			String scheme = gotUri.getScheme();
			if (scheme == null) {
				errorMsg = context.getString(R.string.pac_file_download_failed);
				ret = 1;
			} else if ("http".equals(scheme) || "https".equals(scheme)) {
				String ret_msg = pacDownload(pacFilePath);
				if (ret_msg != null) {
					errorMsg = ret_msg;
					ret = 1;
				}
			} else if ("file".equals(scheme)) {
				String ret_msg = pacFileRead(gotUri.getPath());
				if (ret_msg != null) {
					errorMsg = ret_msg;
					ret = 1;
				}
			} else {
				errorMsg = context.getString(R.string.pac_file_download_failed);
				ret = 1;
			}

			// Merging appends to pacScript, so it only runs once a script was loaded.
			if (ret == 0) {

				String ret_msg = kaitoPacMerge();
				if (ret_msg != null) {
					errorMsg = ret_msg;
					ret = 1;
				} else {
					String pacStr = executePac(url);
					// A null answer comes from an unparsable URL or a callback that never arrived
					// in time; it still counts as success with an empty list.
					if (pacStr == null) {
                        kaitoProxyList = new ArrayList<KAITOProxy>();
					} else {
                        kaitoProxyList = getProxyArray(pacStr);
					}
				}
			}
		} catch (Exception e) {
			KAITOLogger.e("KAITOPac", "parse pac file error:" + e.getClass().toString());
			errorMsg = context.getString(R.string.pac_parse_err) + "\n" + e.getClass().toString();
			ret = 1;
		}

		return ret;
	}

	/**
	 * Splits the PAC answer on ';' and each entry on single spaces, keeping order. "PROXY p1:8080;
	 * DIRECT" gives [p1:8080, null]; keywords other than PROXY and DIRECT add nothing.
	 */
	public static ArrayList getProxyArray(String pacStr) {
		KAITOLogger.Companion.d("KAITOPac", "getProxyArray start");
		KAITOLogger.Companion.d("KAITOPac", "pacStr: " + pacStr);
		ArrayList proxyArray = new ArrayList();
		
		String[] pacArray = pacStr.split(";");
		
		for (int i = 0; i < pacArray.length; i++) {
			String[] oneProxy = pacArray[i].trim().split(" ");
			// A trailing ";" leaves an empty entry, which splits to one token that is not DIRECT
			// and is skipped.
			if (oneProxy.length == 1 && !"DIRECT".equals(oneProxy[0])) {
				continue;
			}
			
			if ("PROXY".equals(oneProxy[0])) {
				String hostPort = oneProxy[1].trim();
				String[] proxyForList = hostPort.split(":");

				// Expects host:port; an entry without a colon or with a non-numeric port throws,
				// which doInBackground reports as result 1.
				KAITOProxy proxy = new KAITOProxy(proxyForList[0], Integer.parseInt(proxyForList[1]));
				proxyArray.add(proxy);
			}
			
			if ("DIRECT".equals(oneProxy[0])) {
				proxyArray.add(null);
			}
		
		}
		return proxyArray;
	}

	/**
	 * 
	 * Pac script execute
	 */
	private String executePac(String url) {

		KAITOLogger.Companion.d("KAITOPac", "executePac start");

		URI uri = null;
		try {
			uri = new URI(url);
		} catch (URISyntaxException e) {
			// An unparsable URL skips the script, and the caller then uses an empty list.
			return null;
		}

		// Blocks this background thread for up to five seconds while the WebView evaluates the
		// script.
		String pacStr = bridge.findProxyForURL(pacScript.toString(), uri.toString(),
				uri.getHost());

		return pacStr;
	}

	/**
	 * 
	 * pac script download
	 */

	public final String pacDownload(String pacFilePath) {

		Context locContext = context;
		KAITOLogger.Companion.d("KAITOPac", "pacDownload() start");

		HttpClient client = new DefaultHttpClient();

		HttpParams params = client.getParams();
		// Both connect and read time out after 15000 ms.
		HttpConnectionParams.setConnectionTimeout(params, 15000);
		HttpConnectionParams.setSoTimeout(params, 15000);

		String ua = KAITOSystem.getUserAgent();
		if (ua != null && ua.length() > 0)
			HttpProtocolParams.setUserAgent(params, ua);

		HttpGet method = new HttpGet(pacFilePath);

		try {
			HttpResponse response = client.execute(method);

			int status = response.getStatusLine().getStatusCode();

			// Only status 200 stores a body, decoded as UTF-8; any other status returns an error
			// text and leaves pacScript unset.
			if (status == 200) {
				pacScript = new StringBuffer(EntityUtils.toString(response.getEntity(), "UTF-8"));
				
			} else if ((status == 503) || (status == 504)) {
				return locContext.getString(R.string.pac_server_con_err) + "\nHTTP status is " + status;
			} else {
				return locContext.getString(R.string.pac_file_download_failed) + "\nHTTP status is "
						+ status;
			}
		} catch (ClientProtocolException e) {
			KAITOLogger.e("KAITOPac", "HttpClient.execute() failed:" + e.getClass().toString());
			return locContext.getString(R.string.pac_file_download_failed) + "\n"
					+ e.getClass().toString();
		} catch (Throwable e) {
			KAITOLogger.e("KAITOPac", "HttpClient.execute() failed;" + e.getClass().toString());

			// Unknown hosts get the connection error text without the exception class name.
			if (e instanceof UnknownHostException) {
				return locContext.getString(R.string.pac_server_con_err);
			} else {
				return locContext.getString(R.string.pac_file_download_failed) + "\n"
						+ e.getClass().toString();
			}
		}

		// Null is the success signal for doInBackground.
		return null;
	}

	/**
	 * 
	 * pac script copy from local
	 */
	public final String pacFileRead(String pacPath) throws Exception {

		KAITOLogger.Companion.d("KAITOPac", "pacCopy start");

		File pacFile = new File(pacPath);

		BufferedReader fis = null;
		StringBuffer sb = new StringBuffer();

		try {
			// Reads with the platform charset and rejoins lines with "\n", so line endings in
			// pacScript are always "\n".
			fis = new BufferedReader(new InputStreamReader(new FileInputStream(pacFile)));
			String line;
			while ((line = fis.readLine()) != null) {
				sb.append(line);
				sb.append("\n");
			}
		} catch (Exception e) {
			// Open and read failures come back as the exception message; a failure while closing
			// propagates to doInBackground instead.
			return e.getMessage();
		} finally {
			if (fis != null) {
				fis.close();
			}
		}

		// Assigned only after the whole file was read.
		pacScript = sb;

		return null;
	}

	/**
	 * 
	 * pacScript merge
	 */
	public final String kaitoPacMerge() throws Exception {

		KAITOLogger.Companion.d("KAITOPac", "kaitoPacMerge start");

		BufferedReader fis = null;

		try {
			// The bundled script goes after the loaded one, and myIpAddress after both. JavaScript
			// lets a later function declaration replace an earlier one of the same name, so this
			// myIpAddress always wins.
			fis = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(
					R.raw.kaito_pac)));
			String line;
			while ((line = fis.readLine()) != null) {
				pacScript.append(line).append("\n");
			}

			String hostIp = getIpV4Address();
			pacScript.append("\nfunction myIpAddress() {return( \"").append(hostIp).append("\"); }\n");

		} catch (Exception e) {
			return e.getMessage();
		} finally {
			if (fis != null) {
				fis.close();
			}
		}

		return null;
	}

	/**
	 * Runs the task and spins a message loop on the calling thread until onPostExecute or
	 * onCancelled throws. It must therefore be called on the thread that delivers those callbacks,
	 * and only once per instance, since an AsyncTask executes at most once.
	 */
	public final int getRelativeProxyFromUrl(String url) {
		KAITOLogger.Companion.d("KAITOPac", "getRelativeProxyFromUrl() start");

		this.execute(url);

		try {
			Looper.loop();

		} catch (RuntimeException e) {
			// onPostExecute / onCancelled throw to leave the loop
		}

		return result;
	}

	@Override
	public final void onCancelled() {
		KAITOLogger.Companion.d("KAITOPac", "onCancelled() start");

		// A cancel counts as failure.
		result = 1;
		errorMsg = context.getString(R.string.pac_file_download_failed);

		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		// Throwing is what ends Looper.loop in getRelativeProxyFromUrl.
		throw new RuntimeException();
	}

	@Override
	public final void onPostExecute(Integer rc) {
		KAITOLogger.Companion.d(
				"KAITOPac",
				"onPostExecute() start (result=" + rc + ")");

		// Stored before the throw so getRelativeProxyFromUrl can return it.
		result = rc;

		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		throw new RuntimeException();

	}

	/**
	 * get IP address of the device
	 * 
	 * @return IP address
	 */
	 public static String getIpV4Address() {
		try {
			Enumeration<NetworkInterface> waInterface_enum = NetworkInterface
					.getNetworkInterfaces();

			NetworkInterface waInterface;
			Enumeration<InetAddress> inetAddressEnum;
			InetAddress inetAddress;
			while (waInterface_enum.hasMoreElements()) {
				waInterface = waInterface_enum.nextElement();
				inetAddressEnum = waInterface.getInetAddresses();

				while (inetAddressEnum.hasMoreElements()) {
					inetAddress = inetAddressEnum.nextElement();

					if (!inetAddress.isLoopbackAddress()) {
						boolean isIpV4 = false;
						try {
							// Re-parsing the literal address text decides its family without a DNS
							// lookup.
							isIpV4 = InetAddress.getByName(inetAddress.getHostAddress()) instanceof Inet4Address;
						} catch (UnknownHostException e) {
							// empty
						}
						if (isIpV4)
							return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (SocketException e) {
			KAITOLogger.e("KAITONet", "getIpAddress failed:" + e.toString());
		}
		return "127.0.0.1";
	}

	/**
	 * Evaluates a PAC script inside a hidden WebView. The page reports its answer through the
	 * exposed callback, and findProxyForURL destroys the WebView afterwards, so each instance
	 * serves one call.
	 */
	public static final class JavaScriptBridge implements Runnable {
		public final Activity activity;
		public final Handler handler;
		public final WebView webView;

		public String html;
		public String returnValue;

		@SuppressLint("SetJavaScriptEnabled")
		public JavaScriptBridge(Activity activity) {
			this.activity = activity;
			this.webView = new WebView(this.activity);

			this.webView.setWebChromeClient(new WebChromeClient() {
				@Override
				public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
					KAITOLogger.Companion.d("KAITOPac", "onConsoleMessage(): " + consoleMessage.message());

					return true;
				}
			});

			// Page JavaScript sees this object as "kaito"; only @JavascriptInterface methods are
			// reachable.
			this.webView.addJavascriptInterface(this, "kaito");

			final WebSettings webSettings = this.webView.getSettings();
			webSettings.setJavaScriptEnabled(true);

			// run() is posted here so the page is loaded on the thread that created the WebView.
			this.handler = new Handler();
		}

		@Override
		public final void run() {
			this.webView.loadDataWithBaseURL(null, this.html, "text/html", "utf-8", null);
		}

		/**
		 * Polls every 100 ms for up to five seconds and returns null on timeout. Calling it on the
		 * Handler's own thread would block the posted load until the wait ends.
		 */
		public final String findProxyForURL(String script, String url, String host) {

			KAITOLogger.Companion.d("KAITOPac", "findProxyForURL() Start (host: " + host + ")");

			// keep the URL inside its JavaScript string literal
			String escapedUrl = url == null ? null : url.replace("\\", "\\\\").replace("'", "\\'");

			// The script is pasted raw, and its FindProxyForURL result is passed straight to
			// kaito.callback.
			this.html = "<!DOCTYPE html>\n"     + //
					"<html>\n"                   + //
					"<head>\n"                   + //
					"<script>\n"                 + //
					script                       + //
					"kaito.callback("            + //
					"FindProxyForURL('"          + //
					escapedUrl                   + //
					"', '"                       + //
					host                         + //
					"'));</script>\n"            + //
					"</head>\n"                  + //
					"</html>\n";

			try {
				this.handler.post(this);

				final long deadline = System.currentTimeMillis() + 5 * 1000;

				while (this.returnValue == null && System.currentTimeMillis() < deadline) {
					Thread.sleep(100);
				}

			} catch (final Exception e) {
				KAITOLogger.Companion.e("KAITOPac", "findProxyForURL()", e);
				
			} finally {

				KAITOLogger.Companion.d("KAITOPac", "findProxyForURL() End (returnValue: " + this.returnValue
						+ ")");

				// The WebView is destroyed on the UI thread even after a timeout or an error.
				this.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							JavaScriptBridge.this.webView.destroy();
							
						} catch (Throwable e) {
						}
					}
				});
			}

			return this.returnValue;
		}

		@SuppressWarnings("unused")
		@JavascriptInterface
		public void callback(String returnValue) {

			KAITOLogger.Companion.d("KAITOPac", "callback() Start (returnValue: " + returnValue + ")");

			this.returnValue = returnValue;
		}

		@SuppressWarnings("unused")
		@JavascriptInterface
		public String dnsResolve(String host) {
			InetAddress address;
			try {
				address = InetAddress.getByName(host);
			} catch (UnknownHostException e) {
				return null;
			}
			return address.getHostAddress();
		}
	}
}
