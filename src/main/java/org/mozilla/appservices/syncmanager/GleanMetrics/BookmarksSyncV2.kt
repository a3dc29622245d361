/*
 * Declares the telemetry metrics for the bookmarks_sync_v2 category. All of them are sent only in
 * the bookmarks-sync ping, use ping lifetime and are enabled, so their values are reset each time
 * that ping is submitted. Each public metric is a lazy property, so its Glean object is built on
 * first access and then shared by every caller. The labeled metrics differ in one way: their
 * sub-metric fields are built eagerly when the object initializes and serve as the template for
 * every label. Callers record into these properties while a sync runs, and the ping carries
 * whatever was recorded since the last submission.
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
 * Metrics of the bookmarks_sync_v2 category, sent in the bookmarks-sync ping.
 */
object BookmarksSyncV2 {

    /**
     * Generated from:
     *  - ping_type: bookmarks-sync
     *  - category: bookmarks_sync_v2
     *  - name: uid
     */
    val uid by lazy {
        // A string metric keeps one value per ping, so setting it again before the ping is
        // submitted replaces the earlier value rather than adding to it.
        StringMetric(
            CommonMetricData(
                category = "bookmarks_sync_v2",
                name = "uid",
                sendInPings = listOf("bookmarks-sync"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    // Sub-metric shared by all labels of [incoming].
    @JvmField
    val incomingLabel = CounterMetric(
        CommonMetricData(
            category = "bookmarks_sync_v2",
            name = "incoming",
            sendInPings = listOf("bookmarks-sync"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * Generated from:
     *  - ping_type: bookmarks-sync
     *  - category: bookmarks_sync_v2
     *  - name: incoming
     *
     *  Keys:
     *  - applied
     *  - failed_to_apply
     *  - reconciled
     */
    val incoming by lazy {
        // Each of the three labels gets its own counter derived from incomingLabel, which supplies
        // the category, name, ping and lifetime. Adding to one label leaves the others untouched:
        // for example, adding 3 to applied and 1 to reconciled yields two separate counts, 3 and
        // 1, in the same ping.
        LabeledMetricType<CounterMetric>(
            disabled = false,
            category = "bookmarks_sync_v2",
            lifetime = Lifetime.PING,
            name = "incoming",
            sendInPings = listOf("bookmarks-sync"),
            subMetric = incomingLabel,
            labels = setOf(
                "applied",
                "failed_to_apply",
                "reconciled"
            )
        )
    }

    // Sub-metric shared by all labels of [outgoing].
    @JvmField
    val outgoingLabel = CounterMetric(
        CommonMetricData(
            category = "bookmarks_sync_v2",
            name = "outgoing",
            sendInPings = listOf("bookmarks-sync"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * Generated from:
     *  - ping_type: bookmarks-sync
     *  - category: bookmarks_sync_v2
     *  - name: outgoing
     *
     *  Keys:
     *  - failed_to_upload
     *  - uploaded
     */
    val outgoing by lazy {
        // Has the same shape as incoming but only two labels. The set passed here must match the
        // keys in the doc comment above, since changing one without the other leaves them out of
        // step.
        LabeledMetricType<CounterMetric>(
            disabled = false,
            category = "bookmarks_sync_v2",
            lifetime = Lifetime.PING,
            name = "outgoing",
            sendInPings = listOf("bookmarks-sync"),
            subMetric = outgoingLabel,
            labels = setOf(
                "failed_to_upload",
                "uploaded"
            )
        )
    }

    /**
     * Generated from:
     *  - ping_type: bookmarks-sync
     *  - category: bookmarks_sync_v2
     *  - name: outgoing_batches
     */
    val outgoingBatches by lazy {
        // An unlabeled counter, so every add accumulates into one total for the ping; for example,
        // two adds of 1 yield 2.
        CounterMetric(
            CommonMetricData(
                category = "bookmarks_sync_v2",
                name = "outgoing_batches",
                sendInPings = listOf("bookmarks-sync"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    // Sub-metric shared by all labels of [failureReason].
    @JvmField
    val failureReasonLabel = StringMetric(
        CommonMetricData(
            category = "bookmarks_sync_v2",
            name = "failure_reason",
            sendInPings = listOf("bookmarks-sync"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * Generated from:
     *  - ping_type: bookmarks-sync
     *  - category: bookmarks_sync_v2
     *  - name: failure_reason
     *
     *  Keys:
     *  - auth
     *  - other
     *  - unexpected
     */
    val failureReason by lazy {
        // Labeled strings rather than counters, so each of auth, other and unexpected holds its
        // own string. Setting one label replaces only that label's value.
        LabeledMetricType<StringMetric>(
            disabled = false,
            category = "bookmarks_sync_v2",
            lifetime = Lifetime.PING,
            name = "failure_reason",
            sendInPings = listOf("bookmarks-sync"),
            subMetric = failureReasonLabel,
            labels = setOf(
                "auth",
                "other",
                "unexpected"
            )
        )
    }

    /**
     * Generated from:
     *  - ping_type: bookmarks-sync
     *  - category: bookmarks_sync_v2
     *  - name: started_at
     */
    val startedAt by lazy {
        // Stored at millisecond resolution, so any finer part of a recorded time is dropped.
        // Because startedAt and finishedAt share this unit, their values stay directly comparable.
        DatetimeMetricType(
            CommonMetricData(
                category = "bookmarks_sync_v2",
                name = "started_at",
                sendInPings = listOf("bookmarks-sync"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }

    /**
     * Generated from:
     *  - ping_type: bookmarks-sync
     *  - category: bookmarks_sync_v2
     *  - name: finished_at
     */
    val finishedAt by lazy {
        // Mirrors startedAt in every setting except its name, so any difference between the two
        // comes only from the values recorded into them.
        DatetimeMetricType(
            CommonMetricData(
                category = "bookmarks_sync_v2",
                name = "finished_at",
                sendInPings = listOf("bookmarks-sync"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }

    // Sub-metric shared by all labels of [remoteTreeProblems].
    @JvmField
    val remoteTreeProblemsLabel = CounterMetric(
        CommonMetricData(
            category = "bookmarks_sync_v2",
            name = "remote_tree_problems",
            sendInPings = listOf("bookmarks-sync"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * Generated from:
     *  - ping_type: bookmarks-sync
     *  - category: bookmarks_sync_v2
     *  - name: remote_tree_problems
     *
     *  Keys:
     *  - misparented_roots
     *  - missing_children
     *  - missing_parent_guids
     *  - multiple_parents_by_children
     *  - non_folder_parent_guids
     *  - orphans
     *  - parent_child_disagreements
     */
    val remoteTreeProblems by lazy {
        // The largest label set here, with seven labels, each an independent counter built from
        // remoteTreeProblemsLabel. The names are in alphabetical order both here and in the doc
        // comment, which makes a mismatch between the two easy to spot when a label is added.
        LabeledMetricType<CounterMetric>(
            disabled = false,
            category = "bookmarks_sync_v2",
            lifetime = Lifetime.PING,
            name = "remote_tree_problems",
            sendInPings = listOf("bookmarks-sync"),
            subMetric = remoteTreeProblemsLabel,
            labels = setOf(
                "misparented_roots",
                "missing_children",
                "missing_parent_guids",
                "multiple_parents_by_children",
                "non_folder_parent_guids",
                "orphans",
                "parent_child_disagreements"
            )
        )
    }
}
