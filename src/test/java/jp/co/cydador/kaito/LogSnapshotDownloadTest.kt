/*
 * Covers three jobs that produce files: the debug log upload zips the logs and a content folder,
 * the profile snapshot zips profile, cache and logs into download, and the download dialog copies
 * a response body to a file. The jobs run as AsyncTasks, so the tests drive the main looper with
 * settle. They then check the engine's sent events, the shown dialogs and the zips, which unzip
 * opens with a DefManager password. snapshot points AsyncTask's static handler at a thread of its
 * own for one call and puts it back afterwards.
 */
package jp.co.cydador.kaito

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.AsyncTask
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import java.io.ByteArrayInputStream
import java.io.File
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.co.cydador.full.KAITO.R
import net.lingala.zip4j.core.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.mozilla.gecko.util.GeckoBundle
import org.mozilla.geckoview.WebResponse
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

class LogSnapshotDownloadTest : EngineRun() {
    /**
     * Gives a time in the 14-digit form used in zip names, so a name's prefix can be checked by
     * string order to lie between two such times.
     */
    private fun now(at: Long = System.currentTimeMillis()) = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date(at))

    /**
     * Writes the text after creating the folders, and returns the same file.
     */
    private fun File.write(text: String) = apply { parentFile!!.mkdirs(); writeText(text) }

    /** Runs the main looper until the background work of an AsyncTask has been answered. */
    private fun settle(condition: () -> Boolean) = waitFor { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /** Opens a zip that the app made with the zip password of DefManager: entry name -> content. */
    private fun unzip(zip: File, code: Int): Map<String, String> {
        val zipFile = ZipFile(zip)
        assertTrue(zipFile.isEncrypted)
        // The code picks the password: in these tests 1 opens debug log zips and 2 opens snapshot
        // zips.
        zipFile.setPassword(DefManager().getCode(code))
        // The output folder is cleared first, so the map holds only this zip's entries.
        val out = File(browser.cacheDir, "unzipped").apply { deleteRecursively() }
        zipFile.extractAll(out.path)
        // Keys are paths relative to the output folder, e.g. content/page.html.
        return out.walk().filter { it.isFile }.associate { it.relativeTo(out).path to it.readText() }
    }

    private fun logs() {
        KAITOLogger.logFile.write("current log")
        KAITOLogger.logOldFile.write("old log")
    }

    @Test
    fun uploadDebuglogZipsTheLogsAndTheContentAndTellsTheEngine() {
        logs()
        val content = File(browser.filesDir, "content").apply { File(this, "page.html").write("<p>page</p>") }
        // The policy's custom upload URL is handed to the engine in place of the default.
        policy("<Custom><KAITO_DEBUGLOG_UPLOAD_URL>https://logs.example/up</KAITO_DEBUGLOG_UPLOAD_URL></Custom>")
        val before = now()
        call("uploadDebuglog", "contentDir" to content.path)
        // Keeps running the main looper until the upload event is sent, so the task's result can
        // be delivered.
        settle { engine.sent.any { it.key == "Kaito:uploadKaitoLog" } }

        val event = sent("Kaito:uploadKaitoLog")
        assertEquals("https://logs.example/up", event.getString("url"))
        // A null message marks success; when the logs are missing a text is sent instead.
        assertTrue(event.isNull("message"))
        val zip = File(event.getString("path"))
        assertEquals(KAITOLoader.getKaitoTmpDir(), zip.parent)
        // The name is the 14-digit time, the licence key and _debug.zip, with UnknownLicenseKey
        // when there is no licence; the time lies between the two readings.
        assertTrue(zip.name, Regex("\\d{14}_UnknownLicenseKey_debug\\.zip").matches(zip.name))
        assertTrue(zip.name.take(14) in before..now())
        assertEquals(mapOf("kaito.log" to "current log", "kaito.old.log" to "old log", "content/page.html" to "<p>page</p>"), unzip(zip, 1))
        // The content folder is deleted once it has been zipped.
        assertFalse(content.exists())
    }

    @Test
    fun uploadDebuglogWithoutLogsSendsTheFailureAndTheDefaultUrl() {
        KAITOLogger.logFile.delete()
        KAITOLogger.logOldFile.delete()
        policy("")
        call("uploadDebuglog", "contentDir" to File(browser.filesDir, "content").path)
        settle { engine.sent.any { it.key == "Kaito:uploadKaitoLog" } }

        val event = sent("Kaito:uploadKaitoLog")
        assertEquals("Debuglog not found", event.getString("message"))
        // Without a custom URL, the event carries the default upload address.
        assertEquals("https://policy.example/logUploader/uploader.php", event.getString("url"))
        // The reported path names a zip that was never written.
        assertFalse(File(event.getString("path")).exists())
    }

    /**
     * The engine asks for a snapshot; its result is shown in a modal alert, whose loop can't run on
     * Robolectric's main thread: the AsyncTask's answers go to a UI thread of the test's own.
     */
    private fun snapshot(): String {
        val ui = HandlerThread("ui").apply { start() }
        // Replaces AsyncTask's private static sHandler, by reflection, with an InternalHandler on
        // the ui looper, so the task's results are delivered on that thread.
        val mainHandler = ReflectionHelpers.getStaticField<Handler>(AsyncTask::class.java, "sHandler")
        val uiHandler = ReflectionHelpers.callConstructor(Class.forName("android.os.AsyncTask\$InternalHandler"),
            ClassParameter.from(Looper::class.java, ui.looper))
        ReflectionHelpers.setStaticField(AsyncTask::class.java, "sHandler", uiHandler)
        try {
            val shown = ShadowDialog.getShownDialogs().size
            call("snapshotProfile")
            // The progress dialog shows first and the result alert comes next, so indices count
            // from the number of dialogs shown before the call.
            assertTrue(ShadowDialog.getShownDialogs()[shown] is ProgressDialog)
            waitFor { ShadowDialog.getShownDialogs().size > shown + 1 }
            val alert = ShadowDialog.getShownDialogs()[shown + 1] as AlertDialog
            assertEquals(browser.getString(R.string.kaito_snapshotprofile_title), shadowOf(alert).title.toString())
            // The button is pressed on the ui thread, where the alert's loop runs.
            Handler(ui.looper).post { alert.getButton(BUTTON_POSITIVE).performClick() }
            waitFor { !alert.isShowing }
            return shadowOf(alert).message.toString()
        } finally {
            // Restored in every case, so later tests deliver AsyncTask results on the main looper
            // again.
            ReflectionHelpers.setStaticField(AsyncTask::class.java, "sHandler", mainHandler)
            ui.quitSafely()
        }
    }

    @Test
    fun snapshotProfileZipsTheProfileCacheAndLogsIntoDownload() {
        logs()
        val profile = KAITOSystem.getProfileDir()
        File(profile, "prefs.js").write("prefs")
        File(profile, "storage/cookies.sqlite").write("cookies")
        // Entries in the cache folder named after the profile show up under cache/ in the zip.
        File(browser.cacheDir, "${profile.name}/entry").write("cached")
        val download = KAITOLoader.getDownloadDir().apply { mkdirs() }
        val before = now()

        val message = snapshot()
        // Exactly one entry ending with _kaitosnapshot may be in download.
        val zip = download.listFiles()!!.single { it.name.endsWith("_kaitosnapshot") }
        assertTrue(zip.name.take(14) in before..now())
        assertEquals(browser.getString(R.string.kaito_snapshotprofile_success, zip.name), message)
        assertEquals(mapOf("profile/prefs.js" to "prefs", "profile/storage/cookies.sqlite" to "cookies", "cache/entry" to "cached",
            "kaito.log" to "current log", "kaito.old.log" to "old log"), unzip(zip, 2))

        // A snapshot of the same second is in the way, as a folder: the zip can't be written.
        zip.delete()
        // Folders with the snapshot name for each of the next 11 seconds block the zip, whichever
        // second the task uses.
        for (second in 0..10) File(download, now(System.currentTimeMillis() + second * 1000) + "_kaitosnapshot").mkdirs()
        // The failure message starts with the failure text formatted with an empty argument.
        assertTrue(snapshot().startsWith(browser.getString(R.string.kaito_snapshotprofile_failure, "")))
    }

    @Test
    fun aDownloadIsWrittenToThePathThatDownloadJsGivesWithProgress() {
        val data = ByteArray(100_000) { it.toByte() }
        val target = File(KAITOLoader.getDownloadDir().apply { mkdirs() }, "report.pdf")
        // content-length gives the total for the percentage, here 100000 bytes.
        val response = WebResponse().apply { headers["content-length"] = data.size.toString(); body = ByteArrayInputStream(data) }
        // A success bundle holding a path starts the progress dialog and writes the download to
        // that path.
        WebResponseCallback(response).sendSuccess(GeckoBundle().apply { putString("path", target.path) })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("report.pdf", dialog.find<TextView>(R.id.textFileName).text.toString())
        val percent = dialog.find<TextView>(R.id.textPercent)
        val bar = dialog.find<ProgressBar>(R.id.progressDownload)
        settle { !dialog.isShowing }
        // Once every byte is written, the dialog closes at 100% and the file matches the data.
        assertEquals("100%" to 100, percent.text.toString() to bar.progress)
        assertTrue(data.contentEquals(target.readBytes()))

        var closed = false
        val unread = WebResponse().apply { body = object : ByteArrayInputStream(data) { override fun close() { closed = true } } }
        // An answer that is not a bundle with a path writes nothing but still closes the response
        // body.
        WebResponseCallback(unread).sendSuccess("no path")
        assertTrue(closed)
    }

    @Test
    fun cancellingADownloadDeletesThePartialFileAndTellsTheCallback() {
        val target = File(KAITOLoader.getDownloadDir().apply { mkdirs() }, "big.bin")
        // The engine side writes into a pipe, so the test decides how much arrives; the 64 KiB
        // buffer takes the 10000 bytes without blocking.
        val engineSide = PipedOutputStream()
        var heard: Pair<Boolean, String?>? = null
        KAITODownloadProgress(target.path, 1_000_000, PipedInputStream(engineSide, 1 shl 16)) { _, cancelled, error ->
            heard = cancelled to error
        }.execute()
        try {
            engineSide.write(ByteArray(10_000))
            // Waits until the first 10000 bytes reach the file, so the cancel hits a download that
            // is under way.
            waitFor { target.length() == 10_000L }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_NEGATIVE).performClick()
            settle { heard != null }
        } finally {
            // Closed in every case, so the task's reader is not left waiting for data.
            engineSide.close()
        }
        // Cancel reports cancelled with no error, deletes the partial file and takes the task out
        // of KAITODownloadProgress.list.
        assertEquals(true to null, heard)
        assertFalse(target.exists())
        assertTrue(KAITODownloadProgress.list.isEmpty())
    }
}
