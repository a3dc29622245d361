/*
 * Robolectric tests that drive the app's start through the activation activity and the system
 * start calls, then check the effects in stored preferences, named background threads, the system
 * status, the clipboard and the PIN dialogs. The migration and background-part tests check their
 * results after the activity's setup. The timer tests start `KAITOSystem` and its timers directly,
 * then poll with `waitFor` until the main looper, drained by `idle`, has run the app's posted
 * work. The tests share process-wide singletons such as `KAITOSystem`, `KAITOTimer` and the pause
 * flag, so some of them snapshot or reset that state.
 */
package jp.co.cydador.kaito

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.net.LocalSocket
import android.net.LocalSocketAddress
import android.os.Looper
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import java.io.File
import jp.co.cydador.full.KAITO.R
import jp.co.cydador.kaito.activation.ActivationActivity
import jp.co.cydador.kaito.looper.KAITOEventDispatcher
import jp.co.cydador.kaito.looper.KAITOTimer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.mozilla.gecko.Clipboard
import org.mozilla.gecko.GeckoAppShell
import org.mozilla.geckoview.GeckoInputConnection
import org.mozilla.geckoview.GeckoView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager

/** The parts that the app runs in the background once its definitions are loaded, and the start's PIN and migration. */
class BackgroundPartsTest : EngineRun() {
    /**
     * `setup()` takes the activity through create, start and resume, so the launcher's start logic
     * has already run when this returns.
     */
    private fun launcher() = Robolectric.buildActivity(ActivationActivity::class.java).setup().get()

