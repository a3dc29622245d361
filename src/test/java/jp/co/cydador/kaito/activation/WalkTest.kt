/*
 * Walks the activation screens as a user would on a phone of 360 by 740 dp, touching each control
 * at its middle on the screen rather than calling its click handler. Before sending a down and an
 * up at the centre of a view, touch checks that the view is shown, is not empty and lies wholly in
 * its window below the bar; it then lets the main looper run for a second. The test starts from
 * the app's launch intent and brings up the empty-key, bad-key and scan dialogs. It then opens the
 * proxy settings screen, picks types from its spinner's popup, fills in host and port, and checks
 * the result intent.
 */
package jp.co.cydador.kaito.activation

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import java.nio.file.Files
import java.time.Duration
import java.util.Properties
import jp.co.cydador.full.KAITO.R
import jp.co.cydador.kaito.shownDialog
import mas.sdm.appcontroller.contents.FileProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/** The ways in from the start on a phone of 360 by 740 dp, each control touched where it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class WalkTest {
    private val servers = StandInServer(Properties())

    @After
    fun stop() = servers.stop()

    /** The view shows whole in its window, below `top` (the bar), and is not 0 px; a touch at its middle reaches it. */
    private fun touch(view: View, top: Int = 0) {
        val window = view.rootView
        // getLocationInWindow fills at with the view's x and y in window coordinates.
        val at = IntArray(2).also(view::getLocationInWindow)
        val bounds = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
        assertTrue("$view is 0 px", view.isShown && !bounds.isEmpty)
        // A view whose top is at y 10 under a bar at y 24 would fail, because top cuts the bar off
        // the allowed area.
        assertTrue("$view lies at $bounds, off ${window.width}x${window.height} below $top",
            Rect(0, top, window.width, window.height).contains(bounds))
        // Both events share one down time and event time.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Sent to the root view, so hit-testing decides which view at that point takes the
            // touch, as it would on a device.
            window.dispatchTouchEvent(MotionEvent.obtain(time, time, action, bounds.exactCenterX(), bounds.exactCenterY(), 0))
        }
        // Advances the main looper's clock by one second, so callbacks the touch posted with a
        // delay also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // An EditText must also have taken focus from the touch.
        if (view is EditText) assertTrue("$view took no touch", view.isFocused)
    }

    /** The next dialog that the launcher shows, closed by a touch on its button; its message. */
    private fun answer(): String {
        val dialog = shownDialog()
        // The touch on the button must close the dialog; the message is read from the shadow
        // afterwards.
        touch(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        assertFalse(dialog.isShowing)
        return shadowOf(dialog).message.toString()
    }

    @Test
    fun eachControlOfTheKeyAndProxyScreensShowsAndTakesATouch() {
        servers.startHttp(Files.createTempDirectory("definitions").toFile())
        Robolectric.setupContentProvider(FileProvider::class.java, "mas.sdm.appcontroller.contents.FileProvider")
        val app = RuntimeEnvironment.getApplication()
        // The app's own launch intent, so the launcher activity starts as the home screen would
        // start it.
        val home = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(ActivationActivity::class.java, home).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The top of the content view in the window marks the bottom of the bar; touch requires
        // every control to lie below it.
        val bar = IntArray(2).also(launcher.requireViewById<View>(android.R.id.content)::getLocationInWindow)[1]
        val key = launcher.editTextLicenseKey
        // The three buttons follow the key field in its parent, at child positions 1 to 3.
        val (activate, scan, proxySetting) = (1..3).map { (key.parent as ViewGroup).getChildAt(it) }

        touch(key, bar)
        touch(activate, bar)
        assertEquals(launcher.getString(R.string.activation_key_empty), answer())
        key.setText("Ab12")
        touch(activate, bar)
        assertTrue(answer().startsWith(launcher.getString(R.string.activation_sys_err)))
        // With checkActivities on, starting an activity that nothing resolves throws, so the scan
        // fails and the launcher shows a dialog that mentions SCAN.
        shadowOf(app).checkActivities(true)
        touch(scan, bar)
        assertTrue(answer().contains("SCAN"))

        touch(proxySetting, bar)
        // The proxy screen is built from the intent the launcher started for a result.
        val proxy = Robolectric.buildActivity(ProxySettingActivity::class.java, shadowOf(launcher).nextStartedActivityForResult.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Opens the spinner by touch, then touches row number type in the list inside the popup's
        // nested views.
        fun choose(type: Int) {
            touch(proxy.typeSpinner, bar)
            val list = shadowOf(app).latestPopupWindow.contentView.rootView
            touch((((list as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ListView).getChildAt(type))
        }
        // Type 2 must show the PAC field, and type 1 the host and port fields, because touch
        // checks that each is shown.
        choose(2)
        touch(proxy.proxyPac, bar)
        choose(1)
        touch(proxy.proxyHost, bar)
        proxy.proxyHost.setText("proxy.corp")
        touch(proxy.proxyPort, bar)
        proxy.proxyPort.setText("8080")
        // The fourth child of the port row's grandparent is touched to save, which ends the screen
        // with RESULT_OK.
        touch((proxy.proxyPort.parent.parent as ViewGroup).getChildAt(3), bar)
        assertEquals(Activity.RESULT_OK, shadowOf(proxy).resultCode)
        val answer = shadowOf(proxy).resultIntent
        // The result carries type 1, the host and port 8080; the default of 0 would show up if an
        // extra were missing.
        assertEquals(listOf(1, "proxy.corp", 8080), listOf(answer.getIntExtra("PROXY_TYPE", 0), answer.getStringExtra("PROXY_HOST"), answer.getIntExtra("PROXY_PORT", 0)))
    }
}
