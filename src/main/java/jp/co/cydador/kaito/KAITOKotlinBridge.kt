/*
 * Lets other code reach browser functions through static calls on a companion object: clearing
 * browsing data, site permissions, saved logins and their exceptions, moving logins from an older
 * store, and quitting the app. Most calls go through the shared `core` and `useCases` fields,
 * which must be set before use. Permission and login work is done in suspend functions, or inside
 * `runBlocking` where the caller is not a coroutine. `quit` always finishes on the UI thread.
 */
package jp.co.cydador.kaito

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import java.net.URI
import jp.co.cydador.kaito.policy.CustomPolicy
import jp.co.cydador.kaito.policy.Policy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.engine.permission.SitePermissions
import mozilla.components.concept.engine.permission.SitePermissions.Status
import mozilla.components.concept.engine.permission.SitePermissionsStorage
import mozilla.components.concept.engine.permission.SitePermissionsStorage.Permission
import mozilla.components.concept.storage.LoginEntry
import org.mozilla.fenix.components.Core
import org.mozilla.fenix.components.UseCases
import org.mozilla.gecko.GeckoSystemStateListener
import org.mozilla.gecko.GeckoThread
import org.mozilla.gecko.LegacyLoginStore
import org.mozilla.gecko.util.GeckoBundle

