/*
 * Defines one event, visitedError, with an optional error_type extra.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType

object ErrorPage {
    data class VisitedErrorExtra(
        val errorType: String? = null,
    ) : EventExtras {
        /**
         * A null errorType yields an empty map, and any string is passed through unchanged.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            errorType?.let { set("error_type", it) }
        }
    }

    @get:JvmName("visitedError")
    val visitedError: EventMetricType<VisitedErrorExtra> by lazy { visitedErrorInit() }
}
