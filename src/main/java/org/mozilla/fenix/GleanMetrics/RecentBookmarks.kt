/*
 * Groups four Glean metrics for the recent bookmarks section: two counters and a quantity sent in
 * the metrics ping, and one event without extras sent in the events ping. Every metric is created
 * lazily on first access and keeps its value only until its ping is submitted.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.QuantityMetric
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object RecentBookmarks {
    
    @get:JvmName("bookmarkClicked")
    @Suppress("MaxLineLength")
    val bookmarkClicked: CounterMetric by lazy {
        // A counter adds each recorded amount to a running total for the current metrics ping, so
        // every click increments the same value.
        CounterMetric(
            CommonMetricData(
                category = "recent_bookmarks",
                name = "bookmark_clicked",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    @get:JvmName("recentBookmarksCount")
    @Suppress("MaxLineLength")
    val recentBookmarksCount: QuantityMetric by lazy {
        // A quantity holds a single non-negative number that a later set replaces. For example,
        // setting 4 and then 2 reports 2, whereas the counters here add up.
        QuantityMetric(
            CommonMetricData(
                category = "recent_bookmarks",
                name = "recent_bookmarks_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    @get:JvmName("showAllBookmarks")
    @Suppress("MaxLineLength")
    val showAllBookmarks: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "recent_bookmarks",
                name = "show_all_bookmarks",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    @get:JvmName("shown")
    @Suppress("MaxLineLength")
    val shown: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recent_bookmarks",
                name = "shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    
}
