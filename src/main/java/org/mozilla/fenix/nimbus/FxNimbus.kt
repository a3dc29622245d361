/*
 * Registers this app's feature configurations with the Nimbus experimentation SDK and installs
 * default values for two features that are owned by library manifests. The single object keeps a
 * supplier for the SDK, which starts out returning null, and a Features container that lazily
 * builds one FeatureHolder per feature id. initialize stores a new supplier, passes it to every
 * holder and to the messaging and Gecko manifests, and then calls reinitialize again.
 * invalidateCachedValues goes over the same holders and manifests. reinitialize puts app-specific
 * initializers on the messaging and pdf.js holders, and it also runs when the object is first
 * touched.
 */
package org.mozilla.fenix.nimbus

import jp.co.cydador.full.KAITO.R
import mozilla.components.browser.engine.gecko.GeckoNimbus
import mozilla.components.browser.engine.gecko.Pdfjs
import mozilla.components.service.nimbus.messaging.ControlMessageBehavior
import mozilla.components.service.nimbus.messaging.FxNimbusMessaging
import mozilla.components.service.nimbus.messaging.MessageData
import mozilla.components.service.nimbus.messaging.Messaging
import mozilla.components.service.nimbus.messaging.NotificationConfig
import mozilla.components.service.nimbus.messaging.StyleData
import org.mozilla.experiments.nimbus.FeaturesInterface
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.internal.FeatureHolder
import org.mozilla.experiments.nimbus.internal.FeatureManifestInterface

/**
 * Implements FeatureManifestInterface, so the SDK side can call initialize and
 * invalidateCachedValues on it as a single manifest.
 */
@Suppress("LargeClass", "LongMethod", "MagicNumber", "MaxLineLength", "TooGenericExceptionThrown")
object FxNimbus : FeatureManifestInterface<FxNimbus.Features> {
    /**
     * Until initialize replaces it, this supplier returns null. Each Features holder reads this
     * field once, when its lazy block first runs, so a holder created earlier keeps the null
     * supplier until initialize calls withSdk on it.
     */
    var getSdk: () -> FeaturesInterface? =
        { null }

    /**
     * Built once per process, but the holders inside are created only when first accessed.
     */
    val features = Features()

    /**
     * Runs when the object is first used, so the messaging and pdf.js initializers are in place
     * even if initialize is never called.
     */
    init {
        reinitialize()
    }

    /**
     * Lists only the messaging feature id as co-enrolling.
     */
    override val coenrollingFeatureIds = listOf(
        "messaging",
    )

    /**
     * Assigns the field first so that holders created lazily later capture the new supplier.
     * Reading each property inside the with block forces all nineteen lazy holders into existence
     * and hands each one the supplier. The two library manifests get the same supplier, and
     * reinitialize runs after them, so the app's initializers are the last ones installed on those
     * holders.
     */
    override fun initialize(getSdk: () -> FeaturesInterface?) {
        FxNimbus.getSdk = getSdk
        with(features) {
            cookieBanners.withSdk(getSdk)
            extensionsProcess.withSdk(getSdk)
            glean.withSdk(getSdk)
            growthData.withSdk(getSdk)
            homescreen.withSdk(getSdk)
            junoOnboarding.withSdk(getSdk)
            mr2022.withSdk(getSdk)
            nimbusValidation.withSdk(getSdk)
            onboarding.withSdk(getSdk)
            prePermissionNotificationPrompt.withSdk(getSdk)
            print.withSdk(getSdk)
            privateBrowsing.withSdk(getSdk)
            reEngagementNotification.withSdk(getSdk)
            searchExtraParams.withSdk(getSdk)
            searchTermGroups.withSdk(getSdk)
            shoppingExperience.withSdk(getSdk)
            splashScreen.withSdk(getSdk)
            toolbar.withSdk(getSdk)
            unifiedSearch.withSdk(getSdk)
        }
        FxNimbusMessaging.initialize(getSdk)
        GeckoNimbus.initialize(getSdk)
        reinitialize()
    }

