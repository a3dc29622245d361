/*
 * Collects first-session metrics: a datetime, five strings, and a timespan plus a timing
 * distribution for attribution time. Only the timespan is configured here, and the rest come from
 * their Init functions.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.StringMetric
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.internal.TimespanMetric
import mozilla.telemetry.glean.private_.DatetimeMetricType
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

object FirstSession {
    @get:JvmName("timestamp")
    val timestamp: DatetimeMetricType by lazy { timestampInit() }
    @get:JvmName("campaign")
    val campaign: StringMetric by lazy { campaignInit() }
    @get:JvmName("network")
    val network: StringMetric by lazy { networkInit() }
    @get:JvmName("adgroup")
    val adgroup: StringMetric by lazy { adgroupInit() }
    @get:JvmName("creative")
    val creative: StringMetric by lazy { creativeInit() }
    @get:JvmName("adjustAttributionTimespan")
    val adjustAttributionTimespan: TimespanMetric by lazy {
        // Measured in milliseconds and sent in both the first-session and metrics pings; with PING
        // lifetime, the stored value is cleared when a ping that carries it is sent.
        TimespanMetric(
            CommonMetricData(
                category = "first_session",
                name = "adjust_attribution_timespan",
                sendInPings = listOf("first-session", "metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            TimeUnit.MILLISECOND,
        )
    }
    @get:JvmName("adjustAttributionTime")
    val adjustAttributionTime: TimingDistributionMetricType by lazy { adjustAttributionTimeInit() }
    @get:JvmName("distributionId")
    val distributionId: StringMetric by lazy { distributionIdInit() }
}
