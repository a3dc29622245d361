/*
 * Packs the app's debug log files and the contents of a given directory into one zip archive on a
 * background thread, then reports the outcome through EventDispatcher. start() picks the upload
 * URL and license key, names the archive in the temp directory after the current time and that
 * key, and runs the task. doInBackground() writes the archive and returns null on success or an
 * error message. onPostExecute() runs on the main thread and dispatches the URL, archive path and
 * that message as "Kaito:uploadKaitoLog".
 */
package jp.co.cydador.kaito

import android.os.AsyncTask
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.co.cydador.kaito.activation.KAITOActivationManager
import jp.co.cydador.kaito.policy.CustomPolicy
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.util.Zip4jConstants
import org.mozilla.gecko.EventDispatcher
import org.mozilla.gecko.util.GeckoBundle

/**
 * アプリ利用者の端末からログをアップロードする.
 *
 * @param file 作成するzipファイル.
 * @param uploadUrl アップロードURL.
 */
class KAITOLogUploader(
    val file: File,
    val contentDir: File,
    val uploadUrl: String
) : AsyncTask<String, Void, String>() {

    /**
     * doInBackground() でzipファイルの `file` の作成、 onPostExecute() でEventDispatcherへ成功/失敗を通知.
     */
    override fun doInBackground(vararg params: String): String? {
        KAITOLogger.d(TAG, "doInBackground() start")
        // Stays null on success; any non-null value tells onPostExecute that the archive could not
        // be built.
        var result: String? = null

        val addPath = KAITOLogger.logFile
        val existsAddPath = addPath.exists()
        val addPathOld = KAITOLogger.logOldFile
        val existsAddPathOld = addPathOld.exists()

        // With neither kaito.log nor kaito.old.log present no archive is made, and the content
        // directory is left in place because the cleanup below only runs in the else branch.
        if (!existsAddPath && !existsAddPathOld) {
            result = "Debuglog not found"
            KAITOLogger.i(TAG, "$result$file")
        } else {
            try {
                KAITOLogger.d(TAG, "zipPath:$file")
                val zipParameters = ZipParameters()
                zipParameters.compressionMethod = Zip4jConstants.COMP_DEFLATE
                zipParameters.compressionLevel = Zip4jConstants.DEFLATE_LEVEL_NORMAL
                val zipFile = ZipFile(file)
                // Entry names are stored as UTF-8 so non-ASCII file names survive in the archive.
                zipFile.setFileNameCharset("UTF-8")

                // パスワードが取得できた場合は暗号化する
                val defManager = DefManager()
                val password = defManager.getCode(1)
                // A null or empty password leaves the archive unencrypted. Otherwise every entry,
                // including the folder added below, uses the standard ZIP encryption (ZipCrypto):
                // zip4j ignores the AES key strength with that method.
                if (password != null && password.isNotEmpty()) {
                    zipParameters.isEncryptFiles = true
                    zipParameters.encryptionMethod = Zip4jConstants.ENC_METHOD_STANDARD
                    zipParameters.aesKeyStrength = Zip4jConstants.AES_STRENGTH_256
                    zipParameters.password = password.toCharArray()
                }

                // ログ追加
                if (existsAddPath) {
                    // Each log file is added at the archive root under its own file name.
                    zipFile.addFile(addPath, zipParameters)
                }
                if (existsAddPathOld) {
                    zipFile.addFile(addPathOld, zipParameters)
                }

                // ログ含む全ファイル
                if (contentDir.isDirectory) {
                    KAITOLogger.i(TAG, "addFolder(): contentDir: " + contentDir.absolutePath)
                    for (f in contentDir.listFiles()) {
                        KAITOLogger.i(TAG, "addFolder(): file: " + f.absolutePath)
                    }
                    try {
                        // A failure here is only logged and leaves result null, so an archive
                        // holding just the log files is still reported as a success.
                        zipFile.addFolder(contentDir, zipParameters)
                    } catch (e: ZipException) {
                        KAITOLogger.log(Log.INFO, "INFO", TAG, "addFolder Exception:" + e.message, e)
                    }
                }
                KAITOLogger.i(TAG, "fileSize:" + file.length())
            } catch (e: ZipException) {
                // The message of the exception becomes the error, and the partial archive is
                // removed so no half-written file is dispatched; an exception without a message
                // yields null, the same value as success.
                result = e.message
                file.delete()
            } catch (e: Throwable) {
                result = e.message
                file.delete()
            } finally {
                // Runs whether zipping succeeded or not, emptying and then removing the content
                // directory, so each directory can be passed to start() only once.
                KAITOSystem.deleteAllFiles(contentDir)
                contentDir.delete()
                KAITOLogger.d(TAG, "doInBackground() end")
            }
        }
        return result
    }

    /**
     * EventDispatcher で成功/失敗を通知.
     */
    override fun onPostExecute(error: String?) {
        KAITOLogger.d(TAG, "onPostExecute() Start")
        val data = GeckoBundle()
        data.putString("url", uploadUrl)
        data.putString("path", file.absolutePath)
        // Null on success, otherwise the text set in doInBackground().
        data.putString("message", error)
        EventDispatcher.getInstance().dispatch("Kaito:uploadKaitoLog", data)
    }

    companion object {
        private const val TAG = "KaitoLogUploader"

        /**
         * ## ログアップロード処理開始.
         *
         * ログファイルがあるディレクトリから一時ファイルを作成して KaitoLogUploader のAsyncTaskを起動します.
         *
         * @param contentDir コンテントディレクトリ
         */
        @JvmStatic
        fun start(contentDir: String) {
            KAITOLogger.d(TAG, "upload() start")
            // アップロードURLを取得
            val urls = CustomPolicy.KAITO_DEBUGLOG_UPLOAD_URL.value
                ?: "https://policy.example/logUploader/uploader.php"
            val tmpDirectory = File(KAITOLoader.getKaitoTmpDir())
            if (!tmpDirectory.exists()) {
                tmpDirectory.mkdirs()
            }

            // ライセンスキーの取得.
            val licenseKey = KAITOActivationManager.manager.licenseKey

            // ライセンスキーが取得できなかった場合、デフォルトを設定.
            var strLicenseKey = licenseKey ?: ""
            // A null key and an empty key both end up as "UnknownLicenseKey".
            if (strLicenseKey == "") {
                strLicenseKey = "UnknownLicenseKey"
            }

            // アップロードタスク作成
            val upload = KAITOLogUploader(
                File(tmpDirectory,
                    String.format(
                        "%s_%s_debug.zip",
                        SimpleDateFormat("yyyyMMddHHmmss",
                            Locale.US)
                            .format(Date()),
                        strLicenseKey
                    )

                ),
                File(contentDir),
                urls
            )
            // With key "ABC" the archive is named like "<yyyyMMddHHmmss>_ABC_debug.zip", with the
            // time formatted in the device's default time zone.
            upload.execute()
        }
    }
}