    /**
     * Calls withCachedValue() with no argument on each of the nineteen holders, then invalidates
     * the two library manifests. Like initialize, it creates any holder that was not yet accessed.
     */
    override fun invalidateCachedValues() {
        with(features) {
            cookieBanners.withCachedValue()
            extensionsProcess.withCachedValue()
            glean.withCachedValue()
            growthData.withCachedValue()
            homescreen.withCachedValue()
            junoOnboarding.withCachedValue()
            mr2022.withCachedValue()
            nimbusValidation.withCachedValue()
            onboarding.withCachedValue()
            prePermissionNotificationPrompt.withCachedValue()
            print.withCachedValue()
            privateBrowsing.withCachedValue()
            reEngagementNotification.withCachedValue()
            searchExtraParams.withCachedValue()
            searchTermGroups.withCachedValue()
            shoppingExperience.withCachedValue()
            splashScreen.withCachedValue()
            toolbar.withCachedValue()
            unifiedSearch.withCachedValue()
        }
        FxNimbusMessaging.invalidateCachedValues()
        GeckoNimbus.invalidateCachedValues()
    }

    // Installs the app's defaults for the messaging and pdf.js features.
    fun reinitialize() {
        // This holder belongs to the FxNimbusMessaging manifest. The lambda passed below receives
        // the holder's variables as v and returns the Messaging value built from the maps that
        // follow.
        val messaging = FxNimbusMessaging.features.messaging
        // Action names map to URL suffixes that begin with "://" and carry no scheme. A message's
        // action string is a key here, so "MAKE_DEFAULT_BROWSER" resolves to
        // "://make_default_browser".
        messaging.withInitializer { v ->
                    val actions = mapOf(
                        "ENABLE_PRIVATE_BROWSING" to "://enable_private_browsing",
                        "INSTALL_SEARCH_WIDGET" to "://install_search_widget",
                        "MAKE_DEFAULT_BROWSER" to "://make_default_browser",
                        "OPEN_SETTINGS" to "://settings",
                        "OPEN_SETTINGS_ACCESSIBILITY" to "://settings_accessibility",
                        "OPEN_SETTINGS_ADDON_MANAGER" to "://settings_addon_manager",
                        "OPEN_SETTINGS_DELETE_BROWSING_DATA" to "://settings_delete_browsing_data",
                        "OPEN_SETTINGS_LOGINS" to "://settings_logins",
                        "OPEN_SETTINGS_NOTIFICATIONS" to "://settings_notifications",
                        "OPEN_SETTINGS_PRIVACY" to "://settings_privacy",
                        "OPEN_SETTINGS_SEARCH_ENGINE" to "://settings_search_engine",
                        "OPEN_SETTINGS_TRACKING_PROTECTION" to "://settings_tracking_protection",
                        "OPEN_SETTINGS_WALLPAPERS" to "://settings_wallpapers",
                        "TURN_ON_SYNC" to "://turn_on_sync",
                        "VIEW_BOOKMARKS" to "://urls_bookmarks",
                        "VIEW_COLLECTIONS" to "://home_collections",
                        "VIEW_HISTORY" to "://urls_history",
                        "VIEW_HOMESCREEN" to "://home",
                    )
                    // Each StringHolder sets exactly one of its two arguments: label and text use
                    // string resource ids, while actions use literal keys. The style values
                    // ("PERSISTENT", "NOTIFICATION") are keys of the styles map. Every trigger
                    // name is a key of the triggers map, so the notification message refers to
                    // "is_default_browser == false" and "days_since_install == 3".
                    val messages = mapOf(
                        "default-browser" to MessageData(
                            action = StringHolder(null, "MAKE_DEFAULT_BROWSER"),
                            buttonLabel = StringHolder(R.string.preferences_set_as_default_browser, null),
                            style = "PERSISTENT",
                            surface = "homescreen",
                            text = StringHolder(R.string.default_browser_experiment_card_text, null),
                            trigger = listOf("I_AM_NOT_DEFAULT_BROWSER", "USER_ESTABLISHED_INSTALL"),
                        ),
                        "default-browser-notification" to MessageData(
                            action = StringHolder(null, "MAKE_DEFAULT_BROWSER"),
                            style = "NOTIFICATION",
                            surface = "notification",
                            text = StringHolder(R.string.nimbus_notification_default_browser_text, null),
                            title = StringHolder(R.string.nimbus_notification_default_browser_title, null),
                            trigger = listOf("I_AM_NOT_DEFAULT_BROWSER", "DAY_3_AFTER_INSTALL"),
                        ),
                    )
                    // Uses the default notification settings.
                    val notificationConfig = NotificationConfig()
                    // The behaviour chosen for a control message is to show the next message.
                    val onControl = ControlMessageBehavior.SHOW_NEXT_MESSAGE
                    // Each style sets a display cap and a priority. For example, "default-browser"
                    // uses PERSISTENT, so it can show up to 20 times at priority 50. The
                    // notification message uses NOTIFICATION, which caps it at 1 display. URGENT
                    // carries the highest priority, 100.
                    val styles = mapOf(
                        "DEFAULT" to StyleData(maxDisplayCount = 5, priority = 50),
                        "NOTIFICATION" to StyleData(maxDisplayCount = 1, priority = 50),
                        "PERSISTENT" to StyleData(maxDisplayCount = 20, priority = 50),
                        "SURVEY" to StyleData(maxDisplayCount = 1, priority = 55),
                        "URGENT" to StyleData(maxDisplayCount = 10, priority = 100),
                        "WARNING" to StyleData(maxDisplayCount = 10, priority = 60),
                    )
                    // Trigger names map to expression strings that are evaluated outside this
                    // file. The four activity tiers split the count of days with an app_launched
                    // event over 28 days into ranges that do not overlap: INFREQUENT 1–6, CASUAL
                    // 7–13, REGULAR 14–20, CORE_ACTIVE 21 or more. A count of 20, for instance,
                    // matches only REGULAR. FXA_SIGNED_IN and FXA_NOT_SIGNED_IN test the same
                    // value with <= and >, and FUNNEL_ORGANIC and FUNNEL_PAID test it with == and
                    // !=, so each pair is complementary.
                    val triggers = mapOf(
                        "ALWAYS" to "true",
                        "DAY_1_AFTER_INSTALL" to "days_since_install == 1",
                        "DAY_2_AFTER_INSTALL" to "days_since_install == 2",
                        "DAY_3_AFTER_INSTALL" to "days_since_install == 3",
                        "DAY_4_AFTER_INSTALL" to "days_since_install == 4",
                        "DAY_5_AFTER_INSTALL" to "days_since_install == 5",
                        "DEVICE_ANDROID" to "os == 'Android'",
                        "DEVICE_IOS" to "os == 'iOS'",
                        "FUNNEL_ORGANIC" to "adjust_campaign == ''",
                        "FUNNEL_PAID" to "adjust_campaign != ''",
                        "FXA_NOT_SIGNED_IN" to "'sync_auth.sign_in'|eventLastSeen('Years', 0) > 4",
                        "FXA_SIGNED_IN" to "'sync_auth.sign_in'|eventLastSeen('Years', 0) <= 4",
                        "INACTIVE_1_DAY" to "'app_launched'|eventLastSeen('Hours') >= 24",
                        "INACTIVE_2_DAYS" to "'app_launched'|eventLastSeen('Days', 0) >= 2",
                        "INACTIVE_3_DAYS" to "'app_launched'|eventLastSeen('Days', 0) >= 3",
                        "INACTIVE_4_DAYS" to "'app_launched'|eventLastSeen('Days', 0) >= 4",
                        "INACTIVE_5_DAYS" to "'app_launched'|eventLastSeen('Days', 0) >= 5",
                        "I_AM_DEFAULT_BROWSER" to "is_default_browser",
                        "I_AM_NOT_DEFAULT_BROWSER" to "is_default_browser == false",
                        "LAUNCHED_ONCE_THIS_WEEK" to "'app_launched'|eventSum('Days', 7) == 1",
                        "MORE_THAN_24H_SINCE_INSTALLED_OR_UPDATED" to "days_since_update >= 1",
                        "NEVER" to "false",
                        "USER_CASUAL" to "'app_launched'|eventCountNonZero('Days', 28) >= 7 && 'app_launched'|eventCountNonZero('Days', 28) < 14",
                        "USER_CORE_ACTIVE" to "'app_launched'|eventCountNonZero('Days', 28) >= 21",
                        "USER_DE_SPEAKER" to "'de' in locale",
                        "USER_EN_SPEAKER" to "'en' in locale",
                        "USER_ESTABLISHED_INSTALL" to "number_of_app_launches >=4",
                        "USER_ES_SPEAKER" to "'es' in locale",
                        "USER_FR_SPEAKER" to "'fr' in locale",
                        "USER_INFREQUENT" to "'app_launched'|eventCountNonZero('Days', 28) >= 1 && 'app_launched'|eventCountNonZero('Days', 28) < 7",
                        "USER_RECENTLY_INSTALLED" to "days_since_install < 7",
                        "USER_RECENTLY_UPDATED" to "days_since_update < 7 && days_since_install != days_since_update",
                        "USER_REGULAR" to "'app_launched'|eventCountNonZero('Days', 28) >= 14 && 'app_launched'|eventCountNonZero('Days', 28) < 21",
                        "USER_TIER_ONE_COUNTRY" to "('US' in locale || 'GB' in locale || 'CA' in locale || 'DE' in locale || 'FR' in locale)",
                    )

                    // The arguments are positional and must follow the constructor's order. The
                    // third one is passed as null.
                    Messaging(v, actions, null, messages, notificationConfig, onControl, styles, triggers)
                }
        // This holder comes from the GeckoNimbus manifest. Its initializer wraps v in a Pdfjs with
        // both boolean arguments set to true.
        val holder = GeckoNimbus.features.pdfjs
        holder.withInitializer { v ->
                Pdfjs(v, true, true)
            }
    }

