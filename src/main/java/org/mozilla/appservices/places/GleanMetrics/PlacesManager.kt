/*
 * Declares two Glean counters for the places manager, one counting failed read queries and one
 * counting failed write queries. Both are sent in the metrics ping, and because their lifetime is
 * PING they reset once that ping goes out.
 */
package org.mozilla.appservices.places.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime

/**
 * The counters that each label of PlacesManagerReadQueryErrorCount and
 * PlacesManagerWriteQueryErrorCount is made from.
 */
internal object PlacesManager {
    /**
     * Created once, on first access to PlacesManager, like any Kotlin object member.
     */
    internal val readQueryErrorCountLabel = CounterMetric(
        CommonMetricData(
            category = "places_manager",
            name = "read_query_error_count",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
        ),
    )

    /**
     * Shares category, ping and lifetime with the read counter, so only its name tells the two
     * apart.
     */
    internal val writeQueryErrorCountLabel = CounterMetric(
        CommonMetricData(
            category = "places_manager",
            name = "write_query_error_count",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
        ),
    )
}
