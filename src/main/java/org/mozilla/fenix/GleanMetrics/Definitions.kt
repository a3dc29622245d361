/*
 * Builds the Glean metric objects for this package's telemetry categories, pairing each category
 * and name with a metric type. metricData fills in the shared CommonMetricData, with the metrics
 * ping as its default. eventMetric wraps that data as an EventMetricType with its extra keys.
 * Functions ending in Init build a new metric object on every call. The top-level values are built
 * once, when the file's class is initialized, and every caller shares them.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.BooleanMetric
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.QuantityMetric
import mozilla.telemetry.glean.internal.StringListMetric
import mozilla.telemetry.glean.internal.StringMetric
import mozilla.telemetry.glean.internal.TextMetric
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.internal.UrlMetric
import mozilla.telemetry.glean.private_.DatetimeMetricType
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras
import mozilla.telemetry.glean.private_.TimingDistributionMetricType
import mozilla.telemetry.glean.private_.UuidMetricType

/*
 * The metrics that the objects of this package build through an xxxInit() function or a
 * top-level value. Each is filed under its object's category and its property's name (both in
 * snake_case); events go in the "events" ping with the extra keys that their Extra class records,
 * the others in the "metrics" ping (FirstSession's also in "first-session"), all with PING
 * lifetime, and times in milliseconds, as the metrics written in the objects are.
 */

private fun metricData(category: String, name: String, pings: List<String> = listOf("metrics")) =
    CommonMetricData(
        category = category,
        name = name,
        sendInPings = pings,
        lifetime = Lifetime.PING,
        disabled = false,
    )

/**
 * T is the extra type the event records. extraKeys keeps the order given, and events typed with
 * NoExtras pass no keys, giving an empty list.
 */
private fun <T : EventExtras> eventMetric(category: String, name: String, vararg extraKeys: String) =
    EventMetricType<T>(metricData(category, name, listOf("events")), extraKeys.toList())

/**
 * Every FirstSession metric passes this list, overriding metricData's default, so each one goes
 * out in both pings.
 */
private val firstSessionPings = listOf("first-session", "metrics")

// CreditCards
internal fun deletedInit() = CounterMetric(metricData("credit_cards", "deleted"))
/**
 * Like deletedInit, this builds a counter. Calling it twice yields two CounterMetric objects with
 * the same category and name.
 */
internal fun savedInit() = CounterMetric(metricData("credit_cards", "saved"))
/**
 * The autofill prompt events carry no extras, so each call builds an event whose key list is
 * empty.
 */
internal fun autofillPromptExpandedInit() =
    eventMetric<NoExtras>("credit_cards", "autofill_prompt_expanded")
internal fun autofillPromptDismissedInit() =
    eventMetric<NoExtras>("credit_cards", "autofill_prompt_dismissed")
internal fun autofillPromptShownInit() =
    eventMetric<NoExtras>("credit_cards", "autofill_prompt_shown")
internal fun autofilledInit() = eventMetric<NoExtras>("credit_cards", "autofilled")
internal fun modifiedInit() = eventMetric<NoExtras>("credit_cards", "modified")
internal fun managementAddTappedInit() =
    eventMetric<NoExtras>("credit_cards", "management_add_tapped")
internal fun managementCardTappedInit() =
    eventMetric<NoExtras>("credit_cards", "management_card_tapped")
internal fun savePromptShownInit() = eventMetric<NoExtras>("credit_cards", "save_prompt_shown")
/**
 * The save prompt's create and update events differ only in name, so they are counted apart.
 */
internal fun savePromptCreateInit() = eventMetric<NoExtras>("credit_cards", "save_prompt_create")
internal fun savePromptUpdateInit() = eventMetric<NoExtras>("credit_cards", "save_prompt_update")
internal fun formDetectedInit() = eventMetric<NoExtras>("credit_cards", "form_detected")

// CustomizeHome
internal fun openingScreenInit() = StringMetric(metricData("customize_home", "opening_screen"))
/**
 * The home-screen flags here are BooleanMetric, while opening_screen above is the only string in
 * this category.
 */
internal fun jumpBackInInit() = BooleanMetric(metricData("customize_home", "jump_back_in"))
internal fun recentlySavedInit() = BooleanMetric(metricData("customize_home", "recently_saved"))
internal fun recentlyVisitedInit() = BooleanMetric(metricData("customize_home", "recently_visited"))
internal fun pocketInit() = BooleanMetric(metricData("customize_home", "pocket"))
internal fun contileInit() = BooleanMetric(metricData("customize_home", "contile"))
internal fun mostVisitedSitesInit() =
    BooleanMetric(metricData("customize_home", "most_visited_sites"))
