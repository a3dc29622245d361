package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

/**
 * Both metrics have no extras and go to the "events" ping with ping lifetime, so a recorded tap is
 * kept only until that ping is sent.
 */
object SearchWidget {
    /**
     * Notify Glean that the new tab button on the Search Widget was tapped
     */
    @get:JvmName("newTabButton")
    val newTabButton: EventMetricType<NoExtras> by lazy {
        // An empty extra key list matches NoExtras; no extra values can be attached to this event.
        EventMetricType(
                CommonMetricData(
                    category = "search_widget",
                    name = "new_tab_button",
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ),
            listOf()
        )
    }

    /**
     * Notify Glean that the voice button on the Search Widget was tapped
     */
    @get:JvmName("voiceButton")
    val voiceButton: EventMetricType<NoExtras> by lazy {
        // This has the same category as newTabButton and differs only by name, so the two taps are
        // reported as separate events.
        EventMetricType(
                CommonMetricData(
                    category = "search_widget",
                    name = "voice_button",
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ),
            listOf()
        )
    }

}
