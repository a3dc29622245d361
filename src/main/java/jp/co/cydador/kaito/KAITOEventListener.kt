/*
 * Answers the "KAITO:Event" messages that the script side sends through Gecko's EventDispatcher.
 * handleMessage reads the bundle's "method" string and either handles it inline or passes it to a
 * static handler in the companion object, and replies through the optional EventCallback.
 * startupJS must run first. It registers the shared instance on the UI thread, stores the startup
 * callback and dispatches a "kaito:startup" bundle of settings, and a later "ready" message uses
 * and then clears that callback. Dialog handlers block in KAITODialog.showModal and reply only
 * once the dialog closes. Any exception that reaches handleMessage is logged and returned as
 * sendError.
 */
package jp.co.cydador.kaito

import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.InputType
import android.text.Spanned
import android.view.LayoutInflater
import android.webkit.MimeTypeMap
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController

import java.io.File
import java.util.Locale

import jp.co.cydador.full.KAITO.R
import jp.co.cydador.kaito.activation.ActivationActivity
import jp.co.cydador.kaito.activation.KAITOActivationManager
import jp.co.cydador.kaito.activation.StartupCallback
import jp.co.cydador.kaito.looper.KAITOTimer
import jp.co.cydador.kaito.looper.KAITOViewerWatcher
import jp.co.cydador.kaito.policy.CustomPolicy
import jp.co.cydador.kaito.policy.Policy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.json.JSONException
import org.json.JSONObject
import org.mozilla.gecko.EventDispatcher
import org.mozilla.gecko.GeckoAppShell
import org.mozilla.gecko.IntentHelper
import org.mozilla.gecko.util.BundleEventListener
import org.mozilla.gecko.util.EventCallback
import org.mozilla.gecko.util.GeckoBundle

/**
 * Events reach only the companion's instance field, because startupJS registers that object and
 * the "exit" branch unregisters it.
 */
class KAITOEventListener: BundleEventListener {

    /**
     * Holds the value passed to startupJS until handleReady uses it once and sets it back to null.
     */
    var startupCallback: StartupCallback? = null

