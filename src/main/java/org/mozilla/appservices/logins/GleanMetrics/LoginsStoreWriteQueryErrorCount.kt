/*
 * Builds a labeled counter for failed write queries on the logins store, with four error kinds as
 * labels, reported in the metrics ping.
 */
package org.mozilla.appservices.logins.GleanMetrics

import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.LabeledMetricType

object LoginsStoreWriteQueryErrorCount : () -> LabeledMetricType<CounterMetric> {
    /**
     * A new metric object is built on each invocation, with LoginsStore.writeQueryErrorCountLabel
     * serving as the counter behind each label; PING lifetime resets counts after that ping is
     * sent.
     */
    override fun invoke(): LabeledMetricType<CounterMetric> = LabeledMetricType(
        disabled = false,
        category = "logins_store",
        lifetime = Lifetime.PING,
        name = "write_query_error_count",
        sendInPings = listOf("metrics"),
        subMetric = LoginsStore.writeQueryErrorCountLabel,
        labels = setOf("interrupted", "invalid_record", "no_such_record", "storage_error")
    )
}