internal fun sponsoredPocketInit() = BooleanMetric(metricData("customize_home", "sponsored_pocket"))
/**
 * The only customize_home event, with two extra keys, enabled and preference_key.
 */
internal fun preferenceToggledInit() =
    eventMetric<CustomizeHome.PreferenceToggledExtra>("customize_home", "preference_toggled", "enabled", "preference_key")

// EngineTab
internal fun tabKilledInit() =
    eventMetric<EngineTab.TabKilledExtra>("engine_tab", "tab_killed", "app_foreground", "foreground_tab", "had_form_data")

// ErrorPage
internal fun visitedErrorInit() =
    eventMetric<ErrorPage.VisitedErrorExtra>("error_page", "visited_error", "error_type")

// FirstSession
internal fun timestampInit() =
    DatetimeMetricType(metricData("first_session", "timestamp", firstSessionPings), TimeUnit.MILLISECOND)
/**
 * The attribution strings campaign, network, adgroup and creative are plain StringMetric values
 * sent in both pings.
 */
internal fun campaignInit() =
    StringMetric(metricData("first_session", "campaign", firstSessionPings))
internal fun networkInit() = StringMetric(metricData("first_session", "network", firstSessionPings))
internal fun adgroupInit() = StringMetric(metricData("first_session", "adgroup", firstSessionPings))
internal fun creativeInit() =
    StringMetric(metricData("first_session", "creative", firstSessionPings))
/**
 * The only timing distribution in this file, measured in milliseconds.
 */
internal fun adjustAttributionTimeInit() =
    TimingDistributionMetricType(metricData("first_session", "adjust_attribution_time", firstSessionPings), TimeUnit.MILLISECOND)
/**
 * Like the attribution strings, this goes to both pings through firstSessionPings.
 */
internal fun distributionIdInit() =
    StringMetric(metricData("first_session", "distribution_id", firstSessionPings))

// Pocket
internal fun homeRecsCategoryClickedInit() =
    eventMetric<Pocket.HomeRecsCategoryClickedExtra>("pocket", "home_recs_category_clicked", "category_name", "new_state", "selected_total")
internal fun homeRecsDiscoverClickedInit() =
    eventMetric<NoExtras>("pocket", "home_recs_discover_clicked")
internal fun homeRecsLearnMoreClickedInit() =
    eventMetric<NoExtras>("pocket", "home_recs_learn_more_clicked")
internal fun homeRecsShownInit() = eventMetric<NoExtras>("pocket", "home_recs_shown")
/**
 * The spoc clicked and spoc shown events share the three keys position, spoc_id and times_shown.
 */
internal fun homeRecsSpocClickedInit() =
    eventMetric<Pocket.HomeRecsSpocClickedExtra>("pocket", "home_recs_spoc_clicked", "position", "spoc_id", "times_shown")
internal fun homeRecsSpocShownInit() =
    eventMetric<Pocket.HomeRecsSpocShownExtra>("pocket", "home_recs_spoc_shown", "position", "spoc_id", "times_shown")
/**
 * The story click event lists only position and times_shown, with no spoc_id.
 */
internal fun homeRecsStoryClickedInit() =
    eventMetric<Pocket.HomeRecsStoryClickedExtra>("pocket", "home_recs_story_clicked", "position", "times_shown")
internal fun pocketTopSiteClickedInit() = eventMetric<NoExtras>("pocket", "pocket_top_site_clicked")
internal fun pocketTopSiteRemovedInit() = eventMetric<NoExtras>("pocket", "pocket_top_site_removed")
/**
 * The only TextMetric in this file. Every other text-valued metric here is a StringMetric.
 */
internal fun spocShimInit() = TextMetric(metricData("pocket", "spoc_shim"))

// Preferences
internal fun accessibilityServicesInit() =
    StringListMetric(metricData("preferences", "accessibility_services"))
/**
 * The preference flags are BooleanMetric. accessibility_services above and sync_items below are
 * StringListMetric.
 */
internal fun bookmarksSuggestionInit() =
    BooleanMetric(metricData("preferences", "bookmarks_suggestion"))
internal fun browsingHistorySuggestionInit() =
    BooleanMetric(metricData("preferences", "browsing_history_suggestion"))
internal fun clipboardSuggestionsEnabledInit() =
    BooleanMetric(metricData("preferences", "clipboard_suggestions_enabled"))
/**
 * enhanced_tracking_protection and etp_custom_cookies_selection are StringMetric, although most
 * neighbouring preferences are booleans.
 */
internal fun enhancedTrackingProtectionInit() =
    StringMetric(metricData("preferences", "enhanced_tracking_protection"))
internal fun etpCustomCookiesSelectionInit() =
    StringMetric(metricData("preferences", "etp_custom_cookies_selection"))
internal fun inactiveTabsEnabledInit() =
    BooleanMetric(metricData("preferences", "inactive_tabs_enabled"))
