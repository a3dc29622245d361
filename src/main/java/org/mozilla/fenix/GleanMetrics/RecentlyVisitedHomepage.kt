/*
 * Defines two Glean event metrics for the recently visited homepage section:
 * history_highlight_opened and search_group_opened. Both are lazy, go to the events ping and take
 * no extras.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object RecentlyVisitedHomepage {
    
    @get:JvmName("historyHighlightOpened")
    @Suppress("MaxLineLength")
    val historyHighlightOpened: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_visited_homepage",
                name = "history_highlight_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    @get:JvmName("searchGroupOpened")
    @Suppress("MaxLineLength")
    val searchGroupOpened: EventMetricType<NoExtras> by lazy {
        // Each record call adds a separate entry to the events ping. The two names share one
        // category, so they sit side by side in the collected data.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_visited_homepage",
                name = "search_group_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    
}
