package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

/**
 * Set of metrics to support the implementation of Voice Search (Speech to Text)
 */
object VoiceSearch {
    /**
     * [VoiceSearch.tapped] :
     *
     * Records when the user pushes mic icon to search.
     */
    @get:JvmName("tapped")
    val tapped: EventMetricType<NoExtras> by lazy { tappedInit() }

}
