/*
 * Declares two events without extras, both sent in the "events" ping under the start_on_home
 * category: one for entering the home screen and one for opening the tabs tray. Each is created on
 * first access through a lazy delegate.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object StartOnHome {
    /**
     * The user has entered into Home Screen.
     */
    @get:JvmName("enterHomeScreen")
    val enterHomeScreen: EventMetricType<NoExtras> by lazy {
        // Here and below, @get:JvmName keeps Java callers on enterHomeScreen() and openTabsTray()
        // rather than getter names with a get prefix.
        EventMetricType(
                CommonMetricData(
                    category = "start_on_home",
                    name = "enter_home_screen",
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ),
            listOf()
        )
    }

    /**
     * The user has opened the tabs tray.
     */
    @get:JvmName("openTabsTray")
    val openTabsTray: EventMetricType<NoExtras> by lazy {
        EventMetricType(
                CommonMetricData(
                    category = "start_on_home",
                    name = "open_tabs_tray",
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ),
            listOf()
        )
    }

}