    /**
     * Each property wraps a typed feature class around the variables the SDK provides for one
     * feature id. The id string, not the property name, is what is passed to FeatureHolder, so
     * renaming a property leaves the id unchanged. A new property also has to be added to the
     * lists in initialize and invalidateCachedValues; otherwise it never receives the supplier
     * after an early access.
     */
    class Features {
        /**
         * The string ids are kebab-case, while the property names are camelCase, as with
         * "cookie-banners" here.
         */
        val cookieBanners: FeatureHolder<CookieBanners> by lazy {
            FeatureHolder("cookie-banners", getSdk) { CookieBanners(it) }
        }

        val extensionsProcess: FeatureHolder<ExtensionsProcess> by lazy {
            FeatureHolder("extensions-process", getSdk) { ExtensionsProcess(it) }
        }

        val glean: FeatureHolder<Glean> by lazy {
            FeatureHolder("glean", getSdk) { Glean(it) }
        }

        val growthData: FeatureHolder<GrowthData> by lazy {
            FeatureHolder("growth-data", getSdk) { GrowthData(it) }
        }

        val homescreen: FeatureHolder<Homescreen> by lazy {
            FeatureHolder("homescreen", getSdk) { Homescreen(it) }
        }

        val junoOnboarding: FeatureHolder<JunoOnboarding> by lazy {
            FeatureHolder("juno-onboarding", getSdk) { JunoOnboarding(it) }
        }

