/*
 * Declares the telemetry metrics for a logins sync as a singleton, mirroring the history metrics
 * but filed under category logins_sync_v2 and sent only in the "logins-sync" ping declared in
 * Pings. Each metric has ping lifetime, so Glean clears it after that ping is submitted, and since
 * the ping has sendIfEmpty = false it is sent only when something was recorded. Timestamps are
 * millisecond-precision datetimes, uid is a string, and batch counts use an unlabeled counter. The
 * three labeled metrics are lazy wrappers around private sub-metrics that act as per-label
 * templates.
 */
package org.mozilla.appservices.syncmanager.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.StringMetric
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.DatetimeMetricType
import mozilla.telemetry.glean.private_.LabeledMetricType

 /**
  * Logins sync metrics, sent in the "logins-sync" ping.
  */
public object LoginsSyncV2 {
  /**
   * Per-label template for failureReason, built eagerly when the object initializes, so it exists
   * before the lazy wrapper can first read it. Its category, name, ping and lifetime must stay
   * identical to the wrapper's. Labels outside auth, other and unexpected land in Glean's
   * __other__ bucket.
   */
  private val failureReasonLabel = StringMetric(CommonMetricData(
        category = "logins_sync_v2",
        name = "failure_reason",
        sendInPings = listOf("logins-sync"),
        lifetime = Lifetime.PING,
        disabled = false
      ))
  /**
   * A failure reason, by label
   */
    val failureReason: LabeledMetricType<StringMetric> by lazy { LabeledMetricType<StringMetric>(
   
        disabled = false,
        category = "logins_sync_v2",
        lifetime = Lifetime.PING,
        name = "failure_reason",
        sendInPings = listOf("logins-sync"),
        subMetric = failureReasonLabel,
        labels = setOf("auth", "other", "unexpected")
    ) }
  
  /**
   * When the sync finished.
   */
    val finishedAt: DatetimeMetricType by lazy { DatetimeMetricType(
        CommonMetricData(
      category = "logins_sync_v2",
      name = "finished_at",
      sendInPings = listOf("logins-sync"),
      lifetime = Lifetime.PING,
      disabled = false
    ), 
        TimeUnit.MILLISECOND
    ) }
  
  /**
   * Counter template for the incoming labels applied, failed_to_apply and reconciled. Each label
   * is counted on its own, so 5 applied and 2 failed_to_apply are reported as two values, not as
   * 7.
   */
  private val incomingLabel = CounterMetric(CommonMetricData(
        category = "logins_sync_v2",
        name = "incoming",
        sendInPings = listOf("logins-sync"),
        lifetime = Lifetime.PING,
        disabled = false
      ))
  /**
   * The number of incoming items, labelled as applied, failed to apply
   * or reconciled.
   */
    val incoming: LabeledMetricType<CounterMetric> by lazy { LabeledMetricType<CounterMetric>(
   
        disabled = false,
        category = "logins_sync_v2",
        lifetime = Lifetime.PING,
        name = "incoming",
        sendInPings = listOf("logins-sync"),
        subMetric = incomingLabel,
        labels = setOf("applied", "failed_to_apply", "reconciled")
    ) }
  
  /**
   * Counter template for outgoing items labeled uploaded or failed_to_upload. It counts single
   * items by outcome, unlike outgoingBatches, which counts whole batches.
   */
  private val outgoingLabel = CounterMetric(CommonMetricData(
        category = "logins_sync_v2",
        name = "outgoing",
        sendInPings = listOf("logins-sync"),
        lifetime = Lifetime.PING,
        disabled = false
      ))
  /**
   * The number of outgoing items
   */
    val outgoing: LabeledMetricType<CounterMetric> by lazy { LabeledMetricType<CounterMetric>(
   
        disabled = false,
        category = "logins_sync_v2",
        lifetime = Lifetime.PING,
        name = "outgoing",
        sendInPings = listOf("logins-sync"),
        subMetric = outgoingLabel,
        labels = setOf("failed_to_upload", "uploaded")
    ) }
  
  /**
   * The number of outgoing batches
   */
    val outgoingBatches: CounterMetric by lazy { CounterMetric(CommonMetricData(
      category = "logins_sync_v2",
      name = "outgoing_batches",
      sendInPings = listOf("logins-sync"),
      lifetime = Lifetime.PING,
      disabled = false
    )) }
  
  /**
   * When the sync was started.
   */
    val startedAt: DatetimeMetricType by lazy { DatetimeMetricType(
        CommonMetricData(
      category = "logins_sync_v2",
      name = "started_at",
      sendInPings = listOf("logins-sync"),
      lifetime = Lifetime.PING,
      disabled = false
    ), 
        TimeUnit.MILLISECOND
    ) }
  
  /**
   * The uid of the sync.
   */
    val uid: StringMetric by lazy { StringMetric(CommonMetricData(
      category = "logins_sync_v2",
      name = "uid",
      sendInPings = listOf("logins-sync"),
      lifetime = Lifetime.PING,
      disabled = false
    )) }
  
}