internal fun openLinksInAppEnabledInit() =
    StringMetric(metricData("preferences", "open_links_in_app_enabled"))
internal fun remoteDebuggingEnabledInit() =
    BooleanMetric(metricData("preferences", "remote_debugging_enabled"))
internal fun searchShortcutsEnabledInit() =
    BooleanMetric(metricData("preferences", "search_shortcuts_enabled"))
internal fun searchSuggestionsEnabledInit() =
    BooleanMetric(metricData("preferences", "search_suggestions_enabled"))
internal fun signedInSyncInit() = BooleanMetric(metricData("preferences", "signed_in_sync"))
internal fun studiesEnabledInit() = BooleanMetric(metricData("preferences", "studies_enabled"))
/**
 * The one event among the preferences metrics, so it goes to the events ping instead of metrics.
 */
internal fun studiesPreferenceEnabledInit() =
    eventMetric<NoExtras>("preferences", "studies_preference_enabled")
internal fun syncItemsInit() = StringListMetric(metricData("preferences", "sync_items"))
internal fun telemetryEnabledInit() = BooleanMetric(metricData("preferences", "telemetry_enabled"))
internal fun toolbarPositionSettingInit() =
    StringMetric(metricData("preferences", "toolbar_position_setting"))
internal fun userThemeInit() = StringMetric(metricData("preferences", "user_theme"))
internal fun voiceSearchEnabledInit() =
    BooleanMetric(metricData("preferences", "voice_search_enabled"))

// PrivateBrowsingShortcutCfr
internal fun addShortcutInit() =
    eventMetric<NoExtras>("private_browsing_shortcut_cfr", "add_shortcut")
/**
 * Both private_browsing_shortcut_cfr events carry no extras.
 */
internal fun cancelInit() = eventMetric<NoExtras>("private_browsing_shortcut_cfr", "cancel")

// SyncAccount
internal val SyncAccountOpened = eventMetric<NoExtras>("sync_account", "opened")
/**
 * These are top-level values rather than Init functions, so each event object is built once and
 * shared.
 */
internal val SyncAccountSendTab = eventMetric<NoExtras>("sync_account", "send_tab")
internal val SyncAccountSignInToSendTab =
    eventMetric<NoExtras>("sync_account", "sign_in_to_send_tab")
internal val SyncAccountSyncNow = eventMetric<NoExtras>("sync_account", "sync_now")

// SyncAuth
internal val SyncAuthClosed = eventMetric<NoExtras>("sync_auth", "closed")
/**
 * The sync_auth category has eleven events, all without extras and all built once at file
 * initialization.
 */
internal val SyncAuthOpened = eventMetric<NoExtras>("sync_auth", "opened")
internal val SyncAuthOtherExternal = eventMetric<NoExtras>("sync_auth", "other_external")
internal val SyncAuthPaired = eventMetric<NoExtras>("sync_auth", "paired")
internal val SyncAuthRecovered = eventMetric<NoExtras>("sync_auth", "recovered")
internal val SyncAuthScanPairing = eventMetric<NoExtras>("sync_auth", "scan_pairing")
internal val SyncAuthSignIn = eventMetric<NoExtras>("sync_auth", "sign_in")
internal val SyncAuthSignOut = eventMetric<NoExtras>("sync_auth", "sign_out")
internal val SyncAuthSignUp = eventMetric<NoExtras>("sync_auth", "sign_up")
internal val SyncAuthUseEmail = eventMetric<NoExtras>("sync_auth", "use_email")
internal val SyncAuthUseEmailProblem = eventMetric<NoExtras>("sync_auth", "use_email_problem")

// SyncedTabs
internal val SyncedTabsSyncedTabsSuggestionClicked =
    eventMetric<NoExtras>("synced_tabs", "synced_tabs_suggestion_clicked")

// Tab
internal val TabMediaPause = eventMetric<NoExtras>("tab", "media_pause")
/**
 * Media play and pause are separate events in the tab category.
 */
internal val TabMediaPlay = eventMetric<NoExtras>("tab", "media_play")

// Tabs
internal val TabsSettingOpened = eventMetric<NoExtras>("tabs", "setting_opened")

// ToolbarSettings
internal val ToolbarSettingsChangedPosition =
    eventMetric<ToolbarSettings.ChangedPositionExtra>("toolbar_settings", "changed_position", "position")

// TopSites
internal fun removeInit() = eventMetric<NoExtras>("top_sites", "remove")
/**
 * The open events for top sites differ only by name and carry no extras.
 */
