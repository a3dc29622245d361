/*
 * Declares three settings metrics, each built on first access through a lazy delegate and reused
 * afterwards. Two are events without extras, sent in the "events" ping, that mark autofill and
 * password setting changes. The third is a counter of Sync sign-ins, sent in the "metrics" ping.
 * Every metric uses the PING lifetime.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object Settings {
    /**
     * User changes an autofill setting.
     */
    @get:JvmName("autofill")
    val autofill: EventMetricType<NoExtras> by lazy {
        // An empty key list means the event carries no extras, which matches its NoExtras type
        // parameter.
        EventMetricType(
                CommonMetricData(
                    category = "settings",
                    name = "autofill",
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ),
            listOf()
        )
    }

    /**
     * User changes a passwords setting.
     */
    @get:JvmName("passwords")
    val passwords: EventMetricType<NoExtras> by lazy {
        EventMetricType(
                CommonMetricData(
                    category = "settings",
                    name = "passwords",
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ),
            listOf()
        )
    }

    /**
     * The number of times a user signs in to Sync.
     */
    @get:JvmName("signIntoSync")
    val signIntoSync: CounterMetric by lazy {
        // Unlike the events above, this counter keeps a running total rather than separate
        // records, and that total travels in the "metrics" ping.
        CounterMetric(
                CommonMetricData(
                    category = "settings",
                    name = "sign_into_sync",
                    sendInPings = listOf("metrics"),
                    lifetime = Lifetime.PING,
                    disabled = false
                )
        )
    }

}