        val mr2022: FeatureHolder<Mr2022> by lazy {
            FeatureHolder("mr2022", getSdk) { Mr2022(it) }
        }

        val nimbusValidation: FeatureHolder<NimbusValidation> by lazy {
            FeatureHolder("nimbus-validation", getSdk) { NimbusValidation(it) }
        }

        val onboarding: FeatureHolder<Onboarding> by lazy {
            FeatureHolder("onboarding", getSdk) { Onboarding(it) }
        }

        /**
         * The longest id follows the same pattern: the property name is
         * prePermissionNotificationPrompt, and the id is "pre-permission-notification-prompt".
         */
        val prePermissionNotificationPrompt: FeatureHolder<PrePermissionNotificationPrompt> by lazy {
            FeatureHolder("pre-permission-notification-prompt", getSdk) { PrePermissionNotificationPrompt(it) }
        }

        val print: FeatureHolder<Print> by lazy {
            FeatureHolder("print", getSdk) { Print(it) }
        }

        val privateBrowsing: FeatureHolder<PrivateBrowsing> by lazy {
            FeatureHolder("private-browsing", getSdk) { PrivateBrowsing(it) }
        }

        val reEngagementNotification: FeatureHolder<ReEngagementNotification> by lazy {
            FeatureHolder("re-engagement-notification", getSdk) { ReEngagementNotification(it) }
        }

        val searchExtraParams: FeatureHolder<SearchExtraParams> by lazy {
            FeatureHolder("search-extra-params", getSdk) { SearchExtraParams(it) }
        }

        val searchTermGroups: FeatureHolder<SearchTermGroups> by lazy {
            FeatureHolder("search-term-groups", getSdk) { SearchTermGroups(it) }
        }

        val shoppingExperience: FeatureHolder<ShoppingExperience> by lazy {
            FeatureHolder("shopping-experience", getSdk) { ShoppingExperience(it) }
        }

        val splashScreen: FeatureHolder<SplashScreen> by lazy {
            FeatureHolder("splash-screen", getSdk) { SplashScreen(it) }
        }

        val toolbar: FeatureHolder<Toolbar> by lazy {
            FeatureHolder("toolbar", getSdk) { Toolbar(it) }
        }

        /**
         * Last holder. Like the others, it is created on first access with whatever supplier
         * getSdk holds at that moment.
         */
        val unifiedSearch: FeatureHolder<UnifiedSearch> by lazy {
            FeatureHolder("unified-search", getSdk) { UnifiedSearch(it) }
        }
    }
}
