/*
 * Builds a labeled counter for failed read queries in the places manager, with one label for
 * interrupted operations and one for URL parse failures.
 */
package org.mozilla.appservices.places.GleanMetrics

import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.LabeledMetricType

object PlacesManagerReadQueryErrorCount : () -> LabeledMetricType<CounterMetric> {
    /**
     * Per-label counting goes through PlacesManager.readQueryErrorCountLabel, and a new object is
     * made on every call.
     */
    override fun invoke(): LabeledMetricType<CounterMetric> = LabeledMetricType(
        disabled = false,
        category = "places_manager",
        lifetime = Lifetime.PING,
        name = "read_query_error_count",
        sendInPings = listOf("metrics"),
        subMetric = PlacesManager.readQueryErrorCountLabel,
        labels = setOf("operation_interrupted", "url_parse_failed")
    )
}