    /**
     * Runs every task queued on the main looper, so posted work such as broadcast receivers or
     * `finish` takes effect before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app that the system shows in front. */
    private fun front(pkg: String) = shadowOf(KAITOSystem.applicationContext.getSystemService(ActivityManager::class.java)).setProcesses(
        listOf(ActivityManager.RunningAppProcessInfo(pkg, 1, arrayOf(pkg)).apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }))

    @Test
    fun theLaunchersStartMovesTheFormerProxyConfIntoTheProxySettingAndStopsAtTheLicenceCheck() {
        val conf = File(KAITOLoader.getSettingsDir(), "proxy.conf")
        // Only type, the http host, the port (now a number) and noproxies reach the JSON at the
        // next step; the ssl entry and the empty autoconfig leave no key.
        conf.writeText("type=1\nhttp=proxy.corp\nport=8080\nssl=proxy.corp\nnoproxies=localhost\nautoconfig=\n")
        launcher()
        assertEquals("""{"type":1,"host":"proxy.corp","port":8080,"no_proxies_on":"localhost"}""", KAITOStorage.getPref("KAITO_USER_PROXY_INFO"))
        // The migration consumes the old file, and the start goes no further than the licence
        // check, so the system stays unstarted.
        assertFalse(conf.exists())
        assertFalse(KAITOSystem.started)

        // A type 2 conf carries only a PAC URL, which `Execute` writes under "auto" when run again
        // directly.
        conf.writeText("type=2\nautoconfig=http://pac.corp/proxy.pac?site=a\n")
        KAITOMigrate.Execute()
        assertEquals("http://pac.corp/proxy.pac?site=a", JSONObject(KAITOStorage.getPref("KAITO_USER_PROXY_INFO")).getString("auto"))
    }

    @Test
    fun behindTheLicenceCheckEachPartStartsOnceWithThePolicysTimesAndTerminateStopsThem() {
        // Background parts are found by thread name; the snapshot at the next step removes threads
        // already left running by other tests.
        fun parts() = Thread.getAllStackTraces().keys.filter { it.name in setOf("KAITOEventDispatcher", "KAITOTimer", "KAITOCookieTimer") }
        val earlier = parts()
        policy("<AutoReset>15</AutoReset><Custom><KAITO_COOKIE_TIMEOUT_MINUTE>5</KAITO_COOKIE_TIMEOUT_MINUTE></Custom>")
        val launcher = launcher()
        launcher.onDownloadFinish(null, 0)
        val timer = KAITOTimer.getInstance()
        val looper = timer.looper
        val dispatcher = KAITOEventDispatcher.dispatcher.looper
        // 15 minutes of AutoReset gives 900000 ms and a 5 minute cookie timeout gives 300000 ms.
        assertEquals(listOf(15 * 60000L, 5 * 60000L), listOf(looper.timeout, timer.cookieTimer.timeout))
        // A second finished download must reuse the existing loopers rather than start new
        // threads, which the `assertSame` checks prove.
        launcher.onDownloadFinish(null, 0)
        assertSame(looper, timer.looper)
        assertSame(dispatcher, KAITOEventDispatcher.dispatcher.looper)
        assertTrue(KAITOSystem.socket != null && dispatcher.isAlive)

        val before = looper.lastUpdated
        // The short sleep makes sure a refreshed `lastUpdated` compares strictly greater than the
        // earlier value.
        Thread.sleep(5)
        launcher.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        idle()
        assertTrue(looper.lastUpdated > before)

        val parts = parts() - earlier.toSet()
        // Exactly three new threads, one per part, shows that nothing started twice.
        assertEquals(3, parts.size)
        KAITOSystem.terminate()
        parts.forEach { it.join(2000); assertFalse(it.name, it.isAlive) }
    }

    @Test
    fun theAutoResetTimerQuitsTheAppAfterTheIdleTimeAndEachActivityRestartsTheCount() {
        KAITOSystem.start()
        // The idle limit is 1500 ms, and the activities below come 600 ms apart, so the app
        // survives the loop's 3000 ms only if each activity restarts the count.
        KAITOSystem.startTimers(1500, 0)
        // a companion app keeps it alive through the socket that the start opened under the app's name
        val companion = LocalSocket().apply { connect(LocalSocketAddress("jp.co.cydador.full.KAITO")) }
        val activities = listOf<() -> Unit>(
            { call("updateTimer") },
            { companion.outputStream.write(1) },
            { companion.outputStream.write(1) },
            { GeckoView(browser).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)) },
            { GeckoInputConnection().onTextChanged() })
        // Covers an explicit `updateTimer` call, bytes from the companion, a touch on the
        // GeckoView and a text change in the input connection.
        for (activity in activities) {
            Thread.sleep(600)
            activity()
            idle()
            assertFalse(browser.isFinishing)
        }
        companion.close()
        // With the companion closed, nothing else resets the count, so the idle time runs out and
        // the activity finishes.
        waitFor { idle(); browser.isFinishing }
    }

    @Test
    fun aCompanionCutOffDuringAReadLeavesTheSocketTakingTheNextOne() {
        KAITOSystem.start()
        KAITOSystem.startTimers(60000, 0)
        val address = LocalSocketAddress("jp.co.cydador.full.KAITO")
        val first = LocalSocket().apply { connect(address) }
        // Waits until the app has accepted the connection, so there is a live socket to break.
        waitFor { KAITOSystem.socket.mLocalSocket != null }
        KAITOSystem.socket.mLocalSocket.close() // the connection breaks under the app's read
        val looper = KAITOTimer.getInstance().looper
        val before = looper.lastUpdated
        Thread.sleep(5)
        // A byte on a fresh connection must still refresh `lastUpdated`, which shows that the
        // accept loop survived the broken read.
        val next = LocalSocket().apply { connect(address) }
        next.outputStream.write(1)
        waitFor { looper.lastUpdated > before }
        listOf(first, next).forEach { it.close() }
    }

    @Test
    fun withTheScreenOffBothTimersRecountAtOnceAndTheWakeLockEndsWithTheIdleTime() {
        KAITOSystem.start()
        val timer = KAITOTimer.getInstance()
        // A named thread in `TIMED_WAITING` is sleeping out its timeout, so each timer is known to
        // be counting before the next step.
        fun asleep(name: String) = waitFor { Thread.getAllStackTraces().keys.any { it.name == name && it.state == Thread.State.TIMED_WAITING } }
        KAITOSystem.startTimers(0, 3600000)
        asleep("KAITOCookieTimer")
        KAITOSystem.startTimers(240000, 0)
        asleep("KAITOTimer")
        // With the pause flag set, the timers hold a wake lock, and both of them must recount
        // their time.
        timer.setOnPauseFlag(true)
        waitFor { ShadowPowerManager.getLatestWakeLock()?.isHeld == true }

        // Shortening the idle time to 500 ms makes the app quit, and the wake lock must then be
        // released.
        KAITOSystem.startTimers(500, 0)
        waitFor { idle(); browser.isFinishing }
        waitFor { !ShadowPowerManager.getLatestWakeLock().isHeld }
        // Clears the shared pause flag so that later tests start with it unset.
        timer.setOnPauseFlag(false)
    }

    @Test
    fun theCookieTimerTellsTheEngineEachPeriod() {
        // Clears earlier notifications so that only this timer's 200 ms periods are counted.
        GeckoAppShell.observed.clear()
        KAITOSystem.startTimers(0, 200)
        waitFor { GeckoAppShell.observed.count { it[0] == "kaito:cookieTimeout" } >= 3 }
    }

    @Test
    fun aViewerIsWatchedUntilAnotherAppComesToTheFrontThenItsFilesGoAndTheAppQuits() {
        KAITOSystem.start()
        val opened = File(KAITOLoader.getKaitoTmpDir(), "report.pdf").apply { parentFile!!.mkdirs(); writeText("report") }
        front("com.viewer")
        call("launch", "info" to mapOf("path" to opened.path, "mimeType" to "application/pdf"))
        // The status goes to 2 after the launch, to 3 once the activity is paused and stopped, and
        // to 1 once another package is in front.
        waitFor { KAITOSystem.status == 2 }
        run.pause().stop()
        waitFor { KAITOSystem.status == 3 }
        // While the viewer stays in front, the opened file must survive well past the polling
        // period.
        Thread.sleep(700)
        assertTrue(opened.exists())

        front("com.other")
        waitFor { KAITOSystem.status == 1 }
        assertFalse(opened.exists())
        idle()
        assertTrue(browser.isFinishing)
    }

    @Test
    fun whileTheAppBlocksTheClipboardForeignTextIsTakenOffItAndTheFilteringIdPasses() {
        KAITOSystem.start()
        waitFor { KAITOSystem.status == 1 }
        val clipboard = browser.getSystemService(ClipboardManager::class.java)!!
        // Returns what the clipboard holds right after setting it, which shows whether the app
        // replaced the text.
        fun copy(text: String): String {
            clipboard.setPrimaryClip(ClipData.newPlainText("", text))
            return clipboard.primaryClip!!.getItemAt(0).text.toString()
        }
        // Foreign text is swapped for a single space, and the original is kept in
        // `Clipboard.kaitoClipboard`.
        assertEquals(" ", copy("secret"))
        assertEquals("secret", Clipboard.kaitoClipboard)
        call("copyFilteringId", "id" to "BB-1")
        // Text equal to the id passed to `copyFilteringId` stays on the clipboard unchanged.
        assertEquals("BB-1", copy("BB-1"))
    }

    @Test
    fun aWrongPinCountsUpAndAtThePolicysMaximumTheLicenceIsTakenOffTheRightOnePasses() {
        policy("<Custom><KAITO_PINCODE_ERROR_MAX>2</KAITO_PINCODE_ERROR_MAX></Custom>")
        KAITOStorage.setPref("KAITO_PINCODE_HASH", KAITODialog.getPincodeHash("1234"))
        // Checks the counter text the dialog shows, enters the code and presses OK.
        fun pin(code: String, counter: String = ""): (AlertDialog) -> Unit = {
            assertEquals(counter, it.find<TextView>(R.id.textCounter).text.toString())
            it.find<EditText>(R.id.editTextPincode).setText(code)
            it.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        fun ok(message: Int): (AlertDialog) -> Unit = {
            assertEquals(browser.getString(message), shadowOf(it).message.toString())
            it.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val once = "Wrong PIN entered 1 of 2 times."
        KAITOPincode.authenticated = false
        // Traced: "0000" is wrong, so count 1 and the incorrect message; "1234" then matches the
        // stored hash, so the call returns true and the count goes back to "0".
        assertTrue(modal(pin("0000"), ok(R.string.kaito_pincode_auth_error_incorrect), pin("1234", once)) { KAITOPincode.authenticate(browser) })
        assertEquals("0", KAITOStorage.getPref("KAITO_PINCODE_ERROR_COUNT"))

        KAITOPincode.authenticated = false
        val definitions = File(browser.filesDir, "kaito_def_manage").apply { writeText("the definition server") }
        // Traced: "0000" gives count 1 and "1111" gives count 2, which equals the policy maximum
        // of 2; after the incorrect message comes the maximum message, the call returns false, the
        // PIN hash is cleared and the definitions file is deleted.
        assertFalse(modal(pin("0000"), ok(R.string.kaito_pincode_auth_error_incorrect), pin("1111", once),
            ok(R.string.kaito_pincode_auth_error_incorrect), ok(R.string.kaito_pincode_auth_error_max)) { KAITOPincode.authenticate(browser) })
        assertEquals("", KAITOStorage.getPref("KAITO_PINCODE_HASH"))
        assertFalse(definitions.exists())
    }
}
