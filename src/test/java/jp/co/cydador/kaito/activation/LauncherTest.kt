/*
 * Tests the activation launcher: how a kaito link fills the key screen, how keys are filtered and
 * sent to the licence server, and how failures keep the user on that screen. It also covers the QR
 * scan and proxy screens that feed the key screen, and KAITOURIChecker's parsing of kaito links
 * and scheme lists. Each test starts a local HTTP server before it runs and stops it afterwards.
 * The launcher is built through Robolectric, with the link, if any, as the intent's data.
 */
package jp.co.cydador.kaito.activation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.util.Properties
import jp.co.cydador.full.KAITO.R
import jp.co.cydador.kaito.EngineRun
import jp.co.cydador.kaito.KAITOStorage
import jp.co.cydador.kaito.activation.KAITOURIChecker.checkScheme
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The launcher with the stand-in licence server, which refuses every activation. */
class LauncherTest : EngineRun() {
    /**
     * startHttp serves from an empty temp folder and returns the server's base URL, whose port the
     * proxy test reuses.
     */
    private val server = StandInServer(Properties())
    private lateinit var url: String

    @Before
    fun startServers() {
        url = server.startHttp(Files.createTempDirectory("definitions").toFile())
    }

    @After
    fun stopServers() = server.stop()

    /**
     * Starts the launcher with an ACTION_VIEW intent whose data is the parsed link, or no data at
     * all.
     */
    private fun launch(link: String? = null): ActivationActivity =
        Robolectric.buildActivity(ActivationActivity::class.java, Intent(Intent.ACTION_VIEW, link?.let(Uri::parse))).setup().get()

    /** Types the key and presses the activation button; the launcher's answer. */
    private fun ActivationActivity.send(key: String): String {
        // After setting the key, the second child of the field's parent is clicked as the
        // activation button.
        editTextLicenseKey.setText(key)
        (editTextLicenseKey.parent as ViewGroup).getChildAt(1).performClick()
        return dialogMessage()
    }

    /**
     * Asserts the launcher stayed where a refused or missing activation leaves it.
     */
    private fun ActivationActivity.stillOnTheKeyScreen() {
        assertNotEquals(0, activation.confirmActivation())
        assertTrue(editTextLicenseKey.isShown)
        assertFalse(isFinishing)
        assertNull(shadowOf(this).nextStartedActivity)
    }

    @Test
    fun withoutActivationTheStartStopsAtTheKeyScreenWithTheLinksKey() {
        // The link's key fills the field, the vendor is lower-cased and uri is percent-decoded
        // into startUrl; starting alone sends nothing to the server.
        val launcher = launch("kaito://start?key=Ab12&vendor=CyberTrust&uri=https%3A%2F%2Fintra.corp%2F")
        launcher.stillOnTheKeyScreen()
        assertEquals("Ab12", launcher.editTextLicenseKey.text.toString())
        assertEquals("cybertrust", launcher.vendorId)
        assertEquals("https://intra.corp/", launcher.startUrl)
        assertTrue(server.activations.isEmpty())
    }

    @Test
    fun aKeyIsSentToTheLicenceServerAndRefused() {
        val launcher = launch()
        val key = launcher.editTextLicenseKey
        // "AB-12" leaves the field empty while "Ab*12" stays as typed, so this input is refused as
        // a whole, not character by character.
        key.setText("AB-12")
        assertEquals("", key.text.toString())
        key.setText("Ab*12")
        assertEquals("Ab*12", key.text.toString())
        // An empty key is refused on the device with a message and never reaches the server.
        assertEquals(launcher.getString(R.string.activation_key_empty), launcher.send(""))
        assertTrue(server.activations.isEmpty())

        // The server's refusal text follows the system error message on a new line.
        assertEquals(launcher.getString(R.string.activation_sys_err) + "\nThe licence was refused.", launcher.send("Ab12"))
        // A single request was made, carrying the key and the device as query parameters.
        assertTrue(server.activations.single().startsWith("/activation?key=Ab12&device="))
        launcher.stillOnTheKeyScreen()
    }

    @Test
    fun anUnreachableLicenceServerKeepsTheKeyOfAVendorsLinkForTheNextStart() {
        // Binds a free loopback port and closes the socket at once, so the activation URI points
        // at a port where nothing listens.
        val served = System.getProperty("kaito.activation.uri")
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { System.setProperty("kaito.activation.uri", "http://localhost:${it.localPort}/") }
        try {
            val launcher = launch("kaito://import?vendor=nttelectro&key=Vk9")
            // An import link sets forceDefinitinoReload.
            assertTrue(launcher.forceDefinitinoReload)
            assertTrue(launcher.send("Vk9").startsWith(launcher.getString(R.string.activation_server_con_err)))
            launcher.stillOnTheKeyScreen()
            // A fresh launcher without a link shows the key again, so the key was stored when the
            // connection failed.
            assertEquals("Vk9", launch().editTextLicenseKey.text.toString())
        } finally {
            // The original property is restored for the other tests.
            System.setProperty("kaito.activation.uri", served)
        }
    }

