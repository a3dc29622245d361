/*
 * Exercises the bridge calls that hand files to other apps. hasHandlerApps and checkViewerExist
 * query the package manager. launch either starts a viewer, sends the file to the engine or does
 * neither, depending on the file's folder, its type and the policy. Each test drives a bridge
 * method through call and reads the outcome from the Robolectric shadow of the browser activity,
 * the dispatcher queue or the engine's sent events. Where a test binds a policy, it does so before
 * launch, because the viewer list and the timeout come from it.
 */
package jp.co.cydador.kaito

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import java.io.File
import jp.co.cydador.full.KAITO.R
import jp.co.cydador.kaito.looper.KAITOEvent
import jp.co.cydador.kaito.looper.KAITOEventDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ExternalViewersTest : EngineRun() {
    /**
     * Authority prefix of the content URI that launch hands out; the tests expect the file's
     * absolute path appended right after it.
     */
    private val provider = "content://jp.co.cydador.full.KAITO.kaito.KaitoDocProvider"

    /**
     * Creates the file with the text "content of <name>", making parent folders first, so a test
     * can compare what a viewer later reads.
     */
    private fun file(dir: String, name: String) = File(dir, name).apply { parentFile!!.mkdirs(); writeText("content of $name") }

    /**
     * Calls the launch bridge method with the file's path and MIME type and returns the "value"
     * flag of its JSON answer.
     */
    private fun launch(file: File, mimeType: String) =
        call("launch", "info" to mapOf("path" to file.path, "mimeType" to mimeType)).json.getBoolean("value")

    @Test
    fun handlerAppsAndViewersAreFoundInThePackageManager() {
        // Registers an activity that accepts ACTION_VIEW for application/pdf, so a query for that
        // type finds one handler.
        val pdfViewer = ComponentName("com.viewer", "com.viewer.PdfActivity")
        shadowOf(browser.packageManager).apply {
            addActivityIfNotPresent(pdfViewer)
            addIntentFilterForActivity(pdfViewer, IntentFilter(Intent.ACTION_VIEW).apply { addDataType("application/pdf") })
        }
        fun has(mimeType: String, name: String) =
            call("hasHandlerApps", "mimeType" to mimeType, "fileName" to "tmp/$name").json.getBoolean("result")
        assertTrue(has("application/pdf", "a.pdf"))
        assertFalse(has("text/x-nothing", "a.nothing"))
        // An .apk file name counts as handled even with an empty MIME type, so the check does not
        // rest on the type alone.
        assertTrue(has("", "app.apk"))

        fun exists(cls: String) = call("checkViewerExist", "packageName" to "com.viewer", "className" to cls).json.getBoolean("value")
        assertTrue(exists("com.viewer.PdfActivity"))
        // A class that is not registered is reported missing even though its package has another
        // activity.
        assertFalse(exists("com.viewer.Gone"))
    }

    @Test
    fun aFileInKaitoTmpIsGivenOnceThroughTheDocProviderAndTheViewerIsWatched() {
        val opened = file(KAITOLoader.getKaitoTmpDir(), "report.pdf")
        // A file in the KAITO temp folder goes out as a provider URI with read permission granted,
        // and the viewer can read it through the content resolver.
        assertTrue(launch(opened, "application/pdf"))
        val intent = shadowOf(browser).nextStartedActivity
        assertEquals(provider + opened.path, intent.dataString)
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("content of report.pdf", browser.contentResolver.openInputStream(intent.data!!)!!.reader().readText())
        // After the launch and one read, the temp file no longer exists on disk.
        assertFalse(opened.exists())
        // launch also queues a KAITOEvent carrying the file name.
        assertEquals("report.pdf", (KAITOEventDispatcher.dispatcher.queue.last() as KAITOEvent).fileName)
        // A path that does not exist makes launch answer false.
        assertFalse(launch(File(KAITOLoader.getKaitoTmpDir(), "gone.pdf"), "application/pdf"))
    }

    @Test
    fun thePolicysViewerIsChosenByExtensionAndACdProvViewerGetsTheTimeout() {
        // The Word viewer has ConnectType 1 and the PDF viewer has ConnectType 3, while AutoReset
        // 15 supplies the timeout checked below.
        policy("<AutoReset>15</AutoReset><ViewerList><WordViewer><ConnectType>1</ConnectType><PackageName>com.office</PackageName>" +
            "<ClassName>com.office.Word</ClassName></WordViewer><PdfViewer><ConnectType>3</ConnectType><PackageName>com.pdf</PackageName>" +
            "<ClassName>com.pdf.View</ClassName></PdfViewer></ViewerList>")
        val download = KAITOLoader.getDownloadDir().path
        // The docx is typed only as octet-stream, so the Word viewer is picked by its extension;
        // it receives a plain file URI.
        assertTrue(launch(file(download, "minutes.docx"), "application/octet-stream"))
        val word = shadowOf(browser).nextStartedActivity
        assertEquals(ComponentName("com.office", "com.office.Word"), word.component)
        assertEquals("file://$download/minutes.docx", word.dataString)

        val plan = file(browser.filesDir.path, "plan.pdf")
        // The PDF viewer is started for a result and gets the provider URI with AutoReset as its
        // timeout query, e.g. ?timeout=15.
        assertTrue(launch(plan, "application/pdf"))
        val pdf = shadowOf(browser).nextStartedActivityForResult
        assertEquals(ComponentName("com.pdf", "com.pdf.View"), pdf.intent.component)
        assertEquals("$provider${plan.path}?timeout=15", pdf.intent.dataString)
    }

    @Test
    fun aFileWithoutTypeIsGivenByItsUriAndOneThatNoAppOpensIsRefusedWithAMessage() {
        val notes = file(KAITOLoader.getDownloadDir().path, "notes.txt")
        // With an empty MIME type, a file in the download folder is sent as a plain file URI.
        assertTrue(launch(notes, ""))
        assertEquals("file://${notes.path}", shadowOf(browser).nextStartedActivity.dataString)

        // With checkActivities(true), starting an activity that nothing resolves fails, so launch
        // answers false and shows the no-viewer toast.
        shadowOf(browser.application).checkActivities(true)
        assertFalse(launch(notes, ""))
        assertEquals(browser.getString(R.string.kaito_noviewer_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCertificateFileIsSentToTheEngineToInstall() {
        // The CertificateSave codes 2 and 3 reach the engine unchanged as success and failed.
        policy("<CertificateSave><Success>2</Success><Failed>3</Failed></CertificateSave>")
        val p12 = file(KAITOLoader.getDownloadDir().path, "user.p12")
        assertTrue(launch(p12, "application/x-pkcs12"))
        val install = sent("KAITO:CertInstall")
        assertEquals(listOf(p12.path, "application/x-pkcs12", 2, 3),
            listOf(install.getString("path"), install.getString("mimeType"), install.getInt("success"), install.getInt("failed")))

        // an X.509 certificate from a file is not imported
        engine.sent.clear()
        // A .crt file is accepted with true, yet it produces no engine event and starts no
        // activity.
        assertTrue(launch(file(KAITOLoader.getDownloadDir().path, "ca.crt"), "application/x-x509-ca-cert"))
        assertTrue(engine.sent.isEmpty())
        assertEquals(null, shadowOf(browser).nextStartedActivity)
    }
}
