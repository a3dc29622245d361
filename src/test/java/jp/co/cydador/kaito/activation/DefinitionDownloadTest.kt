/*
 * Tests the download path that follows activation: choosing a proxy, running a PAC script, asking
 * for and keeping a proxy login, and fetching the definition files. Each test serves files from a
 * temporary directory through a local HTTP server that is started before it and stopped after it.
 * Files written with serve are fetched under url plus "def/". Downloads run on worker threads or
 * as async tasks, so the tests poll with waitFor and idle the main looper each round to let
 * results posted there arrive. Outcomes are read from the external download directory, from
 * preferences, and from the reports the server records.
 */
package jp.co.cydador.kaito.activation

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import ch.boye.httpclientandroidlib.client.methods.HttpGet
import java.io.File
import java.nio.file.Files
import java.util.Properties
import jp.co.cydador.full.KAITO.R
import jp.co.cydador.kaito.DefManager
import jp.co.cydador.kaito.EngineRun
import jp.co.cydador.kaito.KAITOLoader
import jp.co.cydador.kaito.KAITOStorage
import jp.co.cydador.kaito.waitFor
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** What follows a successful licence check, which no run reaches: proxies, their login, the definition download. */
class DefinitionDownloadTest : EngineRun() {
    /**
     * JUnit makes a new instance for each test, so each test serves from its own empty directory.
     */
    private val definitions = Files.createTempDirectory("definitions").toFile()
    /**
     * These properties set the login the server accepts as a proxy; the login test types the same
     * pair into the dialog.
     */
    private val server = StandInServer(Properties().apply { setProperty("proxy.user", "alice"); setProperty("proxy.pass", "s3cret") })
    private lateinit var url: String
    /**
     * A getter, so the directory is looked up only after the app has started.
     */
    private val download get() = KAITOLoader.getExternalApplicationDownloadDir()

    @Before
    fun startServers() {
        // startHttp returns the base URL; the login test takes the server's port from it.
        url = server.startHttp(definitions)
    }

    @After
    fun stopServers() = server.stop()

    /**
     * A file written here is fetched as url + "def/" + name.
     */
    private fun serve(name: String, text: String) = File(definitions, name).writeText(text)

    /** The definition download as the launcher makes it, from DefManager's server */
    private fun definitionsTask(activity: Activity, handler: HttpAsyncTask.HandlerInterface) =
        DefManager().let { HttpAsyncTask(activity, it.url, it.id, it.pass, ArrayList(), "", false, handler) }

    @Test
    fun theProxyComesFromTheUserSettingThePolicyOrTheCabSettingWithTheSystemProxyLast() {
        // Lists each proxy as host:port and marks one that came from the system properties.
        fun proxies() = ProxyInfo.getProxyForDownload(browser, url).map { "${it.host}:${it.port}${if (it.isSystemProxy) " system" else ""}" }
        KAITOStorage.setPref("KAITO_USER_PROXY_INFO", """{"type":1,"host":"user.proxy","port":8080}""")
        val policyProxy = "<proxy><ProxyType>1</ProxyType><host>policy.proxy</host><port>3128</port></proxy>"
        System.setProperty("http.proxyHost", "system.proxy")
        System.setProperty("http.proxyPort", "8888")
        try {
            // With ProxyEditable 0 the user's saved proxy comes before the policy's, and the
            // system proxy follows as the last one.
            policy("<ProxyEditable>0</ProxyEditable>$policyProxy")
            assertEquals(listOf("user.proxy:8080", "system.proxy:8888 system"), proxies())
            // With ProxyEditable 1 the policy's proxy takes the user's place.
            policy("<ProxyEditable>1</ProxyEditable>$policyProxy")
            assertEquals(listOf("policy.proxy:3128", "system.proxy:8888 system"), proxies())
            // With the cab setting ON only the user's proxy is left, with no system proxy, even
            // though the properties are still set.
            KAITOStorage.setPref("KAITO_CAB_PROXY", "ON")
            assertEquals(listOf("user.proxy:8080"), proxies())
            // a saved setting other than a manual proxy holds an empty host
            KAITOStorage.setPref("KAITO_USER_PROXY_INFO", """{"type":5,"host":"","port":0}""")
            // An empty host leaves no proxy at all while the cab setting is on.
            assertEquals(listOf<String>(), proxies())
        } finally {
            // Cleared in finally, so the system proxy does not carry over to later tests in the
            // same JVM.
            System.clearProperty("http.proxyHost")
            System.clearProperty("http.proxyPort")
        }
    }

    @Test
    fun aPacScriptIsFetchedAndMergedWithItsHelpers() {
        serve("proxy.pac", "function FindProxyForURL(url, host) { return isInNet(host, \"10.0.0.0\", \"255.0.0.0\") ? \"DIRECT\" : \"PROXY pac.proxy:8080; DIRECT\"; }\n")
        val pac = KAITOPac(browser, "${url}def/proxy.pac")
        // Both return null on success and a message on failure, as the none.pac case below shows.
        assertNull(pac.pacDownload(pac.pacFilePath))
        assertNull(pac.kaitoPacMerge())
        val script = pac.pacScript.toString()
        assertTrue(script.startsWith("function FindProxyForURL"))
        assertTrue(script.contains("function isInNet(") && script.contains("function myIpAddress()"))
        // the WebView that runs the script answers with a list such as this one
        val proxies = KAITOPac.getProxyArray("PROXY pac.proxy:8080; DIRECT")
        assertEquals(listOf("pac.proxy", 8080, null), listOf((proxies[0] as KAITOProxy).host, (proxies[0] as KAITOProxy).port, proxies[1]))
        assertTrue(pac.pacDownload("${url}def/none.pac")!!.startsWith(browser.getString(R.string.pac_file_download_failed)))

        // With an empty PAC URL, doInBackground returns 0 and collects no proxies.
        val none = KAITOPac(browser, "")
        assertEquals(0, none.doInBackground("https://intra.corp/"))
        assertTrue(none.kaitoProxyList.isEmpty())
    }

