/*
 * Base for Robolectric tests that run the browser activity and play the engine's side of the
 * "KAITO:Event" channel through the EventDispatcher. Before each test, startApp sets up
 * HomeActivity, initialises the system, resets and reloads the loader, and clears the recorded
 * events before the startup script runs. Calls are dispatched as bundles, and the main looper is
 * drained so that answers posted there reach the Reply. Modal dialogs need their own UI thread,
 * where a poller answers each newly shown dialog in turn. shownDialog and waitFor poll with a
 * timeout and idle the main looper on each round.
 */
package jp.co.cydador.kaito

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import jp.co.cydador.kaito.policy.Policy
import mas.sdm.appcontroller.contents.FileProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.mozilla.fenix.HomeActivity
import org.mozilla.gecko.EventDispatcher
import org.mozilla.gecko.util.EventCallback
import org.mozilla.gecko.util.GeckoBundle
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedLooper

/** A run of the app with the browser open; a test plays the engine, whose JavaScript sends "KAITO:Event". */
@RunWith(RobolectricTestRunner::class)
abstract class EngineRun {
    /**
     * Set again by startApp before each test; browser is the activity that this controller built.
     */
    lateinit var run: ActivityController<HomeActivity>
    lateinit var browser: HomeActivity
    val engine: EventDispatcher = EventDispatcher.getInstance()
    /**
     * A getter, so the bridge's core is read at each use rather than captured when the test is
     * constructed.
     */
    val core get() = KAITOKotlinBridge.core

    /**
     * Records the app's answer to one dispatch: success stores value, error stores error, and
     * either one sets replied, so an answer of null can be told from no answer.
     */
    class Reply : EventCallback {
        var replied = false
        var value: Any? = null
        var error: Any? = null
        /**
         * Valid only after a successful reply whose value is a GeckoBundle; on an error reply
         * value is null and the cast throws.
         */
        val json get() = (value as GeckoBundle).toJSONObject()

        override fun sendSuccess(response: Any?) { replied = true; value = response }

        override fun sendError(response: Any?) { replied = true; error = response }
    }

    @Before
    fun startApp() {
        // setup() takes the activity through its whole start, up to resume, before the system is
        // initialised with it.
        run = Robolectric.buildActivity(HomeActivity::class.java).setup()
        browser = run.get()
        KAITOSystem.init(browser)
        browser.applicationInfo.nativeLibraryDir = "/data/app/jp.co.cydador.full.KAITO/lib/arm64"
        // Registers the provider under that authority, so content URIs that name it resolve during
        // the test.
        Robolectric.setupContentProvider(FileProvider::class.java, "mas.sdm.appcontroller.contents.FileProvider")
        // The loader's flags and policy are reset before load(false), so each test loads afresh
        // and never reuses an earlier test's policy or mode.
        KAITOLoader.instance.loaded = false
        KAITOLoader.instance.policy = null
        KAITOLoader.sdmMode = false
        KAITOLoader.load(false)
        // Cleared after loading but before startupJS, so what startup sends to the engine stays
        // visible to sent().
        engine.sent.clear()
        KAITOEventListener.startupJS(null)
    }

    /** What the app started in the background stops, as at its quit. */
    @After
    fun stopApp() = KAITOSystem.terminate()

    /**
     * Wraps the fragment in a Policy root before binding it: "<ProxyEditable>0</ProxyEditable>"
     * becomes "<Policy><ProxyEditable>0</ProxyEditable></Policy>". The cast throws if bind returns
     * anything else.
     */
    fun policy(xml: String) {
        KAITOLoader.instance.policy = KAITOLoader.bind(Policy::class.java, "<Policy>$xml</Policy>") as Policy
    }

