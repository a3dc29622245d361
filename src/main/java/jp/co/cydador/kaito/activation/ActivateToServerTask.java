/*
 * Runs an activation request off the UI thread and keeps its outcome in public fields for later
 * handling. onPreExecute shows a spinner. doInBackground passes the request, credentials, proxy
 * list, an inner callback and an error-text factory to MultiProxyHttpRequest. The callback stores
 * either the response body in activationResult or a message in activationErrMsg. doInBackground
 * returns activationErrMsg, so onPostExecute receives null when nothing failed. Here onPostExecute
 * and onCancelled only dismiss dialogs and leave the result unread.
 */
package jp.co.cydador.kaito.activation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import ch.boye.httpclientandroidlib.HttpEntity;
import ch.boye.httpclientandroidlib.HttpResponse;
import ch.boye.httpclientandroidlib.HttpStatus;
import ch.boye.httpclientandroidlib.ParseException;
import ch.boye.httpclientandroidlib.auth.UsernamePasswordCredentials;
import ch.boye.httpclientandroidlib.client.methods.HttpGet;
import ch.boye.httpclientandroidlib.util.EntityUtils;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.cydador.full.KAITO.R;
import jp.co.cydador.kaito.KAITOLogger;
import jp.co.cydador.kaito.KAITOSystem;

public class ActivateToServerTask extends AsyncTask<Void, Void, String> {
    /**
     * アクティベーションアクティビティ
     */
    public final Activity activity;

    /**
     * リクエスト
     */
    public final HttpGet request;

    /**
     * 認証情報
     */
    public final UsernamePasswordCredentials credentials;

    /**
     * Created in onPreExecute and set back to null once dismissed, so onPostExecute and
     * onCancelled can each test it without dismissing twice.
     */
    public ProgressDialog progressDialog;

    /**
     * アクティベーションエラーメッセージ
     */
    public String activationErrMsg = null;

    /**
     * The proxies that MultiProxyHttpRequest is given for this request, stored unchanged from the
     * constructor.
     */
    public final ArrayList<KAITOProxy> selectProxyList;

    /**
     * アクティベーション結果
     */
    public String activationResult = null;

    /** Factory of error messages to be displayed to the user */
    public final class ActivateMultiProxyHttpRequestErrorStringFactory implements
                            MultiProxyHttpRequest.MultiProxyHttpRequestErrorStringFactory
    {
        public final Context context;

        public ActivateMultiProxyHttpRequestErrorStringFactory(Activity context) {
            this.context = context;
        }

        @Override
        public final String getStringAtNullResponse() {
            // A missing response and an unknown host give the bare connection-error text, while
            // the three other failures append the exception class name on a new line.
            return context.getString(R.string.activation_server_con_err);
        }

        @Override
        public final String getStringAtUnknownHostException(Exception e) {
            return context.getString(R.string.activation_server_con_err);
        }

        @Override
        public final String getStringAtClientProtocolException(Exception e) {
            return context.getString(R.string.activation_server_con_err) + "\n" + e.getClass().toString();
        }

        @Override
        public final String getStringAtGetHttpClientException(Exception e) {
            return context.getString(R.string.activation_server_con_err) + "\n" + e.getClass().toString();
        }

        @Override
        public final String getStringAtIOException(Exception e) {
            return context.getString(R.string.activation_server_con_err) + "\n" + e.getClass().toString();
        }

    }

    /* (non Javadoc)
     * コンストラクタ
     */
    public ActivateToServerTask(ActivationActivity activationActivity, HttpGet request,
                                 UsernamePasswordCredentials credentials, ArrayList proxyList)
    {
        KAITOLogger.Companion.d("ActivateToServerTask", "ActivationToServer() start");
        // Only stores the inputs; no network work starts until the task is executed.
        this.activity = activationActivity;
        this.request = request;
        this.credentials = credentials;
        this.selectProxyList = proxyList;
    }

    /**
     * Receives MultiProxyHttpRequest's callbacks for the activation request. onResponse decides
     * whether the attempt is finished or retriable, and onComplete turns the response into
     * activationResult or activationErrMsg.
     */
    public final class DownloadCallbackImpl implements MultiProxyHttpRequest.DownloadCallback {
        public boolean shouldRetry = false;

        public boolean isCompleted = false;
        public final boolean isCompleted() {
            return isCompleted;
        }

