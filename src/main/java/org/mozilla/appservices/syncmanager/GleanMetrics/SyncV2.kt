/*
 * Declares the Glean metrics for the sync ping: a failure reason keyed by a fixed label set, and a
 * sync UUID. All of them use ping lifetime, so recorded values are cleared after the ping that
 * carries them is sent.
 */
package org.mozilla.appservices.syncmanager.GleanMetrics

internal object SyncV2 {

    internal val failureReasonLabel = mozilla.telemetry.glean.internal.StringMetric(
      meta = mozilla.telemetry.glean.internal.CommonMetricData(
        category = "sync_v2",
        name = "failure_reason",
        sendInPings = listOf("sync"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
        disabled = false
      )
    )

    /**
     * Built on first access. It wraps failureReasonLabel under the same category and name, and
     * only the three listed labels are accepted as their own keys.
     */
    internal val failureReason by lazy {
      mozilla.telemetry.glean.private_.LabeledMetricType(
      disabled = false,
      category = "sync_v2",
      lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
      name = "failure_reason",
      sendInPings = listOf("sync"),
      subMetric = failureReasonLabel,
      labels = setOf(
      "auth",
        "other",
        "unexpected"
      )
    )
    }

    /**
     * The UUID is listed in four pings, so one recorded value is sent in each of them, including
     * the per-engine bookmarks, history and logins pings.
     */
    internal val syncUuid by lazy {
      mozilla.telemetry.glean.private_.UuidMetricType(
      meta = mozilla.telemetry.glean.internal.CommonMetricData(
        category = "sync_v2",
        name = "sync_uuid",
        sendInPings = listOf("bookmarks-sync", "history-sync", "logins-sync", "sync"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
        disabled = false
      )
    )
    }
}
