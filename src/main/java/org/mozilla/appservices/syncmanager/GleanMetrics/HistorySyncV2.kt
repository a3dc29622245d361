/*
 * Declares the telemetry metrics for a history sync as a singleton. Every metric is filed under
 * category history_sync_v2, is sent only in the "history-sync" ping declared in Pings, and has
 * ping lifetime, so Glean clears its value once that ping is submitted. Because that ping has
 * sendIfEmpty = false, it goes out only when some of these metrics hold data. Start and finish
 * times are datetimes kept to millisecond precision, the uid is a plain string, and
 * outgoingBatches is an unlabeled counter. The three labeled metrics each wrap a private
 * sub-metric, and all public metrics are built lazily on first access.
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
  * History sync metrics, sent in the "history-sync" ping.
  */
public object HistorySyncV2 {
  /**
   * Template for every failure-reason label; its category, name, ping and lifetime must match the
   * labeled wrapper below. It is built eagerly when the object initializes, so it is already set
   * when the lazy failureReason block first runs. Only auth, other and unexpected are accepted as
   * labels, and Glean records any other label under its __other__ bucket.
   */
  private val failureReasonLabel = StringMetric(CommonMetricData(
        category = "history_sync_v2",
        name = "failure_reason",
        sendInPings = listOf("history-sync"),
        lifetime = Lifetime.PING,
        disabled = false
      ))
  /**
   * A failure reason, by label
   */
    val failureReason: LabeledMetricType<StringMetric> by lazy { LabeledMetricType<StringMetric>(
   
        disabled = false,
        category = "history_sync_v2",
        lifetime = Lifetime.PING,
        name = "failure_reason",
        sendInPings = listOf("history-sync"),
        subMetric = failureReasonLabel,
        labels = setOf("auth", "other", "unexpected")
    ) }
  
  /**
   * When the sync finished.
   */
    val finishedAt: DatetimeMetricType by lazy { DatetimeMetricType(
        CommonMetricData(
      category = "history_sync_v2",
      name = "finished_at",
      sendInPings = listOf("history-sync"),
      lifetime = Lifetime.PING,
      disabled = false
    ), 
        TimeUnit.MILLISECOND
    ) }
  
  /**
   * Counter template behind the incoming labels applied, failed_to_apply and reconciled. Each
   * label keeps its own count, so adding 3 to applied and 1 to reconciled reports two separate
   * values rather than a total of 4.
   */
  private val incomingLabel = CounterMetric(CommonMetricData(
        category = "history_sync_v2",
        name = "incoming",
        sendInPings = listOf("history-sync"),
        lifetime = Lifetime.PING,
        disabled = false
      ))
  /**
   * The number of incoming items, labelled as applied, failed to apply
   * or reconciled.
   */
    val incoming: LabeledMetricType<CounterMetric> by lazy { LabeledMetricType<CounterMetric>(
   
        disabled = false,
        category = "history_sync_v2",
        lifetime = Lifetime.PING,
        name = "incoming",
        sendInPings = listOf("history-sync"),
        subMetric = incomingLabel,
        labels = setOf("applied", "failed_to_apply", "reconciled")
    ) }
  
  /**
   * Counter template for the outgoing labels uploaded and failed_to_upload. These count individual
   * items split by outcome, while outgoingBatches below counts batches with no label.
   */
  private val outgoingLabel = CounterMetric(CommonMetricData(
        category = "history_sync_v2",
        name = "outgoing",
        sendInPings = listOf("history-sync"),
        lifetime = Lifetime.PING,
        disabled = false
      ))
  /**
   * The number of outgoing items
   */
    val outgoing: LabeledMetricType<CounterMetric> by lazy { LabeledMetricType<CounterMetric>(
   
        disabled = false,
        category = "history_sync_v2",
        lifetime = Lifetime.PING,
        name = "outgoing",
        sendInPings = listOf("history-sync"),
        subMetric = outgoingLabel,
        labels = setOf("failed_to_upload", "uploaded")
    ) }
  
  /**
   * The number of outgoing batches
   */
    val outgoingBatches: CounterMetric by lazy { CounterMetric(CommonMetricData(
      category = "history_sync_v2",
      name = "outgoing_batches",
      sendInPings = listOf("history-sync"),
      lifetime = Lifetime.PING,
      disabled = false
    )) }
  
  /**
   * When the sync was started.
   */
    val startedAt: DatetimeMetricType by lazy { DatetimeMetricType(
        CommonMetricData(
      category = "history_sync_v2",
      name = "started_at",
      sendInPings = listOf("history-sync"),
      lifetime = Lifetime.PING,
      disabled = false
    ), 
        TimeUnit.MILLISECOND
    ) }
  
  /**
   * The uid of the sync.
   */
    val uid: StringMetric by lazy { StringMetric(CommonMetricData(
      category = "history_sync_v2",
      name = "uid",
      sendInPings = listOf("history-sync"),
      lifetime = Lifetime.PING,
      disabled = false
    )) }
  
}
