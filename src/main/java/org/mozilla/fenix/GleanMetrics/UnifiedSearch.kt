package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

/**
 * Set of metrics to support the implementation of Unified Search
 */
object UnifiedSearch {
    /**
     * [UnifiedSearch.searchMenuTapped] :
     *
     * Recorded when the user taps on the search menu button
     */
    @get:JvmName("searchMenuTapped")
    val searchMenuTapped: EventMetricType<NoExtras> by lazy { searchMenuTappedInit() }

    /**
     * [UnifiedSearch.engineSelected] :
     *
     * This event is recorded when a search engine is selected.
     */
    @get:JvmName("engineSelected")
    val engineSelected: EventMetricType<EngineSelectedExtra> by lazy { engineSelectedInit() }

    /**
     * Extras for engine selection; the engine name is recorded exactly as passed, with no
     * normalising.
     */
    data class EngineSelectedExtra(
            /**
             * The selected search engine.
             */
            val engine: String? = null
    ) : EventExtras {
        /**
         * A null engine gives an empty record, so the event still counts while carrying no engine.
         */
        override fun toExtraRecord(): Map<String, String> {
            val extraMap = mutableMapOf<String, String>()
            engine?.let { extraMap.put("engine", it) }
            return extraMap
        }
    }

}
