/*
 * Builds a labeled counter for failed read queries on the logins store, split by error kind and
 * reported in the metrics ping.
 */
package org.mozilla.appservices.logins.GleanMetrics

import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.LabeledMetricType

object LoginsStoreReadQueryErrorCount : () -> LabeledMetricType<CounterMetric> {
    /**
     * Every invocation constructs a new metric object, and LoginsStore.readQueryErrorCountLabel
     * supplies the counter used for each label.
     */
    override fun invoke(): LabeledMetricType<CounterMetric> = LabeledMetricType(
        disabled = false,
        category = "logins_store",
        lifetime = Lifetime.PING,
        name = "read_query_error_count",
        sendInPings = listOf("metrics"),
        subMetric = LoginsStore.readQueryErrorCountLabel,
        labels = setOf("interrupted", "storage_error")
    )
}
