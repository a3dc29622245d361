/*
 * Handles the final response of a file download. A 200 body is written to saveFileName. A non-200
 * status or a write failure is thrown as MultiProxyHttpRequestException with a user-facing
 * message. A file named kaito.conf is written only when its body starts with "policy=". When
 * baseUrl is set, a second request then reports the license key and the saved file's name to the
 * server.
 */
package jp.co.cydador.kaito.activation;

import android.app.Activity;

import ch.boye.httpclientandroidlib.HttpEntity;
import ch.boye.httpclientandroidlib.HttpResponse;
import ch.boye.httpclientandroidlib.HttpStatus;
import ch.boye.httpclientandroidlib.client.methods.HttpGet;
import ch.boye.httpclientandroidlib.util.EntityUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import jp.co.cydador.common.Activation;
import jp.co.cydador.full.KAITO.R;
import jp.co.cydador.kaito.KAITOLogger;

public final class FileSaveDownloadCallback implements MultiProxyHttpRequest.DownloadCallback {
    /**
     * Set from the proxy-authentication dialog on a 407, telling the caller whether to send the
     * request again.
     */
    public boolean shouldRetry = false;

    public boolean isCompleted = false;

    /**
     * Activity
     */
    public final Activity activity;

    public final String baseUrl;

    public final String saveFileName;

    /**
     * The request that delivered the final response, kept so that the follow-up request can reuse
     * its credentials and user agent.
     */
    public MultiProxyHttpRequest current;

    public FileSaveDownloadCallback(Activity activity, String baseUrl, String saveFileName) {
        this.activity = activity;
        this.baseUrl = baseUrl;
        this.saveFileName = saveFileName;
    }

    public final boolean isCompleted() {
        return isCompleted;
    }

    public final void onResponse(HttpResponse response, KAITOProxy proxy)
                                        throws MultiProxyHttpRequest.MultiProxyHttpRequestException
    {
        // A null response leaves both flags false, and statuses other than 200 and 407 change
        // nothing.
        if (response == null) return;

        int sc = response.getStatusLine().getStatusCode();
        switch (sc) {
        case HttpStatus.SC_OK:
            isCompleted = true;
            break;

        case HttpStatus.SC_PROXY_AUTHENTICATION_REQUIRED:
            this.shouldRetry = ProxyAuthenticationDialog.show(this.activity, proxy);
            break;
        }
    }

    public final boolean shouldRetry() {
        return this.shouldRetry;
    }

