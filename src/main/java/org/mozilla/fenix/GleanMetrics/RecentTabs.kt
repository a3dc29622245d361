/*
 * Collects the Glean metrics for recent tabs: five events without extras, sent in the events ping,
 * and one boolean sent in the metrics ping. Three of the events have names starting with
 * jump_back_in_cfr, and the other two are recent_tab_opened and show_all_clicked. Every metric is
 * a lazy property created on first access and read through a getter renamed for Java.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.BooleanMetric
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object RecentTabs {
    
    @get:JvmName("jumpBackInCfrCancelled")
    @Suppress("MaxLineLength")
    val jumpBackInCfrCancelled: EventMetricType<NoExtras> by lazy {
        // The cancelled, dismissed and shown events share the recent_tabs category and differ only
        // by name, so each transition needs its own record call.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recent_tabs",
                name = "jump_back_in_cfr_cancelled",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    @get:JvmName("jumpBackInCfrDismissed")
    @Suppress("MaxLineLength")
    val jumpBackInCfrDismissed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recent_tabs",
                name = "jump_back_in_cfr_dismissed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    @get:JvmName("jumpBackInCfrShown")
    @Suppress("MaxLineLength")
    val jumpBackInCfrShown: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recent_tabs",
                name = "jump_back_in_cfr_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    @get:JvmName("recentTabOpened")
    @Suppress("MaxLineLength")
    val recentTabOpened: EventMetricType<NoExtras> by lazy {
        // Each call records a separate entry in the events ping rather than bumping a count.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recent_tabs",
                name = "recent_tab_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    @get:JvmName("sectionVisible")
    @Suppress("MaxLineLength")
    val sectionVisible: BooleanMetric by lazy {
        // This is the only non-event metric in this object: a boolean in the metrics ping, where
        // the last value set before submission is the one reported.
        BooleanMetric(
            CommonMetricData(
                category = "recent_tabs",
                name = "section_visible",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    @get:JvmName("showAllClicked")
    @Suppress("MaxLineLength")
    val showAllClicked: EventMetricType<NoExtras> by lazy {
        // As with the other events here, the empty allowedExtraKeys means record takes NoExtras
        // and attaches no key-value data.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recent_tabs",
                name = "show_all_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    
}
