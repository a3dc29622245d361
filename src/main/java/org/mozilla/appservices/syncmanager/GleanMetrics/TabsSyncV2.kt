/*
 * Declares the Glean metrics for the tabs-sync ping, all in category tabs_sync_v2 with ping
 * lifetime: start and finish times, a uid, a failure reason, per-outcome counts of incoming and
 * outgoing records, and the number of outgoing batches. Each labeled metric wraps a sub metric of
 * the same name and restricts it to a fixed label set. The sub metrics are plain vals, built when
 * the object is first touched, while every other metric is built lazily on first access.
 */
package org.mozilla.appservices.syncmanager.GleanMetrics

internal object TabsSyncV2 {

    /**
     * String sub metric behind failureReason; each label of the wrapper records through it.
     */
    internal val failureReasonLabel = mozilla.telemetry.glean.internal.StringMetric(
      meta = mozilla.telemetry.glean.internal.CommonMetricData(
        category = "tabs_sync_v2",
        name = "failure_reason",
        sendInPings = listOf("tabs-sync"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
        disabled = false
      )
    )

    /**
     * Uses the same three labels as the sync ping's failure reason, but is reported only in the
     * tabs-sync ping.
     */
    internal val failureReason by lazy {
      mozilla.telemetry.glean.private_.LabeledMetricType(
      disabled = false,
      category = "tabs_sync_v2",
      lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
      name = "failure_reason",
      sendInPings = listOf("tabs-sync"),
      subMetric = failureReasonLabel,
      labels = setOf(
      "auth",
        "other",
        "unexpected"
      )
    )
    }

    /**
     * Millisecond precision, matching startedAt, so values 1500 ms apart mark a sync that took 1.5
     * s.
     */
    internal val finishedAt by lazy {
      mozilla.telemetry.glean.private_.DatetimeMetricType(
      meta = mozilla.telemetry.glean.internal.CommonMetricData(
        category = "tabs_sync_v2",
        name = "finished_at",
        sendInPings = listOf("tabs-sync"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
        disabled = false
      ),
      timeUnit = mozilla.telemetry.glean.internal.TimeUnit.MILLISECOND
    )
    }

    /**
     * Counter sub metric shared by every label of incoming; each label still keeps its own count.
     */
    internal val incomingLabel = mozilla.telemetry.glean.internal.CounterMetric(
      meta = mozilla.telemetry.glean.internal.CommonMetricData(
        category = "tabs_sync_v2",
        name = "incoming",
        sendInPings = listOf("tabs-sync"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
        disabled = false
      )
    )

    /**
     * Counts incoming records by outcome; counts accumulate until the ping is sent, so adding 3
     * and then 2 to applied reports 5.
     */
    internal val incoming by lazy {
      mozilla.telemetry.glean.private_.LabeledMetricType(
      disabled = false,
      category = "tabs_sync_v2",
      lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
      name = "incoming",
      sendInPings = listOf("tabs-sync"),
      subMetric = incomingLabel,
      labels = setOf(
      "applied",
        "failed_to_apply",
        "reconciled"
      )
    )
    }

    /**
     * Counter sub metric behind the outgoing labels.
     */
    internal val outgoingLabel = mozilla.telemetry.glean.internal.CounterMetric(
      meta = mozilla.telemetry.glean.internal.CommonMetricData(
        category = "tabs_sync_v2",
        name = "outgoing",
        sendInPings = listOf("tabs-sync"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
        disabled = false
      )
    )

    /**
     * Splits outgoing results into uploaded and failed_to_upload; unlike incoming, there is no
     * reconciled outcome.
     */
    internal val outgoing by lazy {
      mozilla.telemetry.glean.private_.LabeledMetricType(
      disabled = false,
      category = "tabs_sync_v2",
      lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
      name = "outgoing",
      sendInPings = listOf("tabs-sync"),
      subMetric = outgoingLabel,
      labels = setOf(
      "failed_to_upload",
        "uploaded"
      )
    )
    }

    /**
     * Unlabeled counter for batches, kept separate from the per-outcome outgoing counts.
     */
    internal val outgoingBatches by lazy {
      mozilla.telemetry.glean.internal.CounterMetric(
      meta = mozilla.telemetry.glean.internal.CommonMetricData(
        category = "tabs_sync_v2",
        name = "outgoing_batches",
        sendInPings = listOf("tabs-sync"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
        disabled = false
      )
    )
    }

    /**
     * Uses the same time unit as finishedAt, so the two values can be compared directly.
     */
    internal val startedAt by lazy {
      mozilla.telemetry.glean.private_.DatetimeMetricType(
      meta = mozilla.telemetry.glean.internal.CommonMetricData(
        category = "tabs_sync_v2",
        name = "started_at",
        sendInPings = listOf("tabs-sync"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
        disabled = false
      ),
      timeUnit = mozilla.telemetry.glean.internal.TimeUnit.MILLISECOND
    )
    }

    /**
     * A string metric rather than a UUID metric, so it stores whatever text is recorded.
     */
    internal val uid by lazy {
      mozilla.telemetry.glean.internal.StringMetric(
      meta = mozilla.telemetry.glean.internal.CommonMetricData(
        category = "tabs_sync_v2",
        name = "uid",
        sendInPings = listOf("tabs-sync"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
        disabled = false
      )
    )
    }
}
