/*
 * Defines four Glean event metrics for reader mode, all in the reader_mode category and the events
 * ping, with no extra keys. Each is a lazy property, so its EventMetricType is built on first use
 * and the same instance is returned afterward. The object holds no other state and requires no
 * call order.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object ReaderMode {
    
    /**
     * Because allowedExtraKeys is empty, recording this event attaches no key-value data, only the
     * event itself.
     */
    @get:JvmName("appearance")
    @Suppress("MaxLineLength")
    val appearance: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "reader_mode",
                name = "appearance",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    @get:JvmName("available")
    @Suppress("MaxLineLength")
    val available: EventMetricType<NoExtras> by lazy {
        // available, opened and closed share one category, so in the ping they are told apart only
        // by their names.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "reader_mode",
                name = "available",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    @get:JvmName("closed")
    @Suppress("MaxLineLength")
    val closed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "reader_mode",
                name = "closed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    @get:JvmName("opened")
    @Suppress("MaxLineLength")
    val opened: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "reader_mode",
                name = "opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    
}
