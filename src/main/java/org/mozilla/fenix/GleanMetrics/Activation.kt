/*
 * Declares two telemetry metrics for the "activation" category, a UUID and a string, both carried
 * in the "metrics" ping with PING lifetime. Each one is built lazily on first access of its
 * property, and that same instance is returned afterwards.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.StringMetric
import mozilla.telemetry.glean.private_.UuidMetricType

object Activation {

    /**
     * The JvmName annotation makes Java callers use activationId() instead of getActivationId().
     */
    @get:JvmName("activationId")
    val activationId: UuidMetricType by lazy {
        UuidMetricType(
            CommonMetricData(
                category = "activation",
                name = "activation_id",
                sendInPings = listOf("metrics"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            )
        )
    }
    @get:JvmName("identifier")
    val identifier: StringMetric by lazy {
        StringMetric(
            CommonMetricData(
                category = "activation",
                name = "identifier",
                sendInPings = listOf("metrics"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            )
        )
    }
}
