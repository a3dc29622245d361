/*
 * Holds two app-menu metrics: a no-extras event sent in the "events" ping and a counter sent in
 * the "metrics" ping. Both have PING lifetime and are created lazily on first property access.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object AppMenu {

    @get:JvmName("customizeHomepage")
    val customizeHomepage: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "app_menu",
                name = "customize_homepage",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
    /**
     * As a counter, its reported value is the number of additions since the last metrics ping; for
     * example, two additions report 2, and the count clears after that ping is sent.
     */
    @get:JvmName("signIntoSync")
    val signIntoSync: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "app_menu",
                name = "sign_into_sync",
                sendInPings = listOf("metrics"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            )
        )
    }
}
