/*
 * Defines one event, sent in the "events" ping, for selecting a search shortcut engine, and the
 * extras class that turns its optional engine value into the string map attached to the recorded
 * event.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType

object SearchShortcuts {
    /**
     * A search engine shortcut was selected.
     *
     * The `engine` extra key holds the selected shortcut engine.
     */
    @get:JvmName("selected")
    val selected: EventMetricType<SelectedExtra> by lazy {
        EventMetricType(
                CommonMetricData(
                    category = "search_shortcuts",
                    name = "selected",
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ),
            listOf("engine")
        )
    }

    data class SelectedExtra(
        val engine: String? = null
    ) : EventExtras {
        /**
         * Only a non-null engine is inserted, so the closing !! cannot fail: SelectedExtra() gives
         * an empty map, and an engine value e gives the single entry engine → e.
         */
        override fun toExtraRecord() = mutableMapOf<String, String?>().also { map ->
            if (engine != null) {
                map["engine"] = engine
            }
        }
            .mapValues { it.value!! }
    }

}
