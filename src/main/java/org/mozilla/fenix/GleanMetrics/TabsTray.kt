/*
 * Declares the tabs tray's Glean telemetry metrics: events, two plain counters and one labeled
 * counter, all in category "tabs_tray", sent in the "metrics" ping with ping lifetime and not
 * disabled. Each metric sits in a private Kotlin `lazy` delegate and is built on the first read of
 * its accessor; later reads return that same instance. Kotlin's default `lazy` is synchronized, so
 * concurrent first reads still create a single instance. Events that carry extras are typed with a
 * nested data class whose toExtraRecord turns its non-null fields into the string map Glean
 * records, keyed by the names listed in the event's allowedExtraKeys. Nothing here records a value
 * itself: callers fetch a metric through its accessor and record on it.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.LabeledMetricType
import mozilla.telemetry.glean.private_.NoExtras

/**
 * Tabs Tray metrics.
 */
object TabsTray {
    // Counter used as the sub-metric for every label of [accessPoint].
    internal val accessPointLabel: CounterMetric = CounterMetric(
        CommonMetricData(
            category = "tabs_tray",
            name = "access_point",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * Builds the labeled counter on first use. It reads accessPointLabel, which is a plain
     * property declared earlier in this object and so already initialized when the block runs. Its
     * category, name, lifetime and ping list repeat those of accessPointLabel, so the labeled
     * metric and its sub-metric template describe the same data; a change to one should be
     * mirrored in the other.
     */
    private val accessPointDelegate = lazy {
        // The generic argument must match the type of subMetric, because each label a caller picks
        // resolves to a CounterMetric derived from accessPointLabel.
        LabeledMetricType<CounterMetric>(
            disabled = false,
            category = "tabs_tray",
            lifetime = Lifetime.PING,
            name = "access_point",
            sendInPings = listOf("metrics"),
            subMetric = accessPointLabel
        )
    }
    /**
     * Unlike the other metrics, this is exposed as a property delegated with `by`, not as a
     * function. The first read anywhere runs the lazy block above, and callers then choose a label
     * on the result to reach the counter to increment.
     */
    val accessPoint: LabeledMetricType<CounterMetric> by accessPointDelegate

    /**
     * Event with no extras. The name string is the metric identifier sent in the ping, so it is
     * kept exactly as written; editing its spelling would report under a different metric.
     */
    private val autoCloseDimissedDelegate = lazy {
        // NoExtras together with an empty allowedExtraKeys means this event is recorded with
        // nothing attached.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "auto_close_dimissed",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    /**
     * Reading `.value` constructs the event on the first call and returns the cached instance on
     * each call after that.
     */
    fun autoCloseDimissed(): EventMetricType<NoExtras> {
        return autoCloseDimissedDelegate.value
    }

    private val autoCloseSeenDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "auto_close_seen",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun autoCloseSeen(): EventMetricType<NoExtras> {
        return autoCloseSeenDelegate.value
    }

    private val autoCloseTurnOnClickedDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "auto_close_turn_on_clicked",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun autoCloseTurnOnClicked(): EventMetricType<NoExtras> {
        return autoCloseTurnOnClickedDelegate.value
    }

    /**
     * Event whose single allowed extra key "tab_count" is the same key that
     * BookmarkSelectedTabsExtra writes in toExtraRecord. If either string changes without the
     * other, the extra no longer matches a declared key.
     */
    private val bookmarkSelectedTabsDelegate = lazy {
        EventMetricType<BookmarkSelectedTabsExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "bookmark_selected_tabs",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = listOf("tab_count")
        )
    }
    /**
     * Returns the event typed with BookmarkSelectedTabsExtra, so callers can only pass that class
     * as its extras.
     */
    fun bookmarkSelectedTabs(): EventMetricType<BookmarkSelectedTabsExtra> {
        return bookmarkSelectedTabsDelegate.value
    }

    private val closeAllInactiveTabsDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "close_all_inactive_tabs",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun closeAllInactiveTabs(): EventMetricType<NoExtras> {
        return closeAllInactiveTabsDelegate.value
    }

    private val closeAllTabsDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "close_all_tabs",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun closeAllTabs(): EventMetricType<NoExtras> {
        return closeAllTabsDelegate.value
    }

    /**
     * A counter, not an event: it keeps only a running total for the current ping, with no extras
     * and no per-occurrence record.
     */
    private val closeInactiveTabDelegate = lazy {
        CounterMetric(
            CommonMetricData(
                category = "tabs_tray",
                name = "close_inactive_tab",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * Same lazy pattern as the events: the counter is created on the first call and shared
     * afterwards.
     */
    fun closeInactiveTab(): CounterMetric {
        return closeInactiveTabDelegate.value
    }

    /**
     * Takes the same "tab_count" extra as bookmarkSelectedTabs, through its own
     * CloseSelectedTabsExtra class.
     */
    private val closeSelectedTabsDelegate = lazy {
        EventMetricType<CloseSelectedTabsExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "close_selected_tabs",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = listOf("tab_count")
        )
    }
    fun closeSelectedTabs(): EventMetricType<CloseSelectedTabsExtra> {
        return closeSelectedTabsDelegate.value
    }

    private val closedDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "closed",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun closed(): EventMetricType<NoExtras> {
        return closedDelegate.value
    }

    /**
     * The single allowed key "source" is filled by ClosedExistingTabExtra with the caller's string
     * unchanged.
     */
    private val closedExistingTabDelegate = lazy {
        EventMetricType<ClosedExistingTabExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "closed_existing_tab",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = listOf("source")
        )
    }
    fun closedExistingTab(): EventMetricType<ClosedExistingTabExtra> {
        return closedExistingTabDelegate.value
    }

    /**
     * Allowed key "tab_selected" carries a Boolean that EnterMultiselectModeExtra writes as the
     * text "true" or "false".
     */
    private val enterMultiselectModeDelegate = lazy {
        EventMetricType<EnterMultiselectModeExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "enter_multiselect_mode",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = listOf("tab_selected")
        )
    }
    fun enterMultiselectMode(): EventMetricType<EnterMultiselectModeExtra> {
        return enterMultiselectModeDelegate.value
    }

    /**
     * Allowed key "inactive_tabs_count" holds the count supplied through HasInactiveTabsExtra,
     * written in decimal.
     */
    private val hasInactiveTabsDelegate = lazy {
        EventMetricType<HasInactiveTabsExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "has_inactive_tabs",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = listOf("inactive_tabs_count")
        )
    }
    fun hasInactiveTabs(): EventMetricType<HasInactiveTabsExtra> {
        return hasInactiveTabsDelegate.value
    }

    private val inactiveTabsCfrDismissedDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "inactive_tabs_cfr_dismissed",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun inactiveTabsCfrDismissed(): EventMetricType<NoExtras> {
        return inactiveTabsCfrDismissedDelegate.value
    }

    private val inactiveTabsCfrSettingsDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "inactive_tabs_cfr_settings",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun inactiveTabsCfrSettings(): EventMetricType<NoExtras> {
        return inactiveTabsCfrSettingsDelegate.value
    }

    /**
     * Like the other inactive-tabs CFR events, this one is a separate NoExtras event, so each
     * outcome is reported under its own name, not through an extra.
     */
    private val inactiveTabsCfrVisibleDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "inactive_tabs_cfr_visible",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun inactiveTabsCfrVisible(): EventMetricType<NoExtras> {
        return inactiveTabsCfrVisibleDelegate.value
    }

    private val inactiveTabsCollapsedDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "inactive_tabs_collapsed",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun inactiveTabsCollapsed(): EventMetricType<NoExtras> {
        return inactiveTabsCollapsedDelegate.value
    }

    private val inactiveTabsExpandedDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "inactive_tabs_expanded",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun inactiveTabsExpanded(): EventMetricType<NoExtras> {
        return inactiveTabsExpandedDelegate.value
    }

    private val menuOpenedDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "menu_opened",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun menuOpened(): EventMetricType<NoExtras> {
        return menuOpenedDelegate.value
    }

    private val newPrivateTabTappedDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "new_private_tab_tapped",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun newPrivateTabTapped(): EventMetricType<NoExtras> {
        return newPrivateTabTappedDelegate.value
    }

    private val newTabTappedDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "new_tab_tapped",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun newTabTapped(): EventMetricType<NoExtras> {
        return newTabTappedDelegate.value
    }

    private val normalModeTappedDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "normal_mode_tapped",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun normalModeTapped(): EventMetricType<NoExtras> {
        return normalModeTappedDelegate.value
    }

    /**
     * Second plain counter in this object, built like closeInactiveTab with no extras and the same
     * ping and lifetime.
     */
    private val openInactiveTabDelegate = lazy {
        CounterMetric(
            CommonMetricData(
                category = "tabs_tray",
                name = "open_inactive_tab",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    fun openInactiveTab(): CounterMetric {
        return openInactiveTabDelegate.value
    }

    private val openedDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "opened",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun opened(): EventMetricType<NoExtras> {
        return openedDelegate.value
    }

    /**
     * Mirrors closedExistingTab: the same "source" key, supplied through OpenedExistingTabExtra.
     */
    private val openedExistingTabDelegate = lazy {
        EventMetricType<OpenedExistingTabExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "opened_existing_tab",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = listOf("source")
        )
    }
    fun openedExistingTab(): EventMetricType<OpenedExistingTabExtra> {
        return openedExistingTabDelegate.value
    }

    private val privateModeTappedDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "private_mode_tapped",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun privateModeTapped(): EventMetricType<NoExtras> {
        return privateModeTappedDelegate.value
    }

    private val saveToCollectionDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "save_to_collection",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun saveToCollection(): EventMetricType<NoExtras> {
        return saveToCollectionDelegate.value
    }

    /**
     * Uses the "tab_count" key, written by SelectedTabsToCollectionExtra.
     */
    private val selectedTabsToCollectionDelegate = lazy {
        EventMetricType<SelectedTabsToCollectionExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "selected_tabs_to_collection",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = listOf("tab_count")
        )
    }
    fun selectedTabsToCollection(): EventMetricType<SelectedTabsToCollectionExtra> {
        return selectedTabsToCollectionDelegate.value
    }

    private val shareAllTabsDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "share_all_tabs",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun shareAllTabs(): EventMetricType<NoExtras> {
        return shareAllTabsDelegate.value
    }

    /**
     * Uses the "tab_count" key, written by ShareSelectedTabsExtra.
     */
    private val shareSelectedTabsDelegate = lazy {
        EventMetricType<ShareSelectedTabsExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "share_selected_tabs",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = listOf("tab_count")
        )
    }
    fun shareSelectedTabs(): EventMetricType<ShareSelectedTabsExtra> {
        return shareSelectedTabsDelegate.value
    }

    /**
     * Last metric accessor in the object; the nested classes below only shape extras for the
     * events above.
     */
    private val syncedModeTappedDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "synced_mode_tapped",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
    fun syncedModeTapped(): EventMetricType<NoExtras> {
        return syncedModeTappedDelegate.value
    }

    /**
     * Extras for bookmarkSelectedTabs. The field defaults to null, so BookmarkSelectedTabsExtra()
     * is valid and records the event with no extras.
     */
    data class BookmarkSelectedTabsExtra(
        val tabCount: Int? = null
    ) : EventExtras {
        /**
         * Builds a fresh map on each call, holding only fields that are set. For example, tabCount
         * = 3 gives {"tab_count" to "3"}, and tabCount = null gives an empty map.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // The safe call skips null, so a missing count is left out of the map instead of being
            // written as the text "null".
            this.tabCount?.let { map["tab_count"] = it.toString() }
            return map
        }
    }

    data class CloseSelectedTabsExtra(
        val tabCount: Int? = null
    ) : EventExtras {
        /**
         * Same mapping as BookmarkSelectedTabsExtra: tabCount = 5 yields {"tab_count" to "5"}.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.tabCount?.let { map["tab_count"] = it.toString() }
            return map
        }
    }

    data class ClosedExistingTabExtra(
        val source: String? = null
    ) : EventExtras {
        /**
         * The key "source" matches the allowedExtraKeys of closedExistingTab.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // The String is stored as given with no conversion, so an empty string is still added
            // under "source"; only null is left out.
            this.source?.let { map["source"] = it }
            return map
        }
    }

    data class EnterMultiselectModeExtra(
        val tabSelected: Boolean? = null
    ) : EventExtras {
        /**
         * Boolean to string: tabSelected = false yields {"tab_selected" to "false"}, which is
         * still an entry, unlike null.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.tabSelected?.let { map["tab_selected"] = it.toString() }
            return map
        }
    }

    data class HasInactiveTabsExtra(
        val inactiveTabsCount: Int? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // inactiveTabsCount = 12 yields {"inactive_tabs_count" to "12"}; a negative Int would
            // be written with its minus sign, since nothing here checks the range.
            this.inactiveTabsCount?.let { map["inactive_tabs_count"] = it.toString() }
            return map
        }
    }

    data class OpenedExistingTabExtra(
        val source: String? = null
    ) : EventExtras {
        /**
         * Same shape as ClosedExistingTabExtra, read by openedExistingTab under the key "source".
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.source?.let { map["source"] = it }
            return map
        }
    }

    data class SelectedTabsToCollectionExtra(
        val tabCount: Int? = null
    ) : EventExtras {
        /**
         * tabCount = 2 yields {"tab_count" to "2"}; null yields an empty map, so the event is
         * recorded with no count.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.tabCount?.let { map["tab_count"] = it.toString() }
            return map
        }
    }

    data class ShareSelectedTabsExtra(
        val tabCount: Int? = null
    ) : EventExtras {
        /**
         * Extras for shareSelectedTabs, built the same way as the other tab_count classes: one
         * optional Int written in decimal under "tab_count".
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.tabCount?.let { map["tab_count"] = it.toString() }
            return map
        }
    }
}
