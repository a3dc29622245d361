/*
 * Holds two Glean metrics for pull-to-refresh in the browser: a boolean reported in the metrics
 * ping, and an event with no extras reported in the events ping. Both are created lazily the first
 * time they are read.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.BooleanMetric
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object PullToRefreshInBrowser {
    
    @get:JvmName("enabled")
    @Suppress("MaxLineLength")
    val enabled: BooleanMetric by lazy {
        // A boolean keeps only the last value set, so repeated sets within one ping interval leave
        // just the final state in the report.
        BooleanMetric(
            CommonMetricData(
                category = "pull_to_refresh_in_browser",
                name = "enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    @get:JvmName("executed")
    @Suppress("MaxLineLength")
    val executed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "pull_to_refresh_in_browser",
                name = "executed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    
}
