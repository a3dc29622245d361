/*
 * Builds a labeled counter for failed write queries in the places manager, with eleven labels
 * covering bookmark, parent, URL, JSON, connection and unexpected failures, reported in the
 * metrics ping.
 */
package org.mozilla.appservices.places.GleanMetrics

import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.LabeledMetricType

object PlacesManagerWriteQueryErrorCount : () -> LabeledMetricType<CounterMetric> {
    /**
     * The label set is fixed here, so a new error kind needs its own entry added to it;
     * PlacesManager.writeQueryErrorCountLabel supplies the per-label counter, and each call builds
     * a new object.
     */
    override fun invoke(): LabeledMetricType<CounterMetric> = LabeledMetricType(
        disabled = false,
        category = "places_manager",
        lifetime = Lifetime.PING,
        name = "write_query_error_count",
        sendInPings = listOf("metrics"),
        subMetric = PlacesManager.writeQueryErrorCountLabel,
        labels = setOf("bookmarks_corruption", "cannot_update_root", "invalid_bookmark_update", "invalid_parent",
                "json_parse_failed", "operation_interrupted", "places_connection_busy",
                "unexpected_places_exception", "unknown_bookmark_item", "url_parse_failed", "url_too_long")
    )
}