    /**
     * Runs on the UI thread, because startupJS registers through registerUiThreadListener.
     * Branches that call runBlocking or showModal therefore hold that thread until they finish.
     * Every exception thrown inside the when, including the one for an unknown method, reaches the
     * single catch below and becomes sendError.
     */
    override fun handleMessage(event: String?, message: GeckoBundle, callback: EventCallback?) {
        // A null or unknown method matches no branch and falls to the else branch, so the caller
        // gets sendError with "Unsupported method".
        val method = message.getString("method")
        try {
            when (method) {
                "updateTimer" -> {
                    KAITOTimer.updateTimer()
                    callback?.sendSuccess(null)
                }
                "log" -> {
                    val level = message.getString("level")
                    val tag = message.getString("tag")
                    val msg = message.getString("message")
                    // Any level other than INFO, DEBUG or ERROR writes nothing, but the message is
                    // still acknowledged below.
                    when (level) {
                        "INFO" -> KAITOLogger.i(tag, msg)
                        "DEBUG" -> KAITOLogger.d(tag, msg)
                        "ERROR" -> KAITOLogger.e(tag, msg)
                    }
                    callback?.sendSuccess(null)
                }
                "ready" -> {
                    handleReady(callback)
                }
                "elapse" -> {
                    handleElapse(message, callback)
                }
                "preference" -> {
                    handlePreference(message, callback)
                }
                "fenixPreference" -> {
                    message.getString("request")
                    callback?.sendSuccess(null)
                }
                "environment" -> {
                    handleEnvironment(callback)
                }
                "data" -> {
                    handleData(message, callback)
                }
                "copyFilteringId" -> {
                    val filteringId = message.getString("id")
                    KAITOSystem.setBBID(filteringId)
                }
                "snapshotProfile" -> {
                    KAITOLogger.i("KAITOSnapshotProfile", "start() start")
                    KAITOSnapshotProfile().execute()
                }
                "uploadDebuglog" -> {
                    val contentDir = message.getString("contentDir")
                    KAITOLogUploader.start(contentDir)
                }
                "alert" -> {
                    handleAlert(message, callback)
                }
                "confirm" -> {
                    val title = message.getString("title")
                    val confirmMessage = message.getString("message")
                    // The Boolean that KAITODialog.confirm returns is sent back under "value". The
                    // call is given android.R.string.cancel as its first argument.
                    val result = KAITODialog.confirm(android.R.string.cancel, KAITOSystem.context, title, confirmMessage)
                    val response = GeckoBundle(1)
                    response.putBoolean("value", result)
                    callback?.sendSuccess(response)
                }
                "yesno" -> {
                    handleYesNo(message, callback)
                }
                "select" -> {
                    handleSelect(message, callback)
                }
                "input" -> {
                    handleInput(message, callback)
                }
                "inputUserPassword" -> {
                    handleInputUserPassword(message, callback)
                }
                "chooseCertificate" -> {
                    handleChooseCertificate(message, callback)
                }
                "hasHandlerApps" -> {
                    handleHasHandlerApps(message, callback)
                }
                "launch" -> {
                    handleLaunch(message, callback)
                }
                "openPDFJS" -> {
                    val uri = message.getString("path")
                    // The file path travels in the KAITO_PDFJS_FILE_PATH preference rather than in
                    // the URL, so it is written before loadUrl opens the viewer page.
                    KAITOStorage.setPref("KAITO_PDFJS_FILE_PATH", uri)
                    KAITOKotlinBridge.useCases.sessionUseCases.loadUrl("chrome://kaito/content/pdfjs/web/viewer.html")
                }
                "checkViewerExist" -> {
                    handleCheckViewerExist(message, callback)
                }
                "deleteUserDataFiles" -> {
                    // Runs on the main thread
                    Handler(Looper.getMainLooper()).post {
                        // A fresh Policy() is passed here, while clearHistoryAndCache passes the
                        // policy loaded by KAITOLoader.
                        KAITOKotlinBridge.deleteBrowserData(Policy())
                        KAITOSystem.deleteUserDataFiles()
                        try {
                            // 1）AppCompatActivity#supportFragmentManagerを取得
                            val context = KAITOSystem.context
                            // The cast expects KAITOSystem.context to be an AppCompatActivity. If
                            // it is not, the ClassCastException lands in the empty catch, the
                            // navigation reset is skipped, and the reply below is still sent.
                            val fragmentManager = (context as AppCompatActivity).supportFragmentManager
                            // 2）プライマリナビゲーションFragmentを取得
                            val navHostFragment = fragmentManager.primaryNavigationFragment
                            // 3）全FragmentをpopBackStack
                            if (navHostFragment != null) {
                                val navControllerFragment = navHostFragment.childFragmentManager
                                // Each child fragment's NavController pops one back-stack entry.
                                navControllerFragment.fragments.forEach {
                                    it.findNavController().popBackStack()
                                }
                            }
                        } catch (ignored: Exception) {
                        }

                        // The reply is true whenever the posted block gets this far, even if the
                        // navigation reset failed.
                        if (callback != null) {
                            val result = GeckoBundle(1)
                            result.putBoolean("result", true)
                            callback.sendSuccess(result)
                        }
                    }
                }
                "clearHistoryAndCache" -> {
                    // Runs on the main thread
                    Handler(Looper.getMainLooper()).post {
                        KAITOKotlinBridge.deleteBrowserData(KAITOLoader.instance.policy)
                        if (callback != null) {
                            val result = GeckoBundle(1)
                            result.putBoolean("result", true)
                            callback.sendSuccess(result)
                        }
                    }
                }
                "exit" -> {
                    KAITOLogger.d(LOG_TAG, "unregisterEventListener() start")
                    // Removes the listener before the process ends, using the same instance and
                    // event name that startupJS registered.
                    EventDispatcher.getInstance().unregisterUiThreadListener(instance, KAITO_EVENT)

                    // 再起動
                    if (KAITOSystem.restarting) {
                        // The restarting flag is set only by the "restart" method, so "restart"
                        // has to arrive before "exit" for a relaunch to happen.
                        KAITOLogger.d(LOG_TAG, "Restarting...")
                        val context = KAITOSystem.context.applicationContext
                        val packageManager = context.packageManager
                        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
                        // If the package has no launch intent, the !! throws. handleMessage's
                        // catch then sends the error, and System.exit below is not reached.
                        val componentName = intent!!.component
                        // makeRestartActivityTask builds an intent that starts that activity as
                        // the root of a new task and clears any existing task.
                        val mainIntent = Intent.makeRestartActivityTask(componentName)
                        KAITOSystem.context.startActivity(mainIntent)
                    }
                    // Exits whether or not a restart was requested, and no reply is sent for this
                    // method.
                    System.exit(0)
                }
                "restart" -> {
                    // Only records the request. The relaunch itself happens in the next "exit".
                    KAITOSystem.restarting = true
                    callback?.sendSuccess(null)
                }
                "badcert" -> {
                    val url = message.getString("url")
                    // The rejected URL is inserted into the kaito_badcert_error string resource
                    // before the alert is shown.
                    val errorMessage = KAITOSystem.context.getString(R.string.kaito_badcert_error, url)
                    KAITODialog.alert(KAITOSystem.context, null, errorMessage)
                    callback?.let {
                        val result = GeckoBundle(1)
                        // The reply carries a fixed value of 0, the same shape that handleAlert
                        // returns.
                        result.putInt("value", 0)
                        it.sendSuccess(result)
                    }
                }
                "getAllLogins" -> {
                    // Nothing is fetched without a callback, since the list would have nowhere to
                    // go.
                    callback?.let {
                        val result = ArrayList<GeckoBundle>()
                        // runBlocking holds the UI thread until the suspending bridge call has
                        // added its bundles to result.
                        runBlocking {
                            KAITOKotlinBridge.getAllLogins(result)
                        }
                        val bundle = GeckoBundle()
                        // The reply is a single "value" array of bundles, possibly empty.
                        bundle.putBundleArray("value", result)
                        it.sendSuccess(bundle)
                    }
                }
                "changeLoginPassword" -> {
                    handleChangeLoginPassword(message, callback)
                }
                "deleteLogin" -> {
                    val id = message.getString("id")
                    var result = false
                    runBlocking {
                        // The Boolean is captured from inside runBlocking. If the call throws, the
                        // reply below is skipped and the outer catch sends the error instead.
                        result = KAITOKotlinBridge.deleteLogin(id)
                    }
                    if (callback != null) {
                        val bundle = GeckoBundle(1)
                        bundle.putBoolean("result", result)
                        callback.sendSuccess(bundle)
                    }
                }
                "deleteAllLogins" -> {
                    var result = false
                    // Unlike deleteLogin, a failure here is caught locally and reported as result
                    // false, not as sendError.
                    try {
                        runBlocking {
                            KAITOKotlinBridge.deleteAllLogins()
                        }
                        result = true
                    } catch(e: Exception) {
                        result = false
                    }
                    if (callback != null) {
                        val bundle = GeckoBundle(1)
                        bundle.putBoolean("result", result)
                        callback.sendSuccess(bundle)
                    }
                }
                "getAllLoginExceptions" -> {
                    callback?.let {
                        val result = ArrayList<GeckoBundle>()
                        runBlocking {
                            // Same shape as getAllLogins: the bridge fills the list in place, and
                            // the list is sent under "value".
                            KAITOKotlinBridge.getAllLoginExceptions(result)
                        }
                        val bundle = GeckoBundle()
                        bundle.putBundleArray("value", result)
                        it.sendSuccess(bundle)
                    }
                }
                "deleteLoginException" -> {
                    val url = message.getString("url")
                    // After this call returns the reply is always true. An exception skips the
                    // reply and becomes sendError in the outer catch.
                    runBlocking {
                        KAITOKotlinBridge.deleteLoginException(url)
                    }
                    if (callback != null) {
                        val bundle = GeckoBundle(1)
                        bundle.putBoolean("result", true)
                        callback.sendSuccess(bundle)
                    }
                }
                "deleteAllLoginExceptions" -> {
                    runBlocking {
                        // As with deleteLoginException, a thrown error bypasses the true reply and
                        // is sent through the outer catch.
                        KAITOKotlinBridge.deleteAllLoginExceptions()
                    }
                    if (callback != null) {
                        val bundle = GeckoBundle(1)
                        bundle.putBoolean("result", true)
                        callback.sendSuccess(bundle)
                    }
                }
                "migratePasswords" -> {
                    val context = KAITOSystem.context
                    val possiblePassword = message.getString("password")
                    KAITOKotlinBridge.migratePasswords(context, possiblePassword)
                    // With a null callback the !! throws after the migration has already run. The
                    // outer catch only logs it, since there is no callback to send the error to.
                    callback!!.sendSuccess(null)
                }
                "getFromTypeAndExtension" -> {
                    handleGetFromTypeAndExtension(message, callback)
                }
                "bypassDeleteWatchFiles" -> {
                    // A missing "bypassed" key turns the flag off through the false default.
                    KAITOViewerWatcher.bypassDeleteWatchFiles = message.getBoolean("bypassed", false)
                    callback!!.sendSuccess(null)
                }
                else -> throw IllegalArgumentException("Unsupported method")
            }
        } catch (e: Exception) {
            // Formats through java.lang.String.format, so a null method is logged as "null".
            KAITOLogger.e(LOG_TAG, java.lang.String.format("handleMessage() Error. (method:%s)", method), e)
            if (callback != null) {
                callback.sendError(e.message)
            }
        }
    }

