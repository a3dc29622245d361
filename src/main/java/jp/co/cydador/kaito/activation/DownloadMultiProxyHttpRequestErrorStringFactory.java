/*
 * Supplies the user-facing texts shown when a file download fails before a usable response
 * arrives. A null response or an unknown host gives the server-connection text alone. Protocol,
 * client-creation and I/O failures give the download-failed text, followed on a new line by the
 * exception class, for example "class java.io.IOException".
 */
package jp.co.cydador.kaito.activation;

import android.app.Activity;
import android.content.Context;

import jp.co.cydador.full.KAITO.R;

/** Factory of error messages to be displayed to the user */
public final class DownloadMultiProxyHttpRequestErrorStringFactory implements
                                                        MultiProxyHttpRequest.MultiProxyHttpRequestErrorStringFactory
{
    public final Context context;

    public DownloadMultiProxyHttpRequestErrorStringFactory(Activity context) {
        this.context = context;
    }

    @Override
    public final String getStringAtNullResponse() {
        return context.getString(R.string.kaito_server_con_err);
    }

    @Override
    public final String getStringAtUnknownHostException(Exception e) {
        return context.getString(R.string.kaito_server_con_err);
    }

    @Override
    public final String getStringAtClientProtocolException(Exception e) {
        return context.getString(R.string.kaito_file_download_failed) + "\n" + e.getClass().toString();
    }

    @Override
    public final String getStringAtGetHttpClientException(Exception e) {
        return context.getString(R.string.kaito_file_download_failed) + "\n" + e.getClass().toString();
    }

    @Override
    public final String getStringAtIOException(Exception e) {
        return context.getString(R.string.kaito_file_download_failed) + "\n" + e.getClass().toString();
    }

}