class KAITOKotlinBridge {
    /**
     * The companion holds `core` and `useCases` in static fields for the life of the process, so
     * the lint warning about keeping such objects static is turned off.
     */
    @SuppressLint("StaticFieldLeak")
    companion object {
        /**
         * Must be assigned before any member that uses it is called; reading it earlier throws
         * `UninitializedPropertyAccessException`.
         */
        lateinit var core: Core
        lateinit var useCases: UseCases

        @JvmStatic
        fun deleteBrowserData(policy: Policy) {
            KAITOLogger.d("KAITOKotlinBridge", "deleteBrowserData() Start (UiThread:${KAITOSystem.isUiThread()})")

            // History data is cleared for every `history` value except 2. `runBlocking` holds the
            // calling thread until that clearing ends.
            if (policy.history != 2) {
                runBlocking { this.deleteBrowserData() }
            }

            // Any nonzero `cache` clears all engine caches. A failure is only logged, so the
            // method still returns normally.
            if (policy.cache != 0) {
                // delete cache
                try {
                    KAITOLogger.d("KAITOKotlinBridge", "clearCache Start")
                    core.engine.clearData(
                        Engine.BrowsingData.select(Engine.BrowsingData.ALL_CACHES)
                    )
                    KAITOLogger.d("KAITOKotlinBridge", "clearCache End")
                } catch (e: Throwable) {
                    KAITOLogger.e("KAITOKotlinBridge", "clearCache Error", e)
                }
            }
            KAITOLogger.d("KAITOKotlinBridge", "deleteBrowserData() End")
        }

        /**
         * Exposes `applySitePermissions` as a suspend call on the companion.
         */
        suspend fun updatePermissionsStorage() = applySitePermissions()

        internal suspend fun updatePermissionsStorage(
            policy: CustomPolicy,
            permission: SitePermissionsStorage.Permission,
            status: Status
        ) {
            KAITOLogger.d("KAITOKotlinBridge",
                "updatePermissionsStorage() Start (${policy.name})")

            // A policy with no value leaves storage untouched.
            val value = policy.value
            if (value == null) {
                KAITOLogger.d("KAITOKotlinBridge", "updatePermissionsStorage() End")
                return
            }

            val sites: List<String> = value.trim().split(Regex("\\s*,\\s*"))
            for (site in sites) {
                try {
                    // An entry that cannot be parsed throws here. The catch below logs it and
                    // moves on to the next site.
                    val uri = URI(site)
                    // required classical url.
                    var port = uri.port
                    // Swap to default port if -1 is set.
                    if (uri.port == -1 && uri.scheme == "http") {
                        port = 80
                    }
                    if (uri.port == -1 && uri.scheme == "https") {
                        port = 443
                    }
                    val origin = "${uri.scheme}://${uri.host}:${port}"

                    KAITOLogger.d("KAITOKotlinBridge", "$site (origin:$origin)")

                    // The origin is built and logged first; entries whose scheme is not http or
                    // https are then skipped without touching storage.
                    if (uri.scheme != "http" && uri.scheme != "https") {
                        continue
                    }

                    val permissionStorage = core.permissionStorage
                    val permissions = permissionStorage.findSitePermissionsBy(origin, false)
                    // For a stored site, a write happens only when the chosen permission differs
                    // from `status`. Other permissions are kept through `copy`.
                    if (permissions != null) {
                        when (permission) {
                            Permission.MICROPHONE -> {
                                if (permissions.microphone != status) {
                                    core.permissionStorage.updateSitePermissions(
                                        permissions.copy(microphone = status), false)
                                }
                            }
                            Permission.CAMERA -> {
                                if (permissions.camera != status) {
                                    core.permissionStorage.updateSitePermissions(
                                        permissions.copy(camera = status), false)
                                }
                            }
                            Permission.LOCATION -> {
                                if (permissions.location != status) {
                                    core.permissionStorage.updateSitePermissions(
                                        permissions.copy(location = status), false)
                                }
                            }
                            else -> {}
                        }
                    } else {
                        // For a new site, an entry is added with only the chosen permission set.
                        // Permission types other than these three are ignored in both branches.
                        when (permission) {
                            Permission.MICROPHONE ->
                                core.permissionStorage.add(SitePermissions(origin = origin, microphone = status), false)
                            Permission.CAMERA ->
                                core.permissionStorage.add(SitePermissions(origin = origin, camera = status), false)
                            Permission.LOCATION ->
                                core.permissionStorage.add(SitePermissions(origin = origin, location = status), false)
                            else -> {}
                        }
                    }
                    
                } catch (e: Exception) {
                    KAITOLogger.d("KAITOKotlinBridge", "$site not supported site.", e)
                }
            }

            KAITOLogger.d("KAITOKotlinBridge", "updatePermissionsStorage() End")
        }

        suspend fun getAllLogins(array: MutableList<GeckoBundle>) = collectLogins(array)

        /**
         * The `BooleanRef` starts as false, so the result stays false unless the two-argument
         * `deleteLogin` sets it.
         */
        suspend fun deleteLogin(id: String): Boolean = Ref.BooleanRef().also { deleteLogin(it, id) }.element

        /**
         * `coroutineScope` returns only after every coroutine started inside it has completed.
         */
        suspend fun deleteAllLogins() = coroutineScope { deleteAllLogins() }

        suspend fun changeLoginPassword(id: String, username: String, password: String) =
            coroutineScope { changeLoginPassword(id, username, password) }

        suspend fun getAllLoginExceptions(array: MutableList<GeckoBundle>) {
            fetchLoginExceptions(array)
        }

        /**
         * `join` suspends until the deletion job completes.
         */
        suspend fun deleteLoginException(url: String) = deleteLoginExceptionAsync(url).join()

        /**
         * The full package name selects the top-level function; an unqualified call would resolve
         * to this member and call itself.
         */
        fun deleteAllLoginExceptions() = jp.co.cydador.kaito.deleteAllLoginExceptions()

        /**
         * Moves the logins of the former engine's profile, opened with its master password, into the
         * saved logins. No former store, or a password that it refuses, leaves the saved logins as they are.
         */
        fun migratePasswords(context: Context, password: String) {
            val logins = LegacyLoginStore.open(KAITOSystem.getProfileDir(), password)
            if (logins == null) {
                KAITOLogger.d("KAITOKotlinBridge", "migratePasswords(): no former login store, or the password was refused")
                return
            }
            // Blocks the calling thread until every entry has been added, one at a time.
            // `formSubmitURL` and `httpRealm` may be absent and become null. A missing hostname,
            // username or password throws a `JSONException` out of the loop.
            runBlocking {
                for (i in 0 until logins.length()) logins.getJSONObject(i).run {
                    core.passwordsStorage.add(LoginEntry(getString("hostname"), optString("formSubmitURL", null),
                        optString("httpRealm", null), username = getString("username"), password = getString("password")))
                }
            }
            KAITOLogger.d("KAITOKotlinBridge", "migratePasswords(): ${logins.length()} logins moved")
        }

        /**
         * closes the app.
         */
        fun quit() {
            // Called off the UI thread, it re-posts itself to the main looper and returns at once.
            // Everything below then runs only on the UI thread.
            if(!KAITOSystem.isUiThread()){
                KAITOLogger.d("KAITOKotlinBridge", "quit() will invoke later in UIThread()")
                Handler(Looper.getMainLooper()).post{
                    quit()
                }
                return
            }

            KAITOLogger.d("KAITOKotlinBridge", "quit() Start (UiThread:${KAITOSystem.isUiThread()})")

            // If the context is not an `AppCompatActivity`, or popping fails, the exception is
            // swallowed so shutdown still goes ahead.
            try {
                // pop the back stack of every fragment under the primary navigation fragment
                val navHostFragment = (KAITOSystem.context as AppCompatActivity).supportFragmentManager.primaryNavigationFragment
                val navHostChildFragmentList = navHostFragment?.childFragmentManager?.fragments
                navHostChildFragmentList?.forEach {
                    it.findNavController().popBackStack()
                }
            } catch (e: java.lang.Exception) {
            }
            // Shuts down the app's own system object and closes open dialogs and download progress
            // before the activity is finished.
            KAITOSystem.terminate()
            KAITODialog.dispose()
            KAITODownloadProgress.dispose()

            val activity = KAITOSystem.context
            // remove activity from activity-list.
            activity.finishAndRemoveTask()

            // Gecko is shut down and forced to quit only when the activity is already destroyed
            // right after `finishAndRemoveTask`; otherwise it keeps running.
            if(activity.isDestroyed) {
                GeckoSystemStateListener.getInstance().shutdown()
                GeckoThread.forceQuit()
            }

            KAITOLogger.d("KAITOKotlinBridge", "quit() End")
        }
    }

    /**
     * Declares no members, so an implementation has nothing to provide.
     */
    interface QRCallback {
    }
}
