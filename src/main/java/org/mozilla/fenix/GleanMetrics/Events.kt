/*
 * Defines Glean telemetry metrics in the "events" category. Each one is built on first access and
 * sent in the "events" ping with ping lifetime. Most event metrics pair with a data class whose
 * toExtraRecord turns its non-null fields into a string map, keyed by the same names listed in
 * that metric's key list. Metrics without extras use NoExtras, and one boolean and one counter
 * metric sit beside the events. The metrics share no state beyond the singleton that holds them.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.BooleanMetric
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

/**
 * As a singleton object, each metric exists at most once per process. Kotlin's default lazy
 * delegate is synchronized, so concurrent first reads still construct a single instance.
 */
object Events {


    /**
     * Extras for appOpened. The source is optional, and a null source is left out of the record
     * rather than sent as an empty value.
     */
    data class AppOpenedExtra(
        val source: String? = null
    ) : EventExtras {
        /**
         * Builds a fresh mutable map on each call and adds a key only for a non-null field.
         * AppOpenedExtra() yields an empty map, and AppOpenedExtra("x") yields {source=x}.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (source != null) {
                // The key "source" matches the entry in appOpened's key list below. Smart casting
                // lets the nullable val be stored as a String after the null check.
                map["source"] = source
            }
            return map
        }
    }
    /**
     * JvmName keeps the Java getter as appOpened() instead of getAppOpened(), so Java callers use
     * the same name as Kotlin callers.
     */
    @get:JvmName("appOpened")
    val appOpened: EventMetricType<AppOpenedExtra> by lazy {
        // CommonMetricData fixes where the data goes and how long it lives. The "events" ping
        // carries it, Lifetime.PING clears it once that ping is sent, and disabled = false lets
        // recording happen. The trailing list names the extra keys this event accepts.
        EventMetricType<AppOpenedExtra>(
            CommonMetricData(
                category = "events",
                name = "app_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * Extras for browserMenuAction, holding the chosen menu item. A null item produces no key.
     */
    data class BrowserMenuActionExtra(
        val item: String? = null
    ) : EventExtras {
        /**
         * Only non-null fields become entries, so BrowserMenuActionExtra(item = "share") maps to
         * {item=share}.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (item != null) {
                map["item"] = item
            }
            return map
        }
    }
    /**
     * Event with one "item" extra. The key list here and the map key in toExtraRecord above name
     * the same string.
     */
    @get:JvmName("browserMenuAction")
    val browserMenuAction: EventMetricType<BrowserMenuActionExtra> by lazy {
        EventMetricType<BrowserMenuActionExtra>(
            CommonMetricData(
                category = "events",
                name = "browser_menu_action",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf(
                "item"
            )
        )
    }

    /**
     * NoExtras and an empty key list mean this event records only that it happened, with no extra
     * data.
     */
    @get:JvmName("browserToolbarHomeTapped")
    val browserToolbarHomeTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "browser_toolbar_home_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }

    /**
     * An event without extras, recorded with no payload beyond the event itself.
     */
    @get:JvmName("copyUrlTapped")
    val copyUrlTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "copy_url_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }

    /**
     * An event without extras. Like the others, it is constructed only when first read through
     * this getter.
     */
    @get:JvmName("defaultBrowserChanged")
    val defaultBrowserChanged: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "default_browser_changed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }

    /**
     * Extras for defaultEngineSelected. The engine is optional and is omitted when null.
     */
    data class DefaultEngineSelectedExtra(
        val engine: String? = null
    ) : EventExtras {
        /**
         * Produces {engine=<value>} or an empty map. The map key matches the single entry in the
         * metric's key list.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (engine != null) {
                map["engine"] = engine
            }
            return map
        }
    }
    /**
     * Event that carries the chosen engine as its one allowed extra.
     */
    @get:JvmName("defaultEngineSelected")
    val defaultEngineSelected: EventMetricType<DefaultEngineSelectedExtra> by lazy {
        EventMetricType<DefaultEngineSelectedExtra>(
            CommonMetricData(
                category = "events",
                name = "default_engine_selected",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf(
                "engine"
            )
        )
    }

    /**
     * Unlike most extras here, this field is a nullable Boolean, so it has three states: true,
     * false, or null (not recorded).
     */
    data class EnteredUrlExtra(
        val autocomplete: Boolean? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (autocomplete != null) {
                // Extra values are strings, so the Boolean is converted with toString: true
                // becomes the text "true" and false becomes "false". A null value adds nothing.
                map["autocomplete"] = autocomplete.toString()
            }
            return map
        }
    }
    /**
     * Event whose only allowed extra is "autocomplete".
     */
    @get:JvmName("enteredUrl")
    val enteredUrl: EventMetricType<EnteredUrlExtra> by lazy {
        EventMetricType<EnteredUrlExtra>(
            CommonMetricData(
                category = "events",
                name = "entered_url",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf(
                "autocomplete"
            )
        )
    }

    /**
     * An event without extras, sent in the same "events" ping as the rest.
     */
    @get:JvmName("formDataFailure")
    val formDataFailure: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "form_data_failure",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }

    /**
     * BooleanMetric holds a single true/false value rather than a series of occurrences. With ping
     * lifetime, the stored value is cleared after the "events" ping is sent, so it must be set
     * again to appear in the next ping.
     */
    @get:JvmName("marketingNotificationAllowed")
    val marketingNotificationAllowed: BooleanMetric by lazy {
        BooleanMetric(
            CommonMetricData(
                category = "events",
                name = "marketing_notification_allowed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * CounterMetric accumulates a running total. Under Lifetime.PING, the total is cleared after
     * each submitted "events" ping, so the next ping counts from an empty state.
     */
    @get:JvmName("normalAndPrivateUriCount")
    val normalAndPrivateUriCount: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "events",
                name = "normal_and_private_uri_count",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Extras for openedLink. The mode is an optional string and is dropped when null.
     */
    data class OpenedLinkExtra(
        val mode: String? = null
    ) : EventExtras {
        /**
         * Returns {mode=<value>} when mode is set and an empty map otherwise.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (mode != null) {
                map["mode"] = mode
            }
            return map
        }
    }
    /**
     * Event with a single "mode" extra key.
     */
    @get:JvmName("openedLink")
    val openedLink: EventMetricType<OpenedLinkExtra> by lazy {
        EventMetricType<OpenedLinkExtra>(
            CommonMetricData(
                category = "events",
                name = "opened_link",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf(
                "mode"
            )
        )
    }

    /**
     * Extras for performedSearch, with the same single optional source as the other source-based
     * extras.
     */
    data class PerformedSearchExtra(
        val source: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (source != null) {
                map["source"] = source
            }
            return map
        }
    }
    /**
     * Event whose one extra key is "source".
     */
    @get:JvmName("performedSearch")
    val performedSearch: EventMetricType<PerformedSearchExtra> by lazy {
        EventMetricType<PerformedSearchExtra>(
            CommonMetricData(
                category = "events",
                name = "performed_search",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * Two independent optional fields, each added only if set, so the record can hold neither key,
     * one key or both keys.
     */
    data class PreferenceToggledExtra(
        val enabled: Boolean? = null,
        val preferenceKey: String? = null
    ) : EventExtras {
        /**
         * For example, PreferenceToggledExtra(enabled = false, preferenceKey = "k") gives
         * {enabled=false, preference_key=k}. With preferenceKey null, only enabled remains.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (enabled != null) {
                map["enabled"] = enabled.toString()
            }
            if (preferenceKey != null) {
                // The record key is the snake_case "preference_key", while the property is
                // camelCase. The metric's key list uses the snake_case form, so that text is the
                // one to keep in step.
                map["preference_key"] = preferenceKey
            }
            return map
        }
    }
    /**
     * Event allowing both the "enabled" and "preference_key" extras, listed in the same order
     * toExtraRecord adds them.
     */
    @get:JvmName("preferenceToggled")
    val preferenceToggled: EventMetricType<PreferenceToggledExtra> by lazy {
        EventMetricType<PreferenceToggledExtra>(
            CommonMetricData(
                category = "events",
                name = "preference_toggled",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf(
                "enabled",
                "preference_key"
            )
        )
    }

    /**
     * Extras for printCompleted, carrying an optional source.
     */
    data class PrintCompletedExtra(
        val source: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (source != null) {
                map["source"] = source
            }
            return map
        }
    }
    /**
     * Event with one "source" extra key.
     */
    @get:JvmName("printCompleted")
    val printCompleted: EventMetricType<PrintCompletedExtra> by lazy {
        EventMetricType<PrintCompletedExtra>(
            CommonMetricData(
                category = "events",
                name = "print_completed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * Extras for printFailure, with an optional reason and an optional source. Either or both may
     * be absent.
     */
    data class PrintFailureExtra(
        val reason: String? = null,
        val source: String? = null
    ) : EventExtras {
        /**
         * Adds reason before source. PrintFailureExtra(reason = "r") yields only {reason=r}, and
         * PrintFailureExtra() yields an empty map.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (reason != null) {
                map["reason"] = reason
            }
            if (source != null) {
                map["source"] = source
            }
            return map
        }
    }
    /**
     * Event accepting the "reason" and "source" extras, matching the two keys toExtraRecord can
     * emit.
     */
    @get:JvmName("printFailure")
    val printFailure: EventMetricType<PrintFailureExtra> by lazy {
        EventMetricType<PrintFailureExtra>(
            CommonMetricData(
                category = "events",
                name = "print_failure",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf(
                "reason",
                "source"
            )
        )
    }

    /**
     * Extras for printTapped, with an optional source.
     */
    data class PrintTappedExtra(
        val source: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (source != null) {
                map["source"] = source
            }
            return map
        }
    }
    /**
     * Event with one "source" extra key.
     */
    @get:JvmName("printTapped")
    val printTapped: EventMetricType<PrintTappedExtra> by lazy {
        EventMetricType<PrintTappedExtra>(
            CommonMetricData(
                category = "events",
                name = "print_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * An event with no extras and an empty key list.
     */
    @get:JvmName("reEngagementNotifShown")
    val reEngagementNotifShown: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "re_engagement_notif_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }

    /**
     * An event without extras. Its metric object is created only on first use.
     */
    @get:JvmName("reEngagementNotifTapped")
    val reEngagementNotifTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "re_engagement_notif_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }

    /**
     * An event without extras, sent in the "events" ping and cleared after that ping goes out.
     */
    @get:JvmName("recentlyClosedTabsOpened")
    val recentlyClosedTabsOpened: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "recently_closed_tabs_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }

    /**
     * Extras for saveToPdfCompleted. The shape matches the print-completed extras, but it belongs
     * to a separate event.
     */
    data class SaveToPdfCompletedExtra(
        val source: String? = null
    ) : EventExtras {
        /**
         * Returns {source=<value>} when source is set and an empty map when it is null.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (source != null) {
                map["source"] = source
            }
            return map
        }
    }
    @get:JvmName("saveToPdfCompleted")
    val saveToPdfCompleted: EventMetricType<SaveToPdfCompletedExtra> by lazy {
        EventMetricType<SaveToPdfCompletedExtra>(
            CommonMetricData(
                category = "events",
                name = "save_to_pdf_completed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * Extras for saveToPdfFailure. The reason and the source are each included only when non-null.
     */
    data class SaveToPdfFailureExtra(
        val reason: String? = null,
        val source: String? = null
    ) : EventExtras {
        /**
         * For example, SaveToPdfFailureExtra(source = "s") yields {source=s}, with no reason key.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (reason != null) {
                map["reason"] = reason
            }
            if (source != null) {
                map["source"] = source
            }
            return map
        }
    }
    /**
     * Event accepting the "reason" and "source" extras.
     */
    @get:JvmName("saveToPdfFailure")
    val saveToPdfFailure: EventMetricType<SaveToPdfFailureExtra> by lazy {
        EventMetricType<SaveToPdfFailureExtra>(
            CommonMetricData(
                category = "events",
                name = "save_to_pdf_failure",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf(
                "reason",
                "source"
            )
        )
    }

    /**
     * Extras for saveToPdfTapped, with an optional source.
     */
    data class SaveToPdfTappedExtra(
        val source: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (source != null) {
                map["source"] = source
            }
            return map
        }
    }
    /**
     * Event with one "source" extra key.
     */
    @get:JvmName("saveToPdfTapped")
    val saveToPdfTapped: EventMetricType<SaveToPdfTappedExtra> by lazy {
        EventMetricType<SaveToPdfTappedExtra>(
            CommonMetricData(
                category = "events",
                name = "save_to_pdf_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * Extras for searchBarTapped. A null source yields an empty record.
     */
    data class SearchBarTappedExtra(
        val source: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (source != null) {
                map["source"] = source
            }
            return map
        }
    }
    /**
     * Event whose single allowed extra is "source".
     */
    @get:JvmName("searchBarTapped")
    val searchBarTapped: EventMetricType<SearchBarTappedExtra> by lazy {
        EventMetricType<SearchBarTappedExtra>(
            CommonMetricData(
                category = "events",
                name = "search_bar_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * Extras for shareMenuAction, with an optional item.
     */
    data class ShareMenuActionExtra(
        val item: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (item != null) {
                map["item"] = item
            }
            return map
        }
    }
    /**
     * Event with one "item" extra key.
     */
    @get:JvmName("shareMenuAction")
    val shareMenuAction: EventMetricType<ShareMenuActionExtra> by lazy {
        EventMetricType<ShareMenuActionExtra>(
            CommonMetricData(
                category = "events",
                name = "share_menu_action",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf(
                "item"
            )
        )
    }

    /**
     * The property appPackage is emitted under the snake_case key "app_package".
     */
    data class ShareToAppExtra(
        val appPackage: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (appPackage != null) {
                // This key text, not the property name, is what matches the metric's key list.
                map["app_package"] = appPackage
            }
            return map
        }
    }
    /**
     * Event whose single allowed extra key is "app_package".
     */
    @get:JvmName("shareToApp")
    val shareToApp: EventMetricType<ShareToAppExtra> by lazy {
        EventMetricType<ShareToAppExtra>(
            CommonMetricData(
                category = "events",
                name = "share_to_app",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf(
                "app_package"
            )
        )
    }

    /**
     * An event without extras and an empty key list.
     */
    @get:JvmName("syncedTabOpened")
    val syncedTabOpened: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "synced_tab_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }

    /**
     * Extras for tabViewChanged. The field named type is sent under the key "type" and only when
     * non-null.
     */
    data class TabViewChangedExtra(
        val type: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (type != null) {
                map["type"] = type
            }
            return map
        }
    }
    /**
     * Event with one "type" extra key.
     */
    @get:JvmName("tabViewChanged")
    val tabViewChanged: EventMetricType<TabViewChangedExtra> by lazy {
        EventMetricType<TabViewChangedExtra>(
            CommonMetricData(
                category = "events",
                name = "tab_view_changed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf(
                "type"
            )
        )
    }

    /**
     * An event without extras, lazily built like the rest.
     */
    @get:JvmName("toolbarMenuVisible")
    val toolbarMenuVisible: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "toolbar_menu_visible",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }

    /**
     * An event without extras, sent in the "events" ping with ping lifetime.
     */
    @get:JvmName("whatsNewTapped")
    val whatsNewTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "whats_new_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
}
