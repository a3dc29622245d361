package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.StringMetric
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.internal.TimespanMetric
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * Install attribution values read from the Play Store, each a separate metric sent only in the
 * "metrics" ping.
 */
object PlayStoreAttribution {

    /**
     * Time elapsed for acquiring the attributed data from Play Store.
     *
     * Sends with "metrics" ping.
     * Data Type: Timing Distribution
     */
    @get:JvmName("attributionTime")
    val attributionTime: TimingDistributionMetricType by lazy {
        // Distribution of milliseconds taken to get attribution data. Each ping can carry several
        // samples.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "play_store_attribution",
                name = "attribution_time",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ), TimeUnit.MILLISECOND
        )
    }

    /**
     * Campaign attributed from Play Store.
     *
     * Sends with "metrics" ping.
     * Data Type: String
     */
    @get:JvmName("campaign")
    val campaign: StringMetric by lazy {
        // StringMetric holds a single value. A second set before the ping is sent replaces the
        // first, and PING lifetime clears it after sending.
        StringMetric(
            CommonMetricData(
                category = "play_store_attribution",
                name = "campaign",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Ad Content attributed from Play Store.
     *
     * Sends with "metrics" ping.
     * Data Type: String
     */
    @get:JvmName("content")
    val content: StringMetric by lazy {
        // Ad content string; follows the same overwrite-and-clear rules as campaign.
        StringMetric(
            CommonMetricData(
                category = "play_store_attribution",
                name = "content",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Time elapsed for acquiring attributed data from the Play Store when a Deferred
     * Deep Link was present.
     *
     * Sends with "metrics" ping.
     * Data Type: Timespan
     */
    @get:JvmName("deferredDeeplinkTime")
    val deferredDeeplinkTime: TimespanMetric by lazy {
        // Timespan, unlike attributionTime, holds one duration rather than a distribution of
        // samples. It is measured only when a Deferred Deep Link was present, so the ping may
        // carry no value for it.
        TimespanMetric(
            CommonMetricData(
                category = "play_store_attribution",
                name = "deferred_deeplink_time",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ), TimeUnit.MILLISECOND
        )
    }

    /**
     * Medium attributed from Play Store.
     *
     * Sends with "metrics" ping.
     * Data Type: String
     */
    @get:JvmName("medium")
    val medium: StringMetric by lazy {
        // Medium string; a later set replaces an earlier one until the "metrics" ping is sent.
        StringMetric(
            CommonMetricData(
                category = "play_store_attribution",
                name = "medium",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Source attributed from Play Store.
     *
     * Sends with "metrics" ping.
     * Data Type: String
     */
    @get:JvmName("source")
    val source: StringMetric by lazy {
        // Source string; a later set replaces an earlier one until the "metrics" ping is sent.
        StringMetric(
            CommonMetricData(
                category = "play_store_attribution",
                name = "source",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Ad Term attributed from Play Store.
     *
     * Sends with "metrics" ping.
     * Data Type: String
     */
    @get:JvmName("term")
    val term: StringMetric by lazy {
        // Ad term string; cleared with the other attribution strings once the "metrics" ping is
        // sent.
        StringMetric(
            CommonMetricData(
                category = "play_store_attribution",
                name = "term",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
}