    private fun View.edits(): List<EditText> =
        if (this is EditText) listOf(this) else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).edits() } else emptyList()

    @Test
    fun aProxysLoginIsAskedKeptEncryptedAndSentOnTheRetry() {
        serve("kaito.conf.a", "policy=1\n")
        val port = Uri.parse(url).port
        val saved = File(download, "kaito.conf")
        // Sends one request through the local server as a proxy on a worker thread, hands the
        // login dialog to answer, waits for the worker to end and returns what it threw, or null.
        fun fetch(answer: (AlertDialog) -> Unit): Exception? {
            var error: Exception? = null
            val request = MultiProxyHttpRequest(HttpGet("${url}def/kaito.conf.a"), null, arrayListOf(KAITOProxy("localhost", port)), "",
                FileSaveDownloadCallback(browser, null, saved.path), DownloadMultiProxyHttpRequestErrorStringFactory(browser))
            // A daemon thread, so a request that never ends cannot keep the JVM alive.
            val worker = thread(isDaemon = true) { try { request.execute() } catch (e: Exception) { error = e } }
            // The worker blocks while the dialog shows on the main looper, which is idled on each
            // round until the dialog appears.
            waitFor { shadowOf(Looper.getMainLooper()).idle(); ProxyAuthenticationDialog.activeDialog?.isShowing == true }
            answer(ProxyAuthenticationDialog.activeDialog)
            waitFor { shadowOf(Looper.getMainLooper()).idle(); !worker.isAlive }
            return error
        }

        // Cancelling leaves the 407 unanswered, so the request fails and nothing is saved.
        assertTrue(fetch { it.cancel() }!!.message!!.endsWith("HTTP status is 407"))
        assertFalse(saved.exists())
        // The first two EditTexts in view order take user and password, and pressing the positive
        // button retries the request with them, which then succeeds.
        assertNull(fetch { dialog ->
            val (user, password) = dialog.window!!.decorView.edits()
            user.setText("alice")
            password.setText("s3cret")
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        })
        assertEquals("policy=1\n", saved.readText())
        // Logins are kept in one JSON preference, keyed by host:port.
        val kept = JSONObject(KAITOStorage.getPref("PROXY_CREDENTIALS")).getJSONObject("localhost:$port")
        assertEquals("alice", kept.getString("USER"))
        // The password is stored as Base64 of the encrypted bytes. After decryption the first 4
        // bytes are skipped, so a 6-character password decrypts to 10 bytes and is read from
        // offset 4 with length 6.
        val encrypted = KAITOLoader.decrypt(Base64.decode(kept.getString("PASSWORD"), Base64.NO_WRAP))
        assertFalse(kept.getString("PASSWORD").contains("s3cret"))
        assertEquals("s3cret", String(encrypted, 4, encrypted.size - 4))
    }

    @Test
    fun changedDefinitionsAreFetchedAndReportedAndUnchangedOnesSkipped() {
        // The served conf moves policy from p1 to p2 and keeps whitelist at w1, against the local
        // conf written below.
        serve("kaito.conf.a", "policy=p2\nwhitelist=w1\ninterval=24\n")
        serve("policy.bin.a", "new policy")
        serve("whitelist.bin.a", "new whitelist")
        File(KAITOLoader.getSettingsDir(), "kaito.conf").writeText("policy=p1\nwhitelist=w1\n")
        var result: List<Any?>? = null
        // profilePath points the task at the local conf to compare with; the lambda is the
        // handler, and it receives a message and a count.
        definitionsTask(browser) { msg, fetched -> result = listOf(msg, fetched) }.apply { profilePath = KAITOLoader.getSettingsDir() }.execute()
        waitFor { shadowOf(Looper.getMainLooper()).idle(); result != null }

        // No message, and 1 file fetched: only policy.bin changed.
        assertEquals(listOf(null, 1), result)
        assertEquals("new policy", File(download, "policy.bin").readText())
        assertFalse(File(download, "whitelist.bin").exists())
        assertTrue(File(download, "kaito.conf").exists())
        // One report per definition: the fetched policy is reported with param3=0, and the
        // unchanged whitelist group, which also names blacklist.bin and linkcollect.bin, with
        // param3=2.
        assertEquals(listOf("param2=policy.bin&param3=0", "param2=whitelist.bin,blacklist.bin,linkcollect.bin&param3=2"),
            server.reports.map { it.substringAfter("param1=&").substringBefore("&param4=Android") })
    }

    @Test
    fun aKaitoConfWithoutPolicyIsAnErrorThatReachesTheLauncher() {
        // A conf with no policy line at all.
        serve("kaito.conf.a", "interval=24\n")
        val launcher = Robolectric.buildActivity(ActivationActivity::class.java).setup().get()
        definitionsTask(launcher, ActivationHandler(launcher)).execute()
        // The handler shows the invalid-response message in a dialog on the launcher.
        assertEquals(launcher.getString(R.string.kaito_server_invalid_response), dialogMessage())
        // The conf is not kept, and the launcher starts no further activity.
        assertFalse(File(download, "kaito.conf").exists())
        assertNull(shadowOf(launcher).nextStartedActivity)
    }
}