    /** The engine calls a method of "KAITO:Event" with its arguments, and the app answers. */
    fun call(method: String, vararg args: Pair<String, Any?>, reply: Reply = Reply()): Reply {
        // The method and its arguments form one JSON object. mapOf keeps the last of duplicate
        // keys, so an argument named "method" would replace the method.
        engine.dispatch("KAITO:Event", GeckoBundle.fromJSONObject(JSONObject(mapOf("method" to method, *args))), reply)
        // Only on the main thread is the main looper drained, so work the app posted there has run
        // before the reply is read; on modal's thread it is left alone.
        if (Looper.myLooper() == Looper.getMainLooper()) shadowOf(Looper.getMainLooper()).idle()
        return reply
    }

    /**
     * The engine calls a method that shows a modal dialog, and the user answers it. The dialog's
     * loop ends by an exception, which Robolectric lets out of Looper.loop() only on a thread other
     * than the main one: the call is made from a UI thread of its own.
     */
    fun ask(method: String, vararg args: Pair<String, Any?>, action: (AlertDialog) -> Any): Reply =
        modal(action) { call(method, *args) }

    /**
     * Runs the app's modal steps on a UI thread of its own; each answer takes the next dialog that shows.
     * Robolectric would take the thread for dead once the first dialog's loop has ended by its exception.
     */
    @Suppress("DEPRECATION")
    fun <T> modal(vararg answers: (AlertDialog) -> Any, steps: () -> T): T {
        // Reset at the end of modal, so it applies only while the UI thread runs the steps.
        ShadowPausedLooper.setIgnoreUncaughtExceptions(true)
        val ui = HandlerThread("ui").apply { start() }
        val handler = Handler(ui.looper)
        // runCatching keeps a failure from steps so that getOrThrow rethrows it on the test
        // thread.
        var result: Result<T>? = null
        var answered: Dialog? = null
        // Index of the next answer; each dialog is answered once, and identity with the last
        // answered dialog tells a new one from an old one.
        var next = 0
        val done = CountDownLatch(1)
        fun answer() {
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog != null && dialog !== answered && dialog.isShowing) {
                answered = dialog
                answers[next++](dialog as AlertDialog)
            }
            // Polls every 10 ms until all answers are used; with two answers, next is 1 after the
            // first dialog, so polling goes on for the second.
            if (next < answers.size) handler.postDelayed(::answer, 10)
        }
        // The poller is posted before the steps run, so it gets its turn once a dialog's loop
        // starts running this thread's messages.
        handler.post {
            if (answers.isNotEmpty()) handler.post(::answer)
            result = runCatching(steps)
            done.countDown()
        }
        // A dialog left without an answer keeps steps from ending, and after 10 seconds this fails
        // with "no answer".
        check(done.await(10, TimeUnit.SECONDS)) { "no answer" }
        ui.quit()
        ShadowPausedLooper.setIgnoreUncaughtExceptions(false)
        // Non-null here, because result is assigned before countDown.
        return result!!.getOrThrow()
    }

    fun <T : View> AlertDialog.find(id: Int): T = findViewById<T>(id)!!

    /**
     * The last recorded event with that name, as JSON; last throws NoSuchElementException if none
     * was sent.
     */
    fun sent(event: String) = engine.sent.last { it.key == event }.value.toJSONObject()

    /** The message of the next dialog that the app shows; closes it. */
    fun dialogMessage(): String {
        val dialog = shownDialog()
        dialog.dismiss()
        return shadowOf(dialog).message.toString()
    }
}

/** The next dialog that the app shows (a task shows it when it ends, on the main looper), once it shows. */
fun shownDialog(): AlertDialog {
    var dialog: AlertDialog? = null
    waitFor {
        shadowOf(Looper.getMainLooper()).idle()
        dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Progress dialogs and dismissed dialogs are passed over, so the wait ends only at a
        // showing alert.
        dialog.let { it != null && it !is ProgressDialog && it.isShowing }
    }
    return dialog!!
}

/**
 * Checks every 20 ms for up to 5 seconds and throws "timed out" after that; a condition that is
 * true at once returns without sleeping.
 */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
