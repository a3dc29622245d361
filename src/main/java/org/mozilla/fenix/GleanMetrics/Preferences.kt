package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.BooleanMetric
import mozilla.telemetry.glean.internal.StringListMetric
import mozilla.telemetry.glean.internal.StringMetric
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

/**
 * Preferences metrics.
 */
object Preferences {
    /**
     * A list containing all currently enabled accessibility services
     *
     */
    @get:JvmName("accessibilityServices")
    val accessibilityServices: StringListMetric by lazy { accessibilityServicesInit() }

    /**
     * Reflects the current value of bookmarks address bar suggestions in the address bar.
     *
     */
    @get:JvmName("bookmarksSuggestion")
    val bookmarksSuggestion: BooleanMetric by lazy { bookmarksSuggestionInit() }

    /**
     * Reflects the current status of browsing history in the address bar.
     *
     */
    @get:JvmName("browsingHistorySuggestion")
    val browsingHistorySuggestion: BooleanMetric by lazy { browsingHistorySuggestionInit() }

    /**
     * Reflects the current status of whether clipboard suggestions are enabled.
     *
     */
    @get:JvmName("clipboardSuggestionsEnabled")
    val clipboardSuggestionsEnabled: BooleanMetric by lazy { clipboardSuggestionsEnabledInit() }

    /**
     * Reflects the current enhanced tracking protection setting.
     *
     */
    @get:JvmName("enhancedTrackingProtection")
    val enhancedTrackingProtection: StringMetric by lazy { enhancedTrackingProtectionInit() }

    /**
     * Reflects the current etp custom cookie settings.
     *
     */
    @get:JvmName("etpCustomCookiesSelection")
    val etpCustomCookiesSelection: StringMetric by lazy { etpCustomCookiesSelectionInit() }

    /**
     * Reflects the current state of inactive tabs feature.
     *
     */
    @get:JvmName("inactiveTabsEnabled")
    val inactiveTabsEnabled: BooleanMetric by lazy { inactiveTabsEnabledInit() }

    /**
     * Reflects what app links option is selected.
     *
     */
    @get:JvmName("openLinksInAppEnabled")
    val openLinksInAppEnabled: StringMetric by lazy { openLinksInAppEnabledInit() }

    /**
     * Reflects the current remote debugging preference status.
     *
     */
    @get:JvmName("remoteDebuggingEnabled")
    val remoteDebuggingEnabled: BooleanMetric by lazy { remoteDebuggingEnabledInit() }

    /**
     * Reflects the current status of search shortcuts.
     *
     */
    @get:JvmName("searchShortcutsEnabled")
    val searchShortcutsEnabled: BooleanMetric by lazy { searchShortcutsEnabledInit() }

    /**
     * Reflects the current value of the search suggestions preference.
     *
     */
    @get:JvmName("searchSuggestionsEnabled")
    val searchSuggestionsEnabled: BooleanMetric by lazy { searchSuggestionsEnabledInit() }

    /**
     * Reflects the current value of the "signed in sync" preference.
     *
     */
    @get:JvmName("signedInSync")
    val signedInSync: BooleanMetric by lazy { signedInSyncInit() }

    /**
     * Reflects the current studies preference status.
     *
     */
    @get:JvmName("studiesEnabled")
    val studiesEnabled: BooleanMetric by lazy { studiesEnabledInit() }

    /**
     * When the user toggles the studies preference
     *
     */
    @get:JvmName("studiesPreferenceEnabled")
    val studiesPreferenceEnabled: EventMetricType<NoExtras> by lazy { studiesPreferenceEnabledInit() }

    /**
     * A list containing all sync items that the user has enabled
     *
     */
    @get:JvmName("syncItems")
    val syncItems: StringListMetric by lazy { syncItemsInit() }

    /**
     * Reflects the current telemetry preference status.
     *
     */
    @get:JvmName("telemetryEnabled")
    val telemetryEnabled: BooleanMetric by lazy { telemetryEnabledInit() }

    /**
     * Reflects the current toolbar position setting.
     *
     */
    @get:JvmName("toolbarPositionSetting")
    val toolbarPositionSetting: StringMetric by lazy { toolbarPositionSettingInit() }

    /**
     * Reflects the current user chosen theme.
     *
     */
    @get:JvmName("userTheme")
    val userTheme: StringMetric by lazy { userThemeInit() }

    /**
     * Reflects the current state of the voice search feature.
     *
     */
    @get:JvmName("voiceSearchEnabled")
    val voiceSearchEnabled: BooleanMetric by lazy { voiceSearchEnabledInit() }
}
