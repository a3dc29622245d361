/*
 * Declares the Glean metrics for recent synced tabs, all sent in the metrics ping: plain counters,
 * two labeled counters and a millisecond timing distribution. Each labeled counter wraps an
 * eagerly created CounterMetric template that supplies its category, name and pings, while the
 * labeled wrapper itself is lazy. Because the templates are object-level vals, they are
 * constructed as soon as RecentSyncedTabs is initialised, before either labeled metric is first
 * read.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.LabeledMetricType
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

object RecentSyncedTabs {
    /**
     * Each increment adds to a single total, which is cleared when the metrics ping is sent.
     */
    @get:JvmName("latestSyncedTabIsStale")
    @Suppress("MaxLineLength")
    val latestSyncedTabIsStale: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "recent_synced_tabs",
                name = "latest_synced_tab_is_stale",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    // Submetric template used by the labeled counter below.
    @Suppress("MaxLineLength")
    internal val recentSyncedTabOpenedLabel = CounterMetric(
        CommonMetricData(
            category = "recent_synced_tabs",
            name = "recent_synced_tab_opened",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )
    /**
     * Unlike the other metrics here, this getter has no JvmName, so Java code reaches it as
     * getRecentSyncedTabOpened(). Calling get with a label returns a counter for that label, and
     * each label keeps its own total.
     */
    @Suppress("MaxLineLength")
    val recentSyncedTabOpened: LabeledMetricType<CounterMetric> by lazy {
        LabeledMetricType(
            disabled = false,
            category = "recent_synced_tabs",
            lifetime = Lifetime.PING,
            name = "recent_synced_tab_opened",
            sendInPings = listOf("metrics"),
            subMetric = recentSyncedTabOpenedLabel
        )
    }

    // Submetric template used by the labeled counter below.
    @Suppress("MaxLineLength")
    internal val recentSyncedTabShownLabel = CounterMetric(
        CommonMetricData(
            category = "recent_synced_tabs",
            name = "recent_synced_tab_shown",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )
    /**
     * Mirrors recentSyncedTabOpened, with recentSyncedTabShownLabel supplying the submetric. This
     * getter also has no JvmName override.
     */
    @Suppress("MaxLineLength")
    val recentSyncedTabShown: LabeledMetricType<CounterMetric> by lazy {
        LabeledMetricType(
            disabled = false,
            category = "recent_synced_tabs",
            lifetime = Lifetime.PING,
            name = "recent_synced_tab_shown",
            sendInPings = listOf("metrics"),
            subMetric = recentSyncedTabShownLabel
        )
    }

    @get:JvmName("recentSyncedTabTimeToLoad")
    @Suppress("MaxLineLength")
    val recentSyncedTabTimeToLoad: TimingDistributionMetricType by lazy {
        // Samples recorded here are measured in milliseconds, per the TimeUnit argument. They
        // accumulate into one distribution for each metrics ping.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "recent_synced_tabs",
                name = "recent_synced_tab_time_to_load",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }

    @get:JvmName("showAllSyncedTabsClicked")
    @Suppress("MaxLineLength")
    val showAllSyncedTabsClicked: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "recent_synced_tabs",
                name = "show_all_synced_tabs_clicked",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    
}
