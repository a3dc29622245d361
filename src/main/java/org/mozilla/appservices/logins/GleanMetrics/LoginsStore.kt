/*
 * Defines two ungrouped Glean counters for the logins store, one for failed read queries and one
 * for failed write queries. Both go in the metrics ping with ping lifetime, so each count starts
 * again after every metrics ping is sent.
 */
package org.mozilla.appservices.logins.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime

/**
 * The counters that each label of LoginsStoreReadQueryErrorCount and LoginsStoreWriteQueryErrorCount is
 * made from.
 */
internal object LoginsStore {
    /**
     * Built when LoginsStore is first accessed, then shared by every caller.
     */
    internal val readQueryErrorCountLabel = CounterMetric(
        CommonMetricData(
            category = "logins_store",
            name = "read_query_error_count",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
        ),
    )

    /**
     * Differs from the read counter only in name, which keeps the two counts apart in the ping.
     */
    internal val writeQueryErrorCountLabel = CounterMetric(
        CommonMetricData(
            category = "logins_store",
            name = "write_query_error_count",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
        ),
    )
}
