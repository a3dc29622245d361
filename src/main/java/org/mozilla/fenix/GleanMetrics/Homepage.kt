/*
 * Defines one lazily built Glean event metric, homepage.private_mode_icon_tapped. Java callers
 * reach it through the getter named privateModeIconTapped.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object Homepage {
    /**
     * An event for when someone has clicked on the private mode icon.
     */
    @get:JvmName("privateModeIconTapped")
    val privateModeIconTapped: EventMetricType<NoExtras> by lazy {
        // The metric is sent only in the events ping. Because it uses NoExtras and an empty key
        // list, each recorded event carries no extra data.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "homepage",
                name = "private_mode_icon_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }
}
