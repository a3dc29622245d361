/*
 * Declares twelve Glean event metrics for recently closed tabs, all in the recently_closed_tabs
 * category, sent in the events ping and carrying no extra keys. Their names fall into screen-level
 * events (opened, closed, show_full_history), per-tab actions (open_tab, delete_tab), multiselect
 * entry and exit, and five menu_ entries for close, delete, share, and opening in a normal or
 * private tab. Each is a lazy property, so its EventMetricType is constructed on first read and
 * reused afterward.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object RecentlyClosedTabs {
    
    /**
     * The property name closed also appears in ReaderMode. The enclosing objects keep the two
     * apart, and they record into different categories.
     */
    @get:JvmName("closed")
    @Suppress("MaxLineLength")
    val closed: EventMetricType<NoExtras> by lazy {
        // Kotlin's lazy is synchronized by default, so concurrent first reads from different
        // threads still yield a single instance.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "closed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * delete_tab and menu_delete are separate metrics. Which one gets recorded depends entirely on
     * which property the caller uses.
     */
    @get:JvmName("deleteTab")
    @Suppress("MaxLineLength")
    val deleteTab: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "delete_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * Entry and exit are two distinct events rather than one boolean, so each transition must be
     * recorded by its own call.
     */
    @get:JvmName("enterMultiselect")
    @Suppress("MaxLineLength")
    val enterMultiselect: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "enter_multiselect",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    @get:JvmName("exitMultiselect")
    @Suppress("MaxLineLength")
    val exitMultiselect: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "exit_multiselect",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * The five menu_ events share that prefix only in their names. Nothing in their definitions
     * links them together.
     */
    @get:JvmName("menuClose")
    @Suppress("MaxLineLength")
    val menuClose: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "menu_close",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    @get:JvmName("menuDelete")
    @Suppress("MaxLineLength")
    val menuDelete: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "menu_delete",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * Normal and private opening are two separate events. Because allowedExtraKeys is empty, the
     * tab kind cannot be passed as an extra instead.
     */
    @get:JvmName("menuOpenInNormalTab")
    @Suppress("MaxLineLength")
    val menuOpenInNormalTab: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "menu_open_in_normal_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    @get:JvmName("menuOpenInPrivateTab")
    @Suppress("MaxLineLength")
    val menuOpenInPrivateTab: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "menu_open_in_private_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * This event records only that the share entry was chosen. No tab or url is attached, since
     * the event takes NoExtras.
     */
    @get:JvmName("menuShare")
    @Suppress("MaxLineLength")
    val menuShare: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "menu_share",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * open_tab and opened are distinct metric names, so recording one never affects the other.
     */
    @get:JvmName("openTab")
    @Suppress("MaxLineLength")
    val openTab: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "open_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * Its getter is exposed to Java as opened(), the same name ReaderMode.opened uses. Callers
     * tell them apart by the owning object.
     */
    @get:JvmName("opened")
    @Suppress("MaxLineLength")
    val opened: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * Every event defined here uses Lifetime.PING, so recorded entries are dropped from local
     * storage once the events ping carrying them is submitted.
     */
    @get:JvmName("showFullHistory")
    @Suppress("MaxLineLength")
    val showFullHistory: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "show_full_history",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    
}
