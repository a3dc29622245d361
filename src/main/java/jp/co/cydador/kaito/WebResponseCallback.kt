/*
 * Adapts a GeckoView WebResponse to EventCallback, so that the script side's reply decides what
 * happens to the response body. A success carrying a GeckoBundle streams the body to its "path"
 * through KAITODownloadProgress, while an error or any other reply closes the body.
 */
package jp.co.cydador.kaito

import java.io.IOException

import org.mozilla.gecko.util.EventCallback
import org.mozilla.gecko.util.GeckoBundle
import org.mozilla.geckoview.WebResponse

class WebResponseCallback(private val webResponse: WebResponse): EventCallback {

    override fun sendError(response: Any?) {
        KAITOLogger.d(KAITOEventListener.LOG_TAG, "sendError() response:$response")
        try {
            webResponse.body.close()
        } catch (e: IOException) {
            // do nothing.
        }
    }

    override fun sendSuccess(response: Any?) {
        KAITOLogger.d(KAITOEventListener.LOG_TAG, "sendSuccess() response:$response")
        if (response is GeckoBundle) {
            val path = response.getString("path")

            // -1 when the length is unknown
            val contentLength = try {
                // For example, a header of "1024" gives 1024, and an absent or unparsable header
                // gives -1.
                webResponse.headers["content-length"]?.toLong() ?: -1L
            } catch(e: Throwable) {
                -1L
            }

            // Execute async.
            KAITODownloadProgress(path, contentLength, webResponse.body,
                object: KAITODownloadProgress.Callback {
                    override fun onComplete(sender: KAITODownloadProgress, cancelled: Boolean, error: String?) {
                        KAITOLogger.d(KAITOEventListener.LOG_TAG, "download end (cancelled:$cancelled, error:$error)")
                    }
           }).execute()
        } else {
            // Not a GeckoBundle response
            KAITOLogger.d(KAITOEventListener.LOG_TAG, "Failed to get Response from download.js: $response")

            try {
                webResponse.body.close()
            } catch (e: IOException) {
                // do nothing.
            }
        }
    }

}
