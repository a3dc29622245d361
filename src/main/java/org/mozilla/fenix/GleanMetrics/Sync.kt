/*
 * Declares a single event without extras, sent in the "events" ping, that marks a Sync run ending
 * in an error; the object is built lazily on first access and reused.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object Sync {
    /**
     * Sync finished with an error.
     */
    @get:JvmName("failed")
    val failed: EventMetricType<NoExtras> by lazy {
        EventMetricType(
                CommonMetricData(
                    category = "sync",
                    name = "failed",
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ),
            listOf()
        )
    }

}