internal fun openInPrivateTabInit() = eventMetric<NoExtras>("top_sites", "open_in_private_tab")
internal fun openInNewTabInit() = eventMetric<NoExtras>("top_sites", "open_in_new_tab")
internal fun openFrecencyInit() = eventMetric<NoExtras>("top_sites", "open_frecency")
internal fun openPinnedInit() = eventMetric<NoExtras>("top_sites", "open_pinned")
internal fun openDefaultInit() = eventMetric<NoExtras>("top_sites", "open_default")
/**
 * Records a single extra key, type.
 */
internal fun longPressInit() =
    eventMetric<TopSites.LongPressExtra>("top_sites", "long_press", "type")
/**
 * QuantityMetric holds an integer, so the tile id is recorded as a number rather than a string.
 */
internal fun contileTileIdInit() = QuantityMetric(metricData("top_sites", "contile_tile_id"))
internal fun contileAdvertiserInit() = StringMetric(metricData("top_sites", "contile_advertiser"))
/**
 * A UrlMetric, the only one in this file.
 */
internal fun contileReportingUrlInit() = UrlMetric(metricData("top_sites", "contile_reporting_url"))
/**
 * A UuidMetricType in the metrics ping, the only UUID metric here.
 */
internal fun contextIdInit() = UuidMetricType(metricData("top_sites", "context_id"))
/**
 * Click and impression events share the keys position and source.
 */
internal fun contileClickInit() =
    eventMetric<TopSites.ContileClickExtra>("top_sites", "contile_click", "position", "source")
internal fun contileImpressionInit() =
    eventMetric<TopSites.ContileImpressionExtra>("top_sites", "contile_impression", "position", "source")
internal fun openContileTopSiteInit() = eventMetric<NoExtras>("top_sites", "open_contile_top_site")
/**
 * Records one extra key, page.
 */
internal fun swipeCarouselInit() =
    eventMetric<TopSites.SwipeCarouselExtra>("top_sites", "swipe_carousel", "page")
internal fun openContileInPrivateTabInit() =
    eventMetric<NoExtras>("top_sites", "open_contile_in_private_tab")
internal fun openBaiduSearchAttributionInit() =
    eventMetric<NoExtras>("top_sites", "open_baidu_search_attribution")
internal fun openGoogleSearchAttributionInit() =
    eventMetric<NoExtras>("top_sites", "open_google_search_attribution")
/**
 * The sponsors-and-privacy and settings events carry no extras.
 */
internal fun contileSponsorsAndPrivacyInit() =
    eventMetric<NoExtras>("top_sites", "contile_sponsors_and_privacy")
internal fun contileSettingsInit() = eventMetric<NoExtras>("top_sites", "contile_settings")
internal fun baiduTopSiteRemovedInit() =
    eventMetric<NoExtras>("top_sites", "baidu_top_site_removed")
internal fun googleTopSiteRemovedInit() =
    eventMetric<NoExtras>("top_sites", "google_top_site_removed")

// TrackingProtection
internal fun tcpCfrExplicitDismissalInit() =
    eventMetric<NoExtras>("tracking_protection", "tcp_cfr_explicit_dismissal")
internal fun tcpCfrShownInit() = eventMetric<NoExtras>("tracking_protection", "tcp_cfr_shown")
/**
 * The only tracking_protection event with an extra key, etp_setting. The rest pass none.
 */
internal fun etpSettingChangedInit() =
    eventMetric<TrackingProtection.EtpSettingChangedExtra>("tracking_protection", "etp_setting_changed", "etp_setting")
internal fun etpSettingsInit() = eventMetric<NoExtras>("tracking_protection", "etp_settings")
internal fun etpTrackerListInit() = eventMetric<NoExtras>("tracking_protection", "etp_tracker_list")
internal fun exceptionAddedInit() = eventMetric<NoExtras>("tracking_protection", "exception_added")
internal fun panelSettingsInit() = eventMetric<NoExtras>("tracking_protection", "panel_settings")
internal fun tcpSumoLinkClickedInit() =
    eventMetric<NoExtras>("tracking_protection", "tcp_sumo_link_clicked")
internal fun tcpCfrImplicitDismissalInit() =
    eventMetric<NoExtras>("tracking_protection", "tcp_cfr_implicit_dismissal")
/**
 * Like the other tracking_protection events, this goes to the events ping with an empty key list.
 */
internal fun etpShieldInit() = eventMetric<NoExtras>("tracking_protection", "etp_shield")

// UnifiedSearch
internal fun searchMenuTappedInit() = eventMetric<NoExtras>("unified_search", "search_menu_tapped")
/**
 * Records the chosen engine under the single extra key engine.
 */
internal fun engineSelectedInit() =
    eventMetric<UnifiedSearch.EngineSelectedExtra>("unified_search", "engine_selected", "engine")

// VoiceSearch
internal fun tappedInit() = eventMetric<NoExtras>("voice_search", "tapped")
