/*
 * Declares three Glean event metrics in the progressive_web_app category. Each is built lazily on
 * first access, sent in the events ping, and accepts no extra keys, so callers record it with no
 * payload.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object ProgressiveWebApp {
    
    /**
     * The JvmName on the getter lets Java callers write homescreenTap() instead of
     * getHomescreenTap(). Every metric in this object uses the same pattern.
     */
    @get:JvmName("homescreenTap")
    @Suppress("MaxLineLength")
    val homescreenTap: EventMetricType<NoExtras> by lazy {
        // Lifetime.PING means the stored events are cleared once the events ping that carries them
        // is submitted.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "progressive_web_app",
                name = "homescreen_tap",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    @get:JvmName("installTap")
    @Suppress("MaxLineLength")
    val installTap: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "progressive_web_app",
                name = "install_tap",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    @get:JvmName("onboardingCancel")
    @Suppress("MaxLineLength")
    val onboardingCancel: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "progressive_web_app",
                name = "onboarding_cancel",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    
}
