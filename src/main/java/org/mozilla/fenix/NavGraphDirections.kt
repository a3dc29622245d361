/*
 * Defines one navigation request per global action, each an immutable data class that implements
 * NavDirections and pairs a fixed action id from R with the values its destination needs. A caller
 * builds an instance and hands it to the navigation controller, which reads actionId to choose the
 * route and arguments to get the Bundle delivered to the destination. Each arguments getter builds
 * a new Bundle on every read. Strings, booleans, ints, longs and arrays go in directly, while
 * custom types go through a Parcelable-then-Serializable check on their declared class. Bundle
 * keys must match the argument names the destination reads, and a few of them are spelled
 * differently from their property names.
 */
package org.mozilla.fenix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.cydador.full.KAITO.R
import mozilla.components.browser.state.state.content.PermissionHighlightsState
import mozilla.components.concept.engine.permission.SitePermissions
import mozilla.components.concept.engine.prompt.ShareData
import org.mozilla.fenix.collections.SaveCollectionStep
import org.mozilla.fenix.components.accounts.FenixFxAEntryPoint
import org.mozilla.fenix.components.metrics.MetricsUtils
import org.mozilla.fenix.library.history.History
import org.mozilla.fenix.settings.PhoneFeature
import org.mozilla.fenix.tabstray.Page
import org.mozilla.fenix.tabstray.TabsTrayAccessPoint
import org.mozilla.fenix.trackingprotection.CookieBannerUIMode

/**
 * Holds no state of its own and only scopes the nested direction classes. Each nested class is
 * built and used on its own, so the outer class never needs an instance.
 */
public class NavGraphDirections {
    /**
     * Carries only the account entry point. The generated equals and hashCode use just this
     * constructor property, because actionId is declared in the body and is therefore left out of
     * them.
     */
    public data class ActionGlobalAccountProblemFragment(
        public val entrypoint: FenixFxAEntryPoint
    ) : NavDirections {
        /**
         * Stored as a field set once per instance; every instance of this class reports the same
         * id.
         */
        override val actionId: Int = R.id.action_global_accountProblemFragment

        /**
         * Silences the cyclomatic-complexity lint rule triggered by the branching below; it has no
         * effect at runtime.
         */
        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class, not on the value, so every read takes
                // the same branch. Parcelable is tried first, so a type that is both is stored as
                // a Parcelable. A Java enum that is not Parcelable lands in the Serializable
                // branch, because every enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(FenixFxAEntryPoint::class.java)) {
                    result.putParcelable("entrypoint", this.entrypoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FenixFxAEntryPoint::class.java)) {
                    result.putSerializable("entrypoint", this.entrypoint as Serializable)
                } else {
                    // Reached only when the type is neither Parcelable nor Serializable. Because
                    // the branch depends on the class alone, this would throw on every read of
                    // arguments, whatever the entry point value is.
                    throw UnsupportedOperationException(FenixFxAEntryPoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * installAddonId defaults to null. putString stores that null, so the key is still present in
     * the Bundle with a null value rather than being absent.
     */
    public data class ActionGlobalAddonsManagementFragment(
        public val installAddonId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_addonsManagementFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("installAddonId", this.installAddonId)
                return result
            }
    }

    /**
     * guidToEdit has no default and must always be supplied. requiresSnackbarPaddingForToolbar
     * defaults to true, unlike the flags of the home actions, which default to false.
     */
    public data class ActionGlobalBookmarkEditFragment(
        public val guidToEdit: String,
        public val requiresSnackbarPaddingForToolbar: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_bookmarkEditFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("guidToEdit", this.guidToEdit)
                result.putBoolean("requiresSnackbarPaddingForToolbar", this.requiresSnackbarPaddingForToolbar)
                return result
            }
    }