    /**
     * Called once the script side reports ready. It marks KAITOSystem ready, starts Gecko through
     * the stored startup callback, ends the "elapse.total" timing section and replies with an
     * empty bundle. It then starts the permissions storage update on the IO dispatcher, so the
     * reply does not wait for that update.
     */
    fun handleReady(callback: EventCallback?) {
        KAITOLogger.d(LOG_TAG, "handleReady() Start")

        KAITOSystem.kaitoReady = true
        // The cast expects the StartupCallback given to startupJS to be an ActivationActivity.
        // Clearing the field afterwards makes a repeated "ready" skip this block.
        startupCallback?.let {
            (it as ActivationActivity).startGecko()
            startupCallback = null
        }

        KAITOSystem.elapseEnd("elapse.total")
        callback?.sendSuccess(GeckoBundle(0))

        // GlobalScope.launch returns at once, so the update runs on an IO thread after the reply
        // and is not tied to any activity lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
                KAITOKotlinBridge.updatePermissionsStorage()
        }
        KAITOLogger.d(LOG_TAG, "handleReady() End")
    }

    companion object {
        const val LOG_TAG = "KAITOEventListener"
        /**
         * The same name is used for registerUiThreadListener in startupJS and for
         * unregisterUiThreadListener on exit, so the two calls pair up.
         */
        private const val KAITO_EVENT = "KAITO:Event"
        private const val BROWSER_STARTUP_HOMEPAGE_KEY = "browser.startup.homepage"
        private const val KAITO_DEF_HISTORY_KEY = "KAITO_DEF_HISTORY"
        private const val KAITO_USER_PROXY_INFO_KEY = "KAITO_USER_PROXY_INFO"
        /**
         * The preference under this key holds the length as decimal text and is parsed in
         * startupJS.
         */
        private const val KAITO_MASTER_PASSWORD_LENGTH = "MasterPassword:Length"

        /**
         * The one listener object that startupJS registers and the "exit" branch unregisters.
         */
        @JvmField
        val instance = KAITOEventListener()

        /**
         * Registers the listener and stores startupCallback before dispatching "kaito:startup", so
         * a "ready" sent in response finds both in place. The bundle holds version, device,
         * policy, list, directory, license and preference data. Any exception while building it is
         * swallowed, and the bundle is dispatched with whatever keys were put before the failure.
         */
        @JvmStatic
        fun startupJS(startupCallback: StartupCallback?) {
            KAITOLogger.d(LOG_TAG, "startupJS() Start")

            KAITOLogger.d(LOG_TAG, "registerEventListener() start")
            EventDispatcher.getInstance().registerUiThreadListener(instance, KAITO_EVENT)

            val startup = GeckoBundle()
            instance.startupCallback = startupCallback
            try {
                // バージョン
                var geckoViewVersion = "9.2.0"

                // The ABI name is the last path segment of nativeLibraryDir
                var KAITOAbi = KAITOSystem.context.applicationInfo.nativeLibraryDir
                // For example, a directory ending in "/lib/arm" becomes "arm" and adds " (32bit)",
                // and "arm64" adds nothing. Any other name, such as "x86_64", is only logged and
                // leaves the version without a suffix.
                KAITOAbi = KAITOAbi.replace("^.*/".toRegex(), "")
                when (KAITOAbi) {
                    "arm64" -> {}
                    "arm" -> {
                        geckoViewVersion += " (32bit)"
                    }
                    "x86" -> {
                        geckoViewVersion += " (x86)"
                    }
                    else -> {
                        KAITOLogger.d(LOG_TAG, "Unknown architecture: $KAITOAbi")
                    }
                }

                startup.putString("version", geckoViewVersion)

                val context = KAITOSystem.context
                val packageManager = context.packageManager
                var buildVersion = ""
                try {
                    val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                    // Any failure while reading the package info leaves buildVersion as an empty
                    // string instead of abandoning the rest of the bundle.
                    buildVersion = packageInfo.versionCode.toString()
                } catch (ignored: Throwable) {
                }

                startup.putString("buildVersion", buildVersion)
                startup.putString("osVersion", Build.VERSION.RELEASE)
                startup.putInt("sdkInt", Build.VERSION.SDK_INT)
                startup.putBundle("userAgents", KAITOBundleUtil.createBundle(KAITOSystem.getUserAgentMap()))
                startup.putString("agentType", KAITOSystem.getAgentType())
                startup.putString("startPage", KAITOStorage.getPref(BROWSER_STARTUP_HOMEPAGE_KEY))
                startup.putBundle("policy", KAITOBundleUtil.createBundle(KAITOLoader.instance.policy))
                startup.putBundle("whitelist", KAITOBundleUtil.createBundle(KAITOLoader.instance.whitelist))
                startup.putBundle("blacklist", KAITOBundleUtil.createBundle(KAITOLoader.instance.blacklist))
                startup.putBundle("bookmarklist", KAITOBundleUtil.createBundle(KAITOLoader.instance.bookmarklist))
                startup.putString("downloadDir", KAITOLoader.getDownloadDir().absolutePath)
                startup.putString("kaitoTmpDir", KAITOLoader.getKaitoTmpDir())
                startup.putBoolean("useExternalStorageForKaitoTmpDir", KAITOLoader.useExternalStorageForKaitoTmpDir())
                startup.putString("rememberPass", KAITOStorage.getPref("KAITO_USER_REMEMBER_PASS_SETTING"))
                // Always sent as the string "0".
                startup.putString("hardcopySupported", "0")
                startup.putString("startupError", KAITOSystem.startupError)
                startup.putBoolean("checkRooted", KAITOSystem.checkRooted())
                // Sized for its two entries, dialogShow and license.
                val netStar = GeckoBundle(2)
                netStar.putString("dialogShow", KAITOStorage.getPref("NetStar:Dialog:Show"))
                try {
                    // The stored license text is parsed as a JSON object. Text that does not parse
                    // gives a null license entry and lets the rest of the bundle continue.
                    netStar.putBundle("license", GeckoBundle.fromJSONObject(JSONObject(KAITOStorage.getPref("NetStar:License"))))
                } catch (e: JSONException) {
                    netStar.putBundle("license", null)
                }
                startup.putBundle("netStar", netStar)
                startup.putBoolean("isTablet", GeckoAppShell.isTablet())
                val manager = KAITOActivationManager.manager
                startup.putString("licenseKey", manager.licenseKey)
                startup.putString("maskedLicenseKey", manager.maskLicenseKey)
                startup.putString("serialNumber", KAITOSystem.getSerialNumber())

                // ダウンロード履歴のデフォルト表示文字列
                startup.putString("defHistory", KAITOStorage.getPref(KAITO_DEF_HISTORY_KEY))
                try {
                    // Handled the same way as the license: stored proxy text that is not a JSON
                    // object becomes a null entry.
                    startup.putBundle("userProxyInfo",
                            GeckoBundle.fromJSONObject(
                                    JSONObject(
                                            KAITOStorage.getPref(KAITO_USER_PROXY_INFO_KEY)
                                    )
                            )
                    )
                } catch (e: JSONException) {
                    startup.putBundle("userProxyInfo", null)
                }

                // An empty preference gives 0, and non-numeric text falls back to 0 through
                // NumberFormatException. For example, "8" gives 8 and "abc" gives 0.
                startup.putInt("currentMasterPasswordLength", try {
                            KAITOStorage.getPref(KAITO_MASTER_PASSWORD_LENGTH).let {
                                if (it.isEmpty()) 0 else it.toInt()
                            }
                        } catch(e: NumberFormatException) {
                            0
                        }
                )

                startup.putBundle("distribution", KAITOBundleUtil.createBundle(KAITODistribution.javaScriptDistribution))

            } catch (ignored: Exception) {
            }
            // The dispatch sits outside the try, so the script always receives "kaito:startup",
            // even if some keys are missing after a failure.
            EventDispatcher.getInstance().dispatch("kaito:startup", startup)

            KAITOLogger.d(LOG_TAG, "startupJS() End")
        }

        /**
         * Passes the message's id, username and password fields to the bridge in that order under
         * differently named locals. The reply is result true only if the blocking call completes
         * without throwing; any exception is swallowed and reported as false.
         */
        @JvmStatic
        fun handleChangeLoginPassword(message: GeckoBundle, callback: EventCallback?) {
            var result = false
            val savedNonEmptySecuritySetting = message.getString("id")
            val currentNonEmptySecuritySetting = message.getString("username")
            val userNewMasterPass = message.getString("password")
            try {
                runBlocking {
                    KAITOKotlinBridge.changeLoginPassword(
                        savedNonEmptySecuritySetting,
                        currentNonEmptySecuritySetting,
                        userNewMasterPass
                    )
                }
                result = true
            } catch(e: Exception) {
            }
            if (callback != null) {
                val bundle = GeckoBundle(1)
                bundle.putBoolean("result", result)
                callback.sendSuccess(bundle)
            }
        }

        /**
         * With html true, the message goes through Html.fromHtml into a non-cancelable dialog with
         * a single OK button. Otherwise KAITODialog.alert shows it as given. The same KAITODialog
         * object is the button and dismiss listener handed to showModal. The reply is always value
         * 0, whatever the user did.
         */
        @JvmStatic
        fun handleAlert(message: GeckoBundle, callback: EventCallback?) {
            val title = message.getString("title")
            val alertMessage = message.getString("message")
            val isHtml = message.getBoolean("html", false)
            if (isHtml == true) {
                val context = KAITOSystem.context
                val content: Spanned = Html.fromHtml(alertMessage)
                val dialog = KAITODialog()
                dialog.showModal(AlertDialog.Builder(context).apply {
                    setTitle(title)
                    setMessage(content)
                    setCancelable(false)
                    setOnDismissListener(dialog)
                    setPositiveButton(android.R.string.ok, dialog)
                })
            } else {
                KAITODialog.alert(KAITOSystem.context, title, alertMessage)
            }
            callback?.let {
                val result = GeckoBundle(1)
                result.putInt("value", 0)
                it.sendSuccess(result)
            }
        }

        /**
         * setCancelable(false) stops the back key from dismissing the dialog. The reply is true
         * only when showModal returns BUTTON_POSITIVE, and every other result, including No, gives
         * false.
         */
        @JvmStatic
        fun handleYesNo(message: GeckoBundle, callback: EventCallback?) {
            val title = message.getString("title")
            val yesNoMessage = message.getString("message")
            val context = KAITOSystem.context
            KAITOLogger.d("KAITODialog", "yesno() Start")
            val dialog = KAITODialog()
            val result = dialog.showModal(AlertDialog.Builder(context).apply {
                setTitle(title)
                setMessage(yesNoMessage)
                setCancelable(false)
                setOnDismissListener(dialog)
                setPositiveButton(android.R.string.yes, dialog)
                setNegativeButton(android.R.string.no, dialog)
            }) == DialogInterface.BUTTON_POSITIVE
            KAITOLogger.d("KAITODialog", "yesno() End (result:$result)")
            if (callback != null) {
                val response = GeckoBundle(1)
                response.putBoolean("value", result)
                callback.sendSuccess(response)
            }
        }

        /**
         * Unlike the button dialogs, the int from showModal is passed back unchanged as "value".
         * The dialog is registered as the single-choice listener, so KAITODialog decides what that
         * int holds for a pick or a dismissal.
         */
        @JvmStatic
        fun handleSelect(message: GeckoBundle, callback: EventCallback?) {
            val title = message.getString("title")
            val items = message.getStringArray("items")
            // Defaults to 0, which pre-checks the first item when the caller gives no index.
            val selectedIndex = message.getInt("selectedIndex", 0)
            val context = KAITOSystem.context
            KAITOLogger.d("KAITODialog", "select() Start")
            val dialog = KAITODialog()
            val result = dialog.showModal(AlertDialog.Builder(context).apply {
                setTitle(title)
                setSingleChoiceItems(items, selectedIndex, dialog)
                setCancelable(true)
                setOnDismissListener(dialog)
            })
            KAITOLogger.d("KAITODialog", "select() End (result:$result)")
            if (callback != null) {
                val response = GeckoBundle(1)
                response.putInt("value", result)
                callback.sendSuccess(response)
            }
        }

        /**
         * Builds an EditText and applies the optional hint, autofill hints, password masking and
         * initial text. The entered text is sent only when OK is pressed; Cancel or a dismissal
         * replies with value null.
         */
        @JvmStatic
        fun handleInput(message: GeckoBundle, callback: EventCallback?) {
            val title = message.getString("title")
            val inputMessage = message.getString("message")
            val hint = message.getString("hint")
            val autofillHints = message.getString("autofillHints")
            val hidden = message.getBoolean("password", false)
            val initialValue = message.getString("initialValue")
            val context = KAITOSystem.context
            var result: String? = null
            KAITOLogger.d("KAITODialog", "input() Start")
            val dialog = KAITODialog()
            val edit = EditText(context)
            val builder = AlertDialog.Builder(context).apply {
                setTitle(title)
                setMessage(inputMessage)
                setPositiveButton(android.R.string.ok, dialog)
                setNegativeButton(android.R.string.cancel, dialog)
            }
            if(!hint.isNullOrEmpty()) {
                edit.hint = hint
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // setAutofillHints exists only from API 26 (O), so older devices skip the hints.
                if (!autofillHints.isNullOrEmpty()) {
                    edit.setAutofillHints(autofillHints)
                }
            }
            // For example, password true gives TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD,
            // which masks the text, while false leaves plain TYPE_CLASS_TEXT.
            edit.inputType = InputType.TYPE_CLASS_TEXT or if (hidden) InputType.TYPE_TEXT_VARIATION_PASSWORD else 0
            if (initialValue != null) {
                edit.setText(initialValue)
            }
            builder.apply {
                setView(edit)
                setCancelable(true)
                setOnDismissListener(dialog)
            }
            // Any result other than BUTTON_POSITIVE leaves result null.
            if (dialog.showModal(builder) == DialogInterface.BUTTON_POSITIVE) {
                result = edit.text.toString()
            }
            // Password input is not written to the log
            KAITOLogger.d("KAITODialog", "input() End (value:" + (if (hidden) "***" else result) + ")")
            if (callback != null) {
                val response = GeckoBundle(1)
                response.putString("value", result)
                callback.sendSuccess(response)
            }
        }

        /**
         * Inflates the two-field layout, pre-fills username and password and moves focus to the
         * password field. It replies with a two-entry bundle only when OK is pressed; otherwise
         * sendSuccess receives null.
         */
        @JvmStatic
        fun handleInputUserPassword(message: GeckoBundle, callback: EventCallback?) {
            val title = message.getString("title")
            val inputMessage = message.getString("message")
            val initialUser = message.getString("username")
            val initialPass = message.getString("password")
            val context = KAITOSystem.context
            var result: GeckoBundle? = null
            KAITOLogger.d("KAITODialog", "inputUserPassword() Start")
            val dialog = KAITODialog()
            val view = LayoutInflater.from(context).inflate(R.layout.kaito_user_and_password, null)
            val editUsername = view.findViewById<EditText>(R.id.editUsername)
            val editPassword = view.findViewById<EditText>(R.id.editPassword)
            val cancelled = dialog.showModal(AlertDialog.Builder(context).apply {
                setView(view)
                setTitle(title)
                view.findViewById<TextView>(R.id.textMessage).text = inputMessage
                editUsername.setText(initialUser)
                editPassword.apply {
                    setText(initialPass)
                    requestFocus()
                }
                setPositiveButton(android.R.string.ok, dialog)
                setNegativeButton(android.R.string.cancel, dialog)
                setCancelable(true)
                setOnDismissListener(dialog)
            }) != DialogInterface.BUTTON_POSITIVE
            KAITOLogger.d("KAITODialog", "inputUserPassword() End")
            // The fields are read after showModal returns, so they hold what the user typed.
            if (!cancelled) {
                result = GeckoBundle(2)
                result.putString("username", editUsername.text.toString())
                result.putString("password", editPassword.text.toString())
            }
            if (callback != null) {
                callback.sendSuccess(result)
            }
        }

        /**
         * Reports the pressed button as 0 for OK, 1 for the neutral view button and -1 for
         * anything else. The spinner position and the remember check box state are always
         * included, even after Cancel.
         */
        @JvmStatic
        fun handleChooseCertificate(message: GeckoBundle, callback: EventCallback?) {
            val certificateMessage = message.getString("subMessage")
            val labels = message.getStringArray("labels")
            val mayRemember = message.getBoolean("remember", false)
            val context = KAITOSystem.context
            KAITOLogger.d("KAITODialog", "chooseCertificate() Start")
            val dialog = KAITODialog()
            val view = LayoutInflater.from(context).inflate(R.layout.kaito_choose_certificate, null)
            val spinner = view.findViewById<Spinner>(R.id.spinnerCertificate)
            val checkRemember = view.findViewById<CheckBox>(R.id.checkRemember)
            val selectedButton = dialog.showModal(AlertDialog.Builder(context).apply {
                setView(view)
                setTitle(R.string.kaito_choose_certificate_title)
                view.findViewById<TextView>(R.id.textSubMessage).text = certificateMessage
                spinner.apply {
                    // labels!! throws when the message has no labels, and handleMessage's catch
                    // then sends the error.
                    adapter = ArrayAdapter(
                        context, R.layout.kaito_choose_certificate_item, labels!!
                    )
                }
                checkRemember.apply { isChecked = mayRemember }
                setPositiveButton(android.R.string.ok, dialog)
                setNegativeButton(android.R.string.cancel, dialog)
                setNeutralButton(R.string.kaito_choose_certificate_view, dialog)
                setCancelable(true)
                setOnDismissListener(dialog)
            })
            val result = GeckoBundle(2)
            // For example, BUTTON_NEUTRAL gives 1, and Cancel or a back-key dismissal gives -1.
            result.putInt(
                "button",
                if (selectedButton == DialogInterface.BUTTON_POSITIVE) 0 else if (selectedButton == DialogInterface.BUTTON_NEUTRAL) 1 else -1
            )
            result.putInt(
                "index",
                spinner.selectedItemPosition
            )
            result.putBoolean(
                "remember",
                checkRemember.isChecked
            )
            KAITOLogger.d("KAITODialog", "chooseCertificate() End")
            if (callback != null) {
                callback.sendSuccess(result)
            }
        }

        @JvmStatic
        fun handleCheckViewerExist(message: GeckoBundle, callback: EventCallback?) {
            var result = false
            try {
                val className = message.getString("className")
                val packageName = message.getString("packageName")
                // getActivityInfo throws when the component is not installed, so the next line
                // runs only for an existing activity. Any exception, including one from a null
                // name, leaves the result false.
                KAITOSystem.context.packageManager.getActivityInfo(ComponentName(packageName, className), 0)
                result = true
            } catch (e: Exception) {
                KAITOLogger.d(LOG_TAG, "handleCheckViewerExist() Viewer Package Not Found")
            }
            if (callback != null) {
                val response = GeckoBundle(1)
                response.putBoolean("value", result)
                callback.sendSuccess(response)
            }
            KAITOLogger.d(LOG_TAG, "handleCheckViewerExist() End (result:$result)")
        }

        @JvmStatic
        fun handleGetFromTypeAndExtension(message: GeckoBundle, callback: EventCallback?) {
            // A known extension wins, and its type comes from MimeTypeMap. Otherwise the given
            // mimeType is returned lowercased, and with neither the value is null.
            var result: String? = null
            val mimeType = message.getString("mimeType")
            val extension = message.getString("extension")
            val singleton = MimeTypeMap.getSingleton()
            if (mimeType != null && singleton.hasMimeType(mimeType) && !mimeType.equals("application/octet-stream", ignoreCase = true)) {
                mimeType.lowercase(Locale.getDefault())
            }
            if (extension != null && singleton.hasExtension(extension)) {
                // For example, extension "pdf" gives MimeTypeMap's type for pdf whatever mimeType
                // says, while an unmapped extension with mimeType "Text/Plain" gives "text/plain".
                result = singleton.getMimeTypeFromExtension(extension)
            } else if (mimeType != null) {
                result = mimeType.lowercase(Locale.getDefault())
            }
            if (callback != null) {
                val response = GeckoBundle(1)
                response.putString("value", result)
                callback.sendSuccess(response)
            }
        }

        /**
         * "get" parses the stored string as a JSON object and sends it as a bundle. "set" stores
         * the raw "value" string under the given name. Anything else, including a parse failure or
         * a missing value, replies with an empty bundle.
         */
        @JvmStatic
        fun handleData(message: GeckoBundle, callback: EventCallback?) {
            KAITOLogger.d(LOG_TAG, "handleData() Start")

            var response: GeckoBundle? = null
            val reason = message.getString("request")
            val dataId = message.getString("name")

            when (reason) {
                "get" -> {
                    val value = KAITOStorage.getData(dataId)
                    if (value != null) {
                        try {
                            // Stored text that is not a JSON object is ignored, and the reply
                            // falls back to the empty bundle.
                            response = GeckoBundle.fromJSONObject(JSONObject(value))
                        } catch (_: JSONException) {
                        }
                    }
                }
                "set" -> {
                    try {
                        KAITOStorage.setData(dataId, message.getString("value"))
                    } catch (e: Exception) {
                        KAITOLogger.e(LOG_TAG, "handleData() Error." + e.message, e)
                    }
                }
            }

            // Null不許可
            callback?.sendSuccess(response ?: GeckoBundle(0))
        }

        @JvmStatic
        fun handleEnvironment(callback: EventCallback?) {
            // A subset of the startup data, rebuilt from current state on each call. A failure
            // part-way replies with the keys set before it.
            val result = GeckoBundle()
            try {
                result.putBundle("policy", KAITOBundleUtil.createBundle(KAITOLoader.instance.policy))
                result.putBundle("userAgents", KAITOBundleUtil.createBundle(KAITOSystem.getUserAgentMap()))
                result.putString("downloadDir", KAITOLoader.getDownloadDir().absolutePath)
                result.putString("kaitoTmpDir", KAITOLoader.getKaitoTmpDir())
                result.putBoolean("useExternalStorageForKaitoTmpDir", KAITOLoader.useExternalStorageForKaitoTmpDir())
                result.putBundle("distribution", KAITOBundleUtil.createBundle(KAITODistribution.javaScriptDistribution))
            } catch (ignored: Exception) {
            }
            callback?.sendSuccess(result)
        }

        /**
         * "start" and "end" forward a section name to KAITOSystem and reply with null. "get"
         * copies each timing that fits in 0..Int.MAX_VALUE into the reply as an int; for example,
         * 1500 is kept while -1 or 3000000000 is dropped.
         */
        @JvmStatic
        fun handleElapse(message: GeckoBundle, callback: EventCallback?) {
            var response: GeckoBundle? = null
            val request = message.getString("request")

            when (request) {
                "end" -> {
                    KAITOSystem.elapseEnd(message.getString("section"))
                }
                "get" -> {
                    response = GeckoBundle()
                    val elapseMap = KAITOSystem.elapseMap
                    // The LinkedHashMap keeps the iteration order of elapseMap in the reply.
                    val keyMap: MutableMap<String, Int> = LinkedHashMap(elapseMap.size)
                    for ((key, value1) in elapseMap) {
                        val value = value1.toLong()
                        if (value in 0L..Int.MAX_VALUE.toLong()) {
                            keyMap[key] = value.toInt()
                        }
                    }
                    for ((key, value) in keyMap) {
                        response.putInt(key, value)
                    }
                }
                "start" -> {
                    KAITOSystem.elapseStart(message.getString("section"))
                }
            }

            callback?.sendSuccess(response)
        }

        /**
         * APKs are answered true without any lookup. Otherwise the file name becomes a file URI,
         * and the MIME type is filled from the extension when missing. The URI is rewritten to the
         * content-provider form unless CustomPolicy disables it, and the answer is whether any
         * activity resolves the open intent.
         */
        @JvmStatic
        fun handleHasHandlerApps(message: GeckoBundle, callback: EventCallback?) {
            var result = false
            try {
                val mimetype = message.getString("mimeType")
                val uriString = message.getString("fileName")
                if ("application/vnd.android.package-archive" == mimetype || (uriString != null && uriString.endsWith(".apk"))) {
                    // Short-circuit install of APKs. We won't fully resolve the URI first.
                    if (callback != null) {
                        val response = GeckoBundle(1)
                        response.putBoolean("result", true)
                        callback.sendSuccess(response)
                    }
                    return
                } else {
                    val originalUri = Uri.fromFile(File("/$uriString"))
                    var mimeType = mimetype
                    if (mimeType.isNullOrEmpty()) {
                        // We didn't get a mime type, but we probably have a URI that ends with an
                        // extension corresponding to a mime type. That will do.
                        val ext = MimeTypeMap.getFileExtensionFromUrl(originalUri.toString())
                        if (ext != null) {
                            mimeType =
                                MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                        }
                    }

                    val kaitoDocProviderUri = originalUri.toString()
                        .replace("file://", "content://jp.co.cydador.full.KAITO.kaito.KaitoDocProvider")
                    val uri =
                        if (CustomPolicy.KAITO_DISABLE_CONTENT_PROVIDER.isEnabled) originalUri.toString() else kaitoDocProviderUri
                    val intent = IntentHelper.getOpenURIIntent(uri, mimeType)
                    val context = KAITOSystem.context
                    val packageManager: PackageManager = context.packageManager
                    // With flags 0 this lists the activities that can handle the intent; the loop
                    // below only logs them.
                    val candidates = packageManager.queryIntentActivities(intent, 0)
                    for (i in candidates.indices) {
                        val candidate = candidates[i]
                        KAITOLogger.d(LOG_TAG, "hasHandlerApps: candidates[$i]: " + candidate.loadLabel(packageManager))
                        KAITOLogger.d(LOG_TAG, "Package:  " + candidate.activityInfo.packageName)
                        KAITOLogger.d(LOG_TAG, "Activity: " + candidate.activityInfo.name)
                    }

                    result = candidates.size > 0
                }
            } catch (e: Throwable) {
                // Any throwable is shown to the user in a dialog titled "title", and the reply
                // still goes out with result false.
                KAITODialog.alert(
                    KAITOSystem.context,
                    "title",
                    e.message
                )
            }
            if (callback != null) {
                val response = GeckoBundle(1)
                response.putBoolean("result", result)
                callback.sendSuccess(response)
            }
        }

        /**
         * Reads the info bundle as JSON, checks that the path exists and opens it externally as a
         * file URI, with an optional MIME type and viewer package and class. The reply value is
         * what openUriExternal returns, or false when the file does not exist or the JSON parsing
         * fails.
         */
        @JvmStatic
        fun handleLaunch(message: GeckoBundle, callback: EventCallback?) {
            KAITOLogger.d(LOG_TAG, "handleLaunch() Start")

            var result = false

            try {
                val fileInfo = message.getBundle("info").toJSONObject()
                val file = File(fileInfo.getString("path"))
                if (file.exists()) {
                    val uri = Uri.fromFile(file).toString()
                    val mimeType =
                        if (fileInfo.has("mimeType")) fileInfo.getString("mimeType") else null
                    var packageName: String? = null
                    var className: String? = null
                    // isNull is true both for a missing key and for a JSON null, so either means
                    // no explicit viewer.
                    if (!fileInfo.isNull("viewerInfo")) {
                        val viewerInfo = fileInfo.getJSONObject("viewerInfo")
                        packageName = viewerInfo.getString("packageName")
                        className = viewerInfo.getString("className")
                    }

                    KAITOLogger.d(LOG_TAG, "handleLaunch() LAUNCH invoke GeckoAppShell.openUriExternal()")
                    KAITOLogger.d(LOG_TAG, "handleLaunch() LAUNCH uri:         $uri")
                    KAITOLogger.d(LOG_TAG, "handleLaunch() LAUNCH mimeType:    $mimeType")
                    KAITOLogger.d(LOG_TAG, "handleLaunch() LAUNCH packageName: $packageName")
                    KAITOLogger.d(LOG_TAG, "handleLaunch() LAUNCH className:   $className")

                    result = IntentHelper.openUriExternal(
                        uri, mimeType,
                        packageName, className
                    )
                } else {
                    KAITOLogger.e(LOG_TAG, "handleLaunch() fileNot found. " + file.absolutePath)
                }
            } catch (e: JSONException) {
                KAITOLogger.e(LOG_TAG, "handleLaunch() Error." + e.message, e)
            }

            if (callback != null) {
                val response = GeckoBundle(1)
                response.putBoolean("value", result)
                callback.sendSuccess(response)
            }

            KAITOLogger.d(LOG_TAG, "handleLaunch() End (result:$result)")
        }

        /**
         * "get" replies with the stored string under "value". "set" writes the value, or removes
         * the key when the value is null, and replies with null. Unknown requests also reply with
         * null.
         */
        @JvmStatic
        fun handlePreference(message: GeckoBundle, callback: EventCallback?) {
            KAITOLogger.d(LOG_TAG, "handlePreference() Start")
            var result: GeckoBundle? = null
            val reason = message.getString("request")
            val keyName = message.getString("key")
            when (reason) {
                "get" -> {
                    val value = KAITOStorage.getPref(keyName)
                    result = GeckoBundle(1)
                    result.putString("value", value)
                }
                "set" -> {
                    try {
                        val value = message.getString("value")
                        if (value != null) {
                            KAITOStorage.setPref(keyName, value)
                        } else {
                            KAITOStorage.removePref(keyName)
                        }
                    } catch (e: Exception) {
                        KAITOLogger.e(LOG_TAG, "handlePreference() Error." + e.message, e)
                    }
                }
            }
            callback?.sendSuccess(result)
        }
    }
}
