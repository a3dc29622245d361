/*
 * Writes each log message both to Logcat and, as one tab-separated line, to the end of kaito.log
 * in the external download directory, moving that file to kaito.old.log once it grows past 1 MiB.
 * Every public helper ends in the synchronized log(), so lines from different threads are
 * formatted and written one at a time. These two files are the ones KAITOLogUploader zips.
 */
package jp.co.cydador.kaito

import android.util.Log
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * KAITO ログクラス.
 * 
 * Logcat への出力とログファイルへの出力が行われる.
 */
class KAITOLogger {

  companion object {

    @JvmField val logFile = File(KAITOLoader.getExternalApplicationDownloadDir(), "kaito.log")
    @JvmField val logOldFile = File(KAITOLoader.getExternalApplicationDownloadDir(), "kaito.old.log")
    /**
     * SimpleDateFormat is not thread-safe; it is only used inside the synchronized log().
     */
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    /**
     * Log.d出力ヘルパー.
     *
     * ログ出力を行う. 以下のフォーマットで出力を行う.
     *
     * ログ出力フォーマット:
     * `日時\t優先度\tスレッド名タグ\t[スレッド名] データ`
     *
     * @param tag タグ.
     * @param data ログデータ.
     */
    @JvmStatic
    @SuppressWarnings("WeakerAccess")
    fun d(tag: String, data: String) {
      log(Log.DEBUG, "DEBUG", tag, data, null)
    }

    @JvmStatic
    @SuppressWarnings("WeakerAccess")
    fun i(tag: String, data: String) {
      log(Log.INFO, "INFO", tag, data, null)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
      log(Log.ERROR, "ERROR", tag, msg, null)
    }

    @JvmStatic
    fun d(tag: String, data: String, e: Throwable?) {
      log(Log.DEBUG, "DEBUG", tag, data, e)
    }

    @JvmStatic
    fun e(tag: String, msg: String, e: Throwable?) {
      log(Log.ERROR, "ERROR", tag, msg, e)
    }

    @JvmStatic
    @Synchronized
    fun log(priority: Int, priorityStr: String, tag: String, data: String, e: Throwable?) {
      try {
        // Nothing is logged at all when policy.debug equals 1, or when reading the policy throws.
        if (KAITOLoader.instance.policy.debug == 1) {
          return
        }
      } catch (e: Throwable) {
        return
      }

      val currentThread = Thread.currentThread().name

      val output: String
      if (e == null) {
        output = "[$currentThread] $data"
      } else {
        val sw = StringWriter()
        // The stack trace follows on new lines, so one call can write several lines to the file.
        e.printStackTrace(PrintWriter(sw))
        output = "[$currentThread] $data\n$sw"
      }
      val currentTime = Date()

      // 標準出力
      Log.println(priority, tag, output)

      // 文字列出力
      runBlocking {
        // Thread name and tag are joined with no separator: thread "main", tag "Foo", data "x"
        // gives "<time>\tINFO\tmainFoo\t[main] x".
        val outputLine = StringBuilder()
            .append(sdf.format(currentTime.time))
            .append("\t")
            .append(priorityStr)
            .append("\t")
            .append(currentThread)
            .append(tag)
            .append("\t")
            .append(output)
            .toString()

        // runBlocking makes the calling thread wait until the file write finishes.
        withContext(Dispatchers.IO) {
          val file = logFile

          try {
            PrintWriter(FileWriter(file, true)).use { writer -> writer.println(outputLine) }
          } catch (e: IOException) {
            // 書き込み失敗時はこの行を出力しない
            return@withContext
          } finally {
            // ログローテーション
            if (file.length() > (1024 * 1024)) {
              // Checked even after a failed write; past 1048576 bytes the file becomes
              // kaito.old.log and the next call starts a new kaito.log.
              file.renameTo(logOldFile)
            }
          }
        }
      }
    }
  }
}