        public final void onResponse(HttpResponse response, KAITOProxy proxy)
                                    throws MultiProxyHttpRequest.MultiProxyHttpRequestException
        {
            // A null response leaves both flags false, so the attempt counts as neither completed
            // nor retriable.
            if (response == null) return;

            int sc = response.getStatusLine().getStatusCode();
            // Statuses other than 200 and 407 leave both flags unchanged.
            switch (sc) {
            case HttpStatus.SC_OK:
                isCompleted = true;
                break;

            case HttpStatus.SC_PROXY_AUTHENTICATION_REQUIRED:
                // On 407 the user is asked for proxy credentials, and the dialog's result becomes
                // shouldRetry, which the caller reads back through shouldRetry().
                this.shouldRetry = ProxyAuthenticationDialog.show(ActivateToServerTask.this.activity, proxy);
                break;
            }
        }

        public final boolean shouldRetry() {
            return this.shouldRetry;
        }

        public final void onComplete(MultiProxyHttpRequest obj, HttpResponse response, KAITOProxy proxy) throws MultiProxyHttpRequest.MultiProxyHttpRequestException {
            HttpEntity he = response.getEntity();
            int sc = response.getStatusLine().getStatusCode();
            switch (sc) {
            case HttpStatus.SC_OK:
                try {
                    // The body is decoded as UTF-8 and kept whole; ActivationCheckTask later
                    // requires it to start with "result=".
                    activationResult = EntityUtils.toString(he, "UTF-8");
                } catch(ParseException e) {
                    // A failed read leaves activationResult null and sets a system-error message,
                    // so the task reports failure.
                    KAITOLogger.e("ActivateToServerTask", "EntityUtils.toString() failed:" + e.getClass().toString());
                    activationErrMsg = activity.getString(R.string.activation_sys_err) + "\n" + e.getClass().toString();
                } catch(IOException e) {
                    KAITOLogger.e("ActivateToServerTask", "EntityUtils.toString() failed:" + e.getClass().toString());
                    activationErrMsg = activity.getString(R.string.activation_sys_err) + "\n" + e.getClass().toString();
                }
                break;
            // These statuses are reported as server connection problems with the code appended, so
            // 503 gives the connection text followed by "HTTP status is 503". Every other non-200
            // status is reported as a system error.
            case HttpStatus.SC_PROXY_AUTHENTICATION_REQUIRED:
            case HttpStatus.SC_FORBIDDEN:
            case HttpStatus.SC_NOT_FOUND:
            case HttpStatus.SC_SERVICE_UNAVAILABLE:
            case HttpStatus.SC_GATEWAY_TIMEOUT:
                activationErrMsg = activity.getString(R.string.activation_server_con_err) + "\nHTTP status is " + sc;
                break;
            default:
                activationErrMsg = activity.getString(R.string.activation_sys_err) + "\nHTTP status is " + sc;
                break;
            }
        }

    }

    /**
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    public final String doInBackground(Void... arg0) {
        KAITOLogger.Companion.d("ActivateToServerTask", "doInBackground() start");

        // Reset so that a message from an earlier run cannot appear in this run's result.
        activationErrMsg = null;

        final DownloadCallbackImpl callback = new DownloadCallbackImpl();

        try {
            String userAgent = KAITOSystem.getUserAgent();
            // The callback fills activationResult or activationErrMsg as a side effect of this
            // call, and the factory supplies texts for transport failures.
            new MultiProxyHttpRequest(request,
                                         credentials,
                                         selectProxyList,
                                         userAgent,
                                         callback,
                                         new ActivateMultiProxyHttpRequestErrorStringFactory(activity)).execute();
        } catch (Exception e) {
            // Any exception replaces the message with its own message, which is null if the
            // exception carries none.
            activationErrMsg = e.getMessage();
        }

        // Null here means success and is what onPostExecute receives as msg.
        return activationErrMsg;
    }

    /* (non Javadoc)
     * @see android.os.AsyncTask#onCancelled()
     */
    @Override
    public final void onCancelled() {
        KAITOLogger.Companion.d("ActivateToServerTask", "onCancelled()");
        try {
            // Errors while dismissing are swallowed so that cancellation still reaches the
            // proxy-dialog cleanup below.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Throwable e) {
            // 何もしない
        }
        try {
            // Also cancels any open proxy-authentication dialog and clears that shared static
            // reference, so the dialog does not outlive the cancelled request.
            if (ProxyAuthenticationDialog.activeDialog != null) {
                ProxyAuthenticationDialog.activeDialog.cancel();
                ProxyAuthenticationDialog.activeDialog = null;
            }
        } catch (Throwable e) { }
    }

    /* (non Javadoc)
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    public void onPostExecute(String msg) {
        super.onPostExecute(msg);
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Throwable e) {
            // 何もしない
        }
    }

    /* (non Javadoc)
     * @see android.os.AsyncTask#onPreExecute()
     */
    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(this.activity.getString(R.string.activation));
        // Not cancelable, so it stays up until onPostExecute or onCancelled dismisses it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

}
