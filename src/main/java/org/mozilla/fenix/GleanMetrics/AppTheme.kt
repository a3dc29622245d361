/*
 * Declares one event metric whose optional source extra is turned into a string map by
 * DarkThemeSelectedExtra and sent in the "events" ping with PING lifetime.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType

object AppTheme {
    data class DarkThemeSelectedExtra(
        /**
         * The source from which the theme preference was updated.
         */
        val source: String? = null
    ) : EventExtras {
        /**
         * Only a non-null source is added, so the default null produces an empty map, while source
         * = "settings" produces {source=settings}.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            source?.let { map["source"] = it }
            return map
        }
    }
    /**
     * The declared key "source" matches the key that toExtraRecord writes, and the metric is built
     * lazily on first read.
     */
    @get:JvmName("darkThemeSelected")
    val darkThemeSelected: EventMetricType<DarkThemeSelectedExtra> by lazy {
        EventMetricType<DarkThemeSelectedExtra>(
            CommonMetricData(
                category = "app_theme",
                name = "dark_theme_selected",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf("source")
        )
    }
}
