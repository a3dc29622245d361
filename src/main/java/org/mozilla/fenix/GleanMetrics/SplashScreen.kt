/*
 * Declares one event, sent in the "events" ping, for an extended splash screen on first launch,
 * with an optional Boolean extra that is turned into text when recorded.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType

object SplashScreen {
    /**
     * The splash screen was extended on first launch.
     *
     * The `data_fetched` extra key records whether the data was fetched.
     */
    @get:JvmName("firstLaunchExtended")
    val firstLaunchExtended: EventMetricType<FirstLaunchExtendedExtra> by lazy {
        EventMetricType(
                CommonMetricData(
                    category = "splash_screen",
                    name = "first_launch_extended",
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ),
            listOf("data_fetched")
        )
    }

    data class FirstLaunchExtendedExtra(
        val dataFetched: Boolean? = null
    ) : EventExtras {
        override fun toExtraRecord() = mutableMapOf<String, String?>().also { map ->
            if (dataFetched != null) {
                // The Boolean is stored as its string form, so true becomes "true" and false
                // becomes "false"; a null value adds no entry, so the !! below never sees null.
                map["data_fetched"] = dataFetched.toString()
            }
        }
            .mapValues { it.value!! }
    }

}