    public final void onComplete(MultiProxyHttpRequest obj, HttpResponse response, KAITOProxy proxy) throws MultiProxyHttpRequest.MultiProxyHttpRequestException {
        this.current = obj;
        final HttpEntity he = response.getEntity();
        final int sc = response.getStatusLine().getStatusCode();
        // Here 407 falls to the default and is reported as a download failure, not a connection
        // error.
        switch (sc) {
        case HttpStatus.SC_OK:
            break;
        case HttpStatus.SC_FORBIDDEN:
        case HttpStatus.SC_NOT_FOUND:
        case HttpStatus.SC_SERVICE_UNAVAILABLE:
        case HttpStatus.SC_GATEWAY_TIMEOUT:
            throw new MultiProxyHttpRequest.MultiProxyHttpRequestException(this.activity.getString(R.string.kaito_server_con_err) + "\nHTTP status is " + sc);
        default:
            throw new MultiProxyHttpRequest.MultiProxyHttpRequestException(this.activity.getString(R.string.kaito_file_download_failed) + "\nHTTP status is " + sc);
        }

        // Read and write errors are held until the streams are closed, then turned into a single
        // exception below.
        IOException ioe = null;
        FileNotFoundException fne = null;

        // ファイルに保存
        if(this.saveFileName != null){
            BufferedOutputStream obs = null;
            FileOutputStream ifos = null;
            try{
                // The whole body is read into memory before the file is opened, so a rejected
                // kaito.conf body leaves any existing file untouched.
                byte[] bytes = EntityUtils.toByteArray(he);
                KAITOLogger.Companion.d("FileSaveDownloadCallback", "saveFile("+this.saveFileName+")");
                // kaito.conf は "policy=" で始まる内容のみ受け付ける
                if (this.saveFileName.endsWith("kaito.conf") && !startsWith(bytes))
                    throw new MultiProxyHttpRequest.MultiProxyHttpRequestException(this.activity.getString(R.string.kaito_server_invalid_response));
                ifos = new FileOutputStream(new File(this.saveFileName));
                obs = new BufferedOutputStream(ifos);
                obs.write(bytes);
            }catch(FileNotFoundException e){
                fne = e;
            }catch(IOException e){
                ioe = e;
            }finally{
               try{
                   if(obs != null){
                       // Buffered bytes reach the file only on this flush.
                       obs.flush();
                       obs.close();
                   }
                   if(ifos != null){
                       ifos.close();
                   }
               }catch(IOException e){
                   // 書き出し・閉じる際のエラーも書き込み失敗として扱う
                   if(ioe == null) ioe = e;
               }
            }
            // A target that cannot be opened is reported ahead of any other I/O error.
            if( fne != null ){
                KAITOLogger.e("FileSaveDownloadCallback", "Download file write failed:" + fne.getClass().toString());
                throw new MultiProxyHttpRequest.MultiProxyHttpRequestException(this.activity.getString(R.string.kaito_file_download_failed) + "\n" + fne.getClass().toString());
            }
            if( ioe != null ){
                KAITOLogger.e("FileSaveDownloadCallback", "Download file write failed:" + ioe.getClass().toString());
                throw new MultiProxyHttpRequest.MultiProxyHttpRequestException(this.activity.getString(R.string.kaito_file_download_failed) + "\n" + ioe.getClass().toString());
            }
        }

        final String url = this.baseUrl;
        if (url != null) {
            KAITOLogger.Companion.d("FileSaveDownloadCallback", "updateDefFileTime() start");

            // baseUrl is used directly as a prefix, so it must end with its path separator. For
            // saveFileName "/data/files/kaito.conf" the query becomes param1=<license
            // key>&param2=kaito.conf&param3=0&param4=Android.
            final StringBuffer sb = new StringBuffer(url)
                    .append("download.php?")
                    .append("param1=" + new Activation().getLicenseKey() + "&");

            final String[] urlFiles = this.saveFileName.split("/");
            sb.append("param2=" + urlFiles[urlFiles.length - 1] + "&").append("param3=0&").append("param4=Android");

            final HttpGet request = new HttpGet(sb.toString());

            // The follow-up goes only through the proxy that answered. Its callback has null
            // baseUrl and null saveFileName, so it saves nothing and starts no further request.
            new MultiProxyHttpRequest(request,
                                         this.current.credentials,
                                         Arrays.asList(proxy),
                                         this.current.userAgent,
                                         new FileSaveDownloadCallback(this.activity, null, null),
                                         new DownloadMultiProxyHttpRequestErrorStringFactory(this.activity)).execute();
        }
    }

    /**
     * Compares byte by byte with "policy=" encoded in the platform default charset. Content
     * shorter than the prefix fails, as "polic" does, while "policy=on" passes. On failure, the
     * start of the content is logged.
     */
    public static boolean startsWith(byte[] content) {
        final byte[] prefBytes = "policy=".getBytes();
        if (content.length < prefBytes.length) {
            KAITOLogger.Companion.d("FileSaveDownloadCallback", "startsWith() Error. (Content:" + new String(content, 0, content.length) + ")");
            return false;
        }

        for (int idx = 0; idx < prefBytes.length; ++idx) {
            if (content[idx] != prefBytes[idx]) {
                KAITOLogger.Companion.d("FileSaveDownloadCallback", "startsWith() Error. (Content:" + new String(content, 0, prefBytes.length) + "...)");
                return false;
            }
        }

        return true;
    }
}
