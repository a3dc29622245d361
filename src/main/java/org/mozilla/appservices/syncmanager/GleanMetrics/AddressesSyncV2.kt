package org.mozilla.appservices.syncmanager.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.StringMetric
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.DatetimeMetricType
import mozilla.telemetry.glean.private_.LabeledMetricType

// Glean metrics for the addresses sync ping.


object AddressesSyncV2  {
    /**
     * String representing the reason for the failure, or "unexpected" if
     * we don't know.
     */
    val failureReasonLabel = StringMetric(
        CommonMetricData(
            category = "addresses_sync_v2",
            name = "failure_reason",
            sendInPings = listOf("addresses-sync"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )
    
    /**
     * Failure reasons, labeled as "auth", "other" or "unexpected".
     */
    val failureReason by lazy {
        // The labeled metric and failureReasonLabel share category "addresses_sync_v2" and name
        // "failure_reason", so both must be renamed together. Only "auth", "other" and
        // "unexpected" are accepted as labels, and Glean files any other label under "__other__".
        LabeledMetricType(
            disabled = false,
            category = "addresses_sync_v2",
            lifetime = Lifetime.PING,
            name = "failure_reason",
            labels = setOf(
                "auth", 
                "other", 
                "unexpected"
            ),
            sendInPings = listOf("addresses-sync"), 
            subMetric = failureReasonLabel    )
   }
    
    /**
     * Set to the milliseconds since epoch when we finished the sync.
     */
    val finishedAt by lazy {
        // Times are recorded at millisecond precision. Because the lifetime is PING, the value is
        // cleared once the "addresses-sync" ping is sent, so it must be set again for each sync.
        DatetimeMetricType(
            CommonMetricData(
            category = "addresses_sync_v2",
            name = "finished_at",
            sendInPings = listOf("addresses-sync"),
            lifetime = Lifetime.PING,
            disabled = false
        ),
        TimeUnit.MILLISECOND
        )
    }
    
    /**
     * Counts how many items we've seen, resolved conflicts for, and applied.
     */
    val incomingLabel = CounterMetric(
        CommonMetricData(
            category = "addresses_sync_v2",
            name = "incoming",
            sendInPings = listOf("addresses-sync"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )
    
    /**
     * Counts items we've received, and applied.
     */
    val incoming by lazy {
        // The labels here are "applied", "failed_to_apply" and "reconciled", which differ from the
        // wording in the doc comment. A counter for a label outside this set is recorded under
        // "__other__" rather than creating a new entry.
        LabeledMetricType(
            disabled = false,
            category = "addresses_sync_v2",
            lifetime = Lifetime.PING,
            name = "incoming",
            labels = setOf(
                "applied", 
                "failed_to_apply", 
                "reconciled"
            ),
            sendInPings = listOf("addresses-sync"), 
            subMetric = incomingLabel    )
   }
    
    /**
     * Counts how many items we've uploaded, and failure counts for
     * uploaded records.
     */
    val outgoingLabel = CounterMetric(
        CommonMetricData(
            category = "addresses_sync_v2",
            name = "outgoing",
            sendInPings = listOf("addresses-sync"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )
    
    /**
     * Counts how many items we've uploaded, and failure counts for
     * uploaded records.
     */
    val outgoing by lazy {
        // Only "failed_to_upload" and "uploaded" are valid labels, and this set must stay in step
        // with outgoingLabel, which has the same name.
        LabeledMetricType(
            disabled = false,
            category = "addresses_sync_v2",
            lifetime = Lifetime.PING,
            name = "outgoing",
            labels = setOf(
                "failed_to_upload", 
                "uploaded"
            ),
            sendInPings = listOf("addresses-sync"), 
            subMetric = outgoingLabel    )
   }
    
    /**
     * Counts the batches of outgoing synced items.
     */
    val outgoingBatches by lazy {
        // With PING lifetime the count restarts at zero after each "addresses-sync" ping, so it
        // covers only batches sent since the last ping.
        CounterMetric(
            CommonMetricData(
            category = "addresses_sync_v2",
            name = "outgoing_batches",
            sendInPings = listOf("addresses-sync"),
            lifetime = Lifetime.PING,
            disabled = false
        )
        )
    }
    
    /**
     * Set to the milliseconds since epoch when we started sync.
     */
    val startedAt by lazy {
        // This uses the same unit and lifetime as finishedAt, so the duration is finishedAt minus
        // startedAt. For example, 1000 and 1250 give a 250 ms sync.
        DatetimeMetricType(
            CommonMetricData(
            category = "addresses_sync_v2",
            name = "started_at",
            sendInPings = listOf("addresses-sync"),
            lifetime = Lifetime.PING,
            disabled = false
        ),
        TimeUnit.MILLISECOND
        )
    }
    
    /**
     * Identifier string sent with the addresses sync ping.
     */
    val uid by lazy {
        // This is a plain string metric cleared with each ping. It is set separately from the
        // timing and count metrics.
        StringMetric(
            CommonMetricData(
            category = "addresses_sync_v2",
            name = "uid",
            sendInPings = listOf("addresses-sync"),
            lifetime = Lifetime.PING,
            disabled = false
        )
        )
    }
    

}