    @Test
    fun aScannedQrCodeFillsTheKeyFieldAndACancelledScanLeavesIt() {
        val launcher = launch()
        (launcher.editTextLicenseKey.parent as ViewGroup).getChildAt(2).performClick()
        // The click on the third child of the field's parent started the scan intent for a result.
        val scan = shadowOf(launcher).nextStartedActivityForResult.intent
        assertEquals("com.google.zxing.client.android.SCAN", scan.action)
        shadowOf(launcher).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "Qr12"))
        assertEquals("Qr12", launcher.editTextLicenseKey.text.toString())
        // A cancelled scan and an OK result without SCAN_RESULT both leave the earlier key in
        // place.
        shadowOf(launcher).receiveResult(scan, Activity.RESULT_CANCELED, null)
        shadowOf(launcher).receiveResult(scan, Activity.RESULT_OK, Intent())
        assertEquals("Qr12", launcher.editTextLicenseKey.text.toString())

        // a device without a scanner app
        shadowOf(launcher.application).checkActivities(true)
        (launcher.editTextLicenseKey.parent as ViewGroup).getChildAt(2).performClick()
        // With no scanner app to resolve the scan intent, the launcher shows a message naming the
        // scan action.
        assertTrue(dialogMessage().contains("com.google.zxing.client.android.SCAN"))
    }

    @Test
    fun theProxyScreensAnswerIsUsedByTheNextActivation() {
        val launcher = launch()
        // openProxySetting starts the proxy screen for a result; answer fills a new instance of
        // that screen built from the same intent.
        launcher.openProxySetting(null)
        val asked = shadowOf(launcher).nextStartedActivityForResult
        fun answer(host: String, port: String): Intent {
            val screen = Robolectric.buildActivity(ProxySettingActivity::class.java, asked.intent).setup().get()
            val manual = screen.requireViewById<View>(R.id.manual)
            // Both panes start hidden, and choosing spinner item 1 shows the manual pane once the
            // main looper has run the selection callback.
            assertEquals(View.GONE, manual.visibility)
            assertEquals(View.GONE, screen.requireViewById<View>(R.id.auto).visibility)
            screen.typeSpinner.setSelection(1)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, manual.visibility)
            screen.proxyHost.setText(host)
            screen.proxyPort.setText(port)
            screen.set(null)
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            return shadowOf(screen).resultIntent
        }
        // Ports above the maximum, even ones too large for an Int, are clamped to 65535.
        assertEquals(65535, answer("proxy.corp", "70000").getIntExtra("PROXY_PORT", 0))
        assertEquals(65535, answer("proxy.corp", "99999999999").getIntExtra("PROXY_PORT", 0))

        val port = Uri.parse(url).port
        // The local server acts as the proxy. Once the launcher has the screen's result, the next
        // activation goes through it, so the request carries the absolute URL.
        val proxy = answer("localhost", "$port")
        assertEquals(1, proxy.getIntExtra("PROXY_TYPE", 0))
        assertNull(proxy.getStringExtra("PROXY_PAC"))
        shadowOf(launcher).receiveResult(asked.intent, Activity.RESULT_OK, proxy)
        launcher.send("Ab12")
        assertTrue(server.activations.single().startsWith("${url}activation?key=Ab12"))
        // The proxy is also saved as JSON under KAITO_USER_PROXY_INFO, with type 1.
        val saved = JSONObject(KAITOStorage.getPref("KAITO_USER_PROXY_INFO"))
        assertEquals(listOf(1, "localhost", port), listOf(saved.get("type"), saved.get("host"), saved.get("port")))
    }

    @Test
    fun kaitoLinksParseIntoTheirTypeAndTheSchemeListsRefuseAsThePolicySays() {
        // An import link gives uriType 2 and vendorType 2, and parameter values are
        // percent-decoded, e.g. a%2Cb becomes a,b.
        val import = KAITOURIChecker("kaito://import?vendor=vs19960223&key=AbC&filter=a%2Cb")
        assertEquals(listOf(2, 2, "AbC", "a,b"), listOf(import.uriType, import.vendorType, import.paramMap["key"], import.paramMap["filter"]))
        // For a start link, uri is decoded once into url, pin_enc becomes pin with its value
        // decoded, and the Mode name and its value are lower-cased.
        val start = KAITOURIChecker("kaito://start?uri=https%3A%2F%2Fintra.corp%2Fa%3Fx%3D1%26y%3D2&pin_enc=%31%32&Mode=FULL")
        assertEquals(listOf(3, "https://intra.corp/a?x=1&y=2", "12", "full"), listOf(start.uriType, start.url, start.paramMap["pin"], start.paramMap["mode"]))
        val content = KAITOURIChecker("kaito://start_enc?uri=/top&content=linkcollect")
        // A content parameter replaces uri with the matching CONTENT_TABLES entry; linkcollect
        // maps to row 0.
        assertEquals(listOf(3, KAITOURIChecker.CONTENT_TABLES[0][1]), listOf(content.uriType, content.url))
        assertFalse(KAITOURIChecker("https://intra.corp/").isKAITOScheme)

        // With no scheme lists in the policy, ftp passes with 0.
        policy("")
        assertEquals(0, checkScheme("ftp"))
        // The lists are comma-separated, trimmed and compared without regard to case. The
        // blacklist refuses FTP and the whitelist refuses sms, yet https still passes.
        policy("<Custom><KAITO_SCHEME_WHITELIST>Mailto:, tel</KAITO_SCHEME_WHITELIST><KAITO_SCHEME_BLACKLIST>ftp</KAITO_SCHEME_BLACKLIST></Custom>")
        assertEquals(R.string.kaito_scheme_blacklist_error, checkScheme("FTP"))
        assertEquals(R.string.kaito_scheme_whitelist_error, checkScheme("sms"))
        assertEquals(listOf(0, 0, 0), listOf(checkScheme("mailto"), checkScheme("tel"), checkScheme("https")))
    }
}