    /**
     * currentRoot is a non-null String with no default, so every caller names the folder to open.
     */
    public data class ActionGlobalBookmarkFragment(
        public val currentRoot: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_bookmarkFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("currentRoot", this.currentRoot)
                return result
            }
    }

    public data class ActionGlobalBrowser(
        public val activeSessionId: String?
    ) : NavDirections {
        /**
         * Declared as a getter, so the constant is returned on each read instead of being kept in
         * a field; callers see the same value either way.
         */
        override val actionId: Int
            get() = R.id.action_global_browser

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("activeSessionId", this.activeSessionId)
                return result
            }
    }

    /**
     * tabIds and selectedTabIds are arrays, so the generated equals compares them by reference.
     * Two instances whose arrays hold equal strings but are different array objects are therefore
     * not equal. selectedTabCollectionId is a primitive Long with no default, so a caller must
     * always pass a number.
     */
    public data class ActionGlobalCollectionCreationFragment(
        public val saveCollectionStep: SaveCollectionStep,
        public val tabIds: Array<String>?,
        public val selectedTabIds: Array<String>?,
        public val selectedTabCollectionId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_collectionCreationFragment

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Either array may be null; putStringArray then stores a null entry under the key.
                result.putStringArray("tabIds", this.tabIds)
                result.putStringArray("selectedTabIds", this.selectedTabIds)
                result.putLong("selectedTabCollectionId", this.selectedTabCollectionId)
                // The enum-like step is written after the plain values. Key order does not matter
                // because every key is distinct, but a throw here means no Bundle is returned at
                // all.
                if (Parcelable::class.java.isAssignableFrom(SaveCollectionStep::class.java)) {
                    result.putParcelable("saveCollectionStep", this.saveCollectionStep as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SaveCollectionStep::class.java)) {
                    result.putSerializable("saveCollectionStep", this.saveCollectionStep as Serializable)
                } else {
                    throw UnsupportedOperationException(SaveCollectionStep::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries the connection details for a page. gravity is passed through unchanged as an Int and
     * is not interpreted here.
     */
    public data class ActionGlobalConnectionDetailsDialogFragment(
        public val sessionId: String,
        public val title: String,
        public val url: String,
        public val isSecured: Boolean,
        public val sitePermissions: SitePermissions?,
        public val certificateName: String,
        public val gravity: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_connectionDetailsDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("sessionId", this.sessionId)
                result.putString("title", this.title)
                result.putString("url", this.url)
                result.putBoolean("isSecured", this.isSecured)
                result.putString("certificateName", this.certificateName)
                if (Parcelable::class.java.isAssignableFrom(SitePermissions::class.java)) {
                    // sitePermissions is nullable, so the cast is to Parcelable? and a null value
                    // is stored as a null entry instead of failing the cast. The plain casts used
                    // for non-null properties elsewhere never see null.
                    result.putParcelable("sitePermissions", this.sitePermissions as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SitePermissions::class.java)) {
                    result.putSerializable("sitePermissions", this.sitePermissions as Serializable?)
                } else {
                    throw UnsupportedOperationException(SitePermissions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Written after the permission branch, so it is skipped if that branch throws.
                result.putInt("gravity", this.gravity)
                return result
            }
    }

    /**
     * Holds the same six properties as ActionGlobalTrackingProtectionPanelDialogFragment and
     * writes the same keys in the same order; only actionId differs, so each panel can be reached
     * through its own route.
     */
    public data class ActionGlobalCookieBannerProtectionPanelDialogFragment(
        public val sessionId: String,
        public val url: String,
        public val trackingProtectionEnabled: Boolean,
        public val cookieBannerUIMode: CookieBannerUIMode,
        public val sitePermissions: SitePermissions?,
        public val gravity: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_cookieBannerProtectionPanelDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("sessionId", this.sessionId)
                result.putString("url", this.url)
                result.putBoolean("trackingProtectionEnabled", this.trackingProtectionEnabled)
                if (Parcelable::class.java.isAssignableFrom(CookieBannerUIMode::class.java)) {
                    result.putParcelable("cookieBannerUIMode", this.cookieBannerUIMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CookieBannerUIMode::class.java)) {
                    result.putSerializable("cookieBannerUIMode", this.cookieBannerUIMode as Serializable)
                } else {
                    throw UnsupportedOperationException(CookieBannerUIMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // gravity is written between the two class checks. If the cookieBannerUIMode check
                // throws, neither gravity nor sitePermissions is ever written.
                result.putInt("gravity", this.gravity)
                if (Parcelable::class.java.isAssignableFrom(SitePermissions::class.java)) {
                    result.putParcelable("sitePermissions", this.sitePermissions as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SitePermissions::class.java)) {
                    result.putSerializable("sitePermissions", this.sitePermissions as Serializable?)
                } else {
                    throw UnsupportedOperationException(SitePermissions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Both strings may be null and are stored as null entries. isSandboxCustomTab has no default,
     * so every caller decides it explicitly.
     */
    public data class ActionGlobalExternalAppBrowser(
        public val activeSessionId: String?,
        public val webAppManifest: String?,
        public val isSandboxCustomTab: Boolean
    ) : NavDirections {
        /**
         * A getter rather than a stored field, matching ActionGlobalBrowser; the value is the same
         * constant on every read.
         */
        override val actionId: Int
            get() = R.id.action_global_external_app_browser

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("activeSessionId", this.activeSessionId)
                result.putString("webAppManifest", this.webAppManifest)
                result.putBoolean("isSandboxCustomTab", this.isSandboxCustomTab)
                return result
            }
    }

    /**
     * historyMetadataItems is an array, so equality between two instances depends on array
     * identity, not on the items it holds.
     */
    public data class ActionGlobalHistoryMetadataGroup(
        public val title: String,
        public val historyMetadataItems: Array<History>
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_history_metadata_group

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                // On the JVM this cast checks the array's runtime type. It succeeds only if the
                // array was created with an element type that implements Parcelable; otherwise it
                // throws ClassCastException when arguments is read.
                result.putParcelableArray("historyMetadataItems", this.historyMetadataItems as Array<Parcelable>)
                return result
            }
    }

    /**
     * Both flags default to false, so ActionGlobalHome() asks for the plain home screen.
     * ActionStartupHome writes the same two keys under a different action id.
     */
    public data class ActionGlobalHome(
        public val focusOnAddressBar: Boolean = false,
        public val scrollToCollection: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_home

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("focusOnAddressBar", this.focusOnAddressBar)
                result.putBoolean("scrollToCollection", this.scrollToCollection)
                return result
            }
    }

    /**
     * The largest payload here, with three custom types passed through the class check. The first
     * type that is neither Parcelable nor Serializable throws before the keys after it are
     * written, so a partly filled Bundle is never returned.
     */
    public data class ActionGlobalQuickSettingsSheetDialogFragment(
        public val sessionId: String,
        public val title: String,
        public val url: String,
        public val isSecured: Boolean,
        public val sitePermissions: SitePermissions?,
        public val permissionHighlights: PermissionHighlightsState,
        public val isTrackingProtectionEnabled: Boolean,
        public val cookieBannerUIMode: CookieBannerUIMode,
        public val gravity: Int,
        public val certificateName: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_quickSettingsSheetDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("sessionId", this.sessionId)
                result.putString("title", this.title)
                result.putString("url", this.url)
                result.putBoolean("isSecured", this.isSecured)
                if (Parcelable::class.java.isAssignableFrom(SitePermissions::class.java)) {
                    // A nullable cast, as in the other permission branches: null is stored as a
                    // null entry, while a non-null value goes in as Parcelable or Serializable,
                    // depending on its class.
                    result.putParcelable("sitePermissions", this.sitePermissions as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SitePermissions::class.java)) {
                    result.putSerializable("sitePermissions", this.sitePermissions as Serializable?)
                } else {
                    throw UnsupportedOperationException(SitePermissions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("gravity", this.gravity)
                result.putString("certificateName", this.certificateName)
                if (Parcelable::class.java.isAssignableFrom(PermissionHighlightsState::class.java)) {
                    // permissionHighlights is non-null, so a plain cast is enough here.
                    result.putParcelable("permissionHighlights", this.permissionHighlights as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PermissionHighlightsState::class.java)) {
                    result.putSerializable("permissionHighlights", this.permissionHighlights as Serializable)
                } else {
                    throw UnsupportedOperationException(PermissionHighlightsState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isTrackingProtectionEnabled", this.isTrackingProtectionEnabled)
                if (Parcelable::class.java.isAssignableFrom(CookieBannerUIMode::class.java)) {
                    // Last custom value in the Bundle; if it throws, the keys already written are
                    // discarded along with the Bundle.
                    result.putParcelable("cookieBannerUIMode", this.cookieBannerUIMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CookieBannerUIMode::class.java)) {
                    result.putSerializable("cookieBannerUIMode", this.cookieBannerUIMode as Serializable)
                } else {
                    throw UnsupportedOperationException(CookieBannerUIMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Three keys are written in snake case. The destination reads sessionId under "session_id",
     * searchAccessPoint under "search_access_point" and searchEngine under "search_engine".
     * Renaming either side alone breaks the lookup.
     */
    public data class ActionGlobalSearchDialog(
        public val sessionId: String?,
        public val pastedText: String?,
        public val searchAccessPoint: MetricsUtils.Source,
        public val searchEngine: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_search_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("session_id", this.sessionId)
                result.putString("pastedText", this.pastedText)
                // There is no else branch here. If MetricsUtils.Source is neither Parcelable nor
                // Serializable, nothing is thrown, and the Bundle is returned without
                // "search_access_point".
                if (Parcelable::class.java.isAssignableFrom(MetricsUtils.Source::class.java)) {
                    result.putParcelable("search_access_point", this.searchAccessPoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MetricsUtils.Source::class.java)) {
                    result.putSerializable("search_access_point", this.searchAccessPoint as Serializable)
                }
                result.putString("search_engine", this.searchEngine)
                return result
            }
    }

    /**
     * preferenceToScrollTo defaults to null and is stored under the snake-case key
     * "preference_to_scroll_to".
     */
    public data class ActionGlobalSettingsFragment(
        public val preferenceToScrollTo: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_settingsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("preference_to_scroll_to", this.preferenceToScrollTo)
                return result
            }
    }

    /**
     * data is an array, so two instances with equal share items in different arrays compare as
     * unequal. showPage has no default and must be given.
     */
    public data class ActionGlobalShareFragment(
        public val `data`: Array<ShareData>,
        public val showPage: Boolean,
        public val sessionId: String?,
        public val shareSubject: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_shareFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Like the history items, this cast succeeds only if the array's runtime element
                // type implements Parcelable; otherwise reading arguments throws
                // ClassCastException.
                result.putParcelableArray("data", this.data as Array<Parcelable>)
                result.putBoolean("showPage", this.showPage)
                result.putString("sessionId", this.sessionId)
                result.putString("shareSubject", this.shareSubject)
                return result
            }
    }

    /**
     * Carries one phone feature value. Its Bundle holds just that key, written through the same
     * class check as the other custom types.
     */
    public data class ActionGlobalSitePermissionsManagePhoneFeature(
        public val phoneFeature: PhoneFeature
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_SitePermissionsManagePhoneFeature

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Since the check is on PhoneFeature's class, every feature value ends up under
                // the same branch.
                if (Parcelable::class.java.isAssignableFrom(PhoneFeature::class.java)) {
                    result.putParcelable("phoneFeature", this.phoneFeature as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PhoneFeature::class.java)) {
                    result.putSerializable("phoneFeature", this.phoneFeature as Serializable)
                } else {
                    throw UnsupportedOperationException(PhoneFeature::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same shape as ActionGlobalBrowser, with a nullable session id and a getter for actionId, but
     * it routes to a different destination.
     */
    public data class ActionGlobalTabHistoryDialogFragment(
        public val activeSessionId: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_tabHistoryDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("activeSessionId", this.activeSessionId)
                return result
            }
    }

    /**
     * Every property has a default. For example, ActionGlobalTabsTrayFragment() opens with
     * multiselect off, on Page.NormalTabs, with TabsTrayAccessPoint.None.
     */
    public data class ActionGlobalTabsTrayFragment(
        public val enterMultiselect: Boolean = false,
        public val page: Page = Page.NormalTabs,
        public val accessPoint: TabsTrayAccessPoint = TabsTrayAccessPoint.None
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_tabsTrayFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("enterMultiselect", this.enterMultiselect)
                // Neither check here has an else branch. A page or accessPoint type that is
                // neither Parcelable nor Serializable is quietly left out of the Bundle instead of
                // throwing.
                if (Parcelable::class.java.isAssignableFrom(Page::class.java)) {
                    result.putParcelable("page", this.page as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Page::class.java)) {
                    result.putSerializable("page", this.page as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(TabsTrayAccessPoint::class.java)) {
                    result.putParcelable("accessPoint", this.accessPoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TabsTrayAccessPoint::class.java)) {
                    result.putSerializable("accessPoint", this.accessPoint as Serializable)
                }
                return result
            }
    }

    /**
     * Same fields and key order as the cookie-banner panel; the destination reads
     * cookieBannerUIMode and sitePermissions through the same class checks.
     */
    public data class ActionGlobalTrackingProtectionPanelDialogFragment(
        public val sessionId: String,
        public val url: String,
        public val trackingProtectionEnabled: Boolean,
        public val cookieBannerUIMode: CookieBannerUIMode,
        public val sitePermissions: SitePermissions?,
        public val gravity: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_trackingProtectionPanelDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("sessionId", this.sessionId)
                result.putString("url", this.url)
                result.putBoolean("trackingProtectionEnabled", this.trackingProtectionEnabled)
                if (Parcelable::class.java.isAssignableFrom(CookieBannerUIMode::class.java)) {
                    result.putParcelable("cookieBannerUIMode", this.cookieBannerUIMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CookieBannerUIMode::class.java)) {
                    result.putSerializable("cookieBannerUIMode", this.cookieBannerUIMode as Serializable)
                } else {
                    throw UnsupportedOperationException(CookieBannerUIMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Skipped if the cookieBannerUIMode check above throws.
                result.putInt("gravity", this.gravity)
                if (Parcelable::class.java.isAssignableFrom(SitePermissions::class.java)) {
                    result.putParcelable("sitePermissions", this.sitePermissions as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SitePermissions::class.java)) {
                    result.putSerializable("sitePermissions", this.sitePermissions as Serializable?)
                } else {
                    throw UnsupportedOperationException(SitePermissions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Neither property has a default, so every caller states the entry point and whether the
     * snackbar needs padding.
     */
    public data class ActionGlobalTurnOnSync(
        public val entrypoint: FenixFxAEntryPoint,
        public val padSnackbar: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_turn_on_sync

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The plain boolean goes in before the class check. If that check throws, the
                // Bundle holding it is discarded.
                result.putBoolean("padSnackbar", this.padSnackbar)
                if (Parcelable::class.java.isAssignableFrom(FenixFxAEntryPoint::class.java)) {
                    result.putParcelable("entrypoint", this.entrypoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FenixFxAEntryPoint::class.java)) {
                    result.putSerializable("entrypoint", this.entrypoint as Serializable)
                } else {
                    throw UnsupportedOperationException(FenixFxAEntryPoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * webExtensionId is required, while webExtensionTitle may be null and is then stored as a null
     * entry.
     */
    public data class ActionGlobalWebExtensionActionPopupFragment(
        public val webExtensionId: String,
        public val webExtensionTitle: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_webExtensionActionPopupFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("webExtensionId", this.webExtensionId)
                result.putString("webExtensionTitle", this.webExtensionTitle)
                return result
            }
    }

    /**
     * Same flags, defaults and keys as ActionGlobalHome, under the startup action id. The
     * destination can therefore read both requests the same way, whichever route delivered them.
     */
    public data class ActionStartupHome(
        public val focusOnAddressBar: Boolean = false,
        public val scrollToCollection: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_startup_home

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("focusOnAddressBar", this.focusOnAddressBar)
                result.putBoolean("scrollToCollection", this.scrollToCollection)
                return result
            }
    }
}
