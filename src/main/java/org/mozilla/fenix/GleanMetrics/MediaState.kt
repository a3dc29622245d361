/*
 * Declares five event metrics in the media_state category, each built by a lazy delegate on first
 * read and returned unchanged afterwards. None takes extras, and all are sent in the events ping
 * with ping lifetime. JvmName keeps the Java getter names equal to the property names.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object MediaState {
    /**
     * The category here differs from MediaNotification, so pause and play in the two objects are
     * distinct metrics even though they share names.
     */
    @get:JvmName("fullscreen")
            val fullscreen: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "media_state",
                name = "fullscreen",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
    @get:JvmName("pause")
        val pause: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "media_state",
                name = "pause",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
    /**
     * The metric name is picture_in_picture in snake_case, while the Kotlin property and Java
     * getter use pictureInPicture. Only the name string, together with the category, identifies
     * the metric in the ping.
     */
    @get:JvmName("pictureInPicture")
        val pictureInPicture: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "media_state",
                name = "picture_in_picture",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
    @get:JvmName("play")
        val play: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "media_state",
                name = "play",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
    @get:JvmName("stop")
        val stop: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "media_state",
                name = "stop",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
}
