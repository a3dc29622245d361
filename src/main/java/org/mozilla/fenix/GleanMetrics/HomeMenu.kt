/*
 * Declares one Glean event metric, home_menu.settings_item_clicked. It is built lazily on first
 * access and is reported in the events ping with no extra keys allowed.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object HomeMenu {
    /**
     * Measures when a settings item in the homepage menu has been clicked.
     */
    @get:JvmName("settingsItemClicked")
    val settingsItemClicked: EventMetricType<NoExtras> by lazy {
        // PING lifetime means recorded events are kept only until the next events ping is
        // submitted. The empty allowedExtraKeys list matches NoExtras.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "home_menu",
                name = "settings_item_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

}
