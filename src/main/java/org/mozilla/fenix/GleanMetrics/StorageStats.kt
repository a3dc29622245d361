/*
 * Declares four storage metrics sent in the "metrics" ping. Three are memory distributions for the
 * disk space used by app files, cache and the data directory, and one is a timing distribution for
 * how long gathering those figures takes. Each is built lazily on first access. Distributions
 * collect many samples into buckets rather than keeping one value, so each measurement taken
 * within a ping period is counted.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.MemoryDistributionMetricType
import mozilla.telemetry.glean.private_.MemoryUnit
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

object StorageStats {
    /**
     * Bytes taken up by application files on the disk.
     */
    @get:JvmName("appBytes")
    val appBytes: MemoryDistributionMetricType by lazy {
        // MemoryUnit.BYTE means each sample passed to this metric is read as a count of bytes, not
        // kilobytes or megabytes.
        MemoryDistributionMetricType(
                CommonMetricData(
                    category = "storage_stats",
                    name = "app_bytes",
                    sendInPings = listOf("metrics"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ),
            memoryUnit = MemoryUnit.BYTE
        )
    }

    /**
     * Bytes taken up by application cache on the disk.
     */
    @get:JvmName("cacheBytes")
    val cacheBytes: MemoryDistributionMetricType by lazy {
        // Uses the same unit and ping as appBytes, so cache and app sizes can be compared
        // directly.
        MemoryDistributionMetricType(
                CommonMetricData(
                    category = "storage_stats",
                    name = "cache_bytes",
                    sendInPings = listOf("metrics"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ),
            memoryUnit = MemoryUnit.BYTE
        )
    }

    /**
     * Bytes taken up by application data directory on the disk.
     */
    @get:JvmName("dataDirBytes")
    val dataDirBytes: MemoryDistributionMetricType by lazy {
        MemoryDistributionMetricType(
                CommonMetricData(
                    category = "storage_stats",
                    name = "data_dir_bytes",
                    sendInPings = listOf("metrics"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ),
            memoryUnit = MemoryUnit.BYTE
        )
    }

    /**
     * The time taken to collect the storage stats.
     */
    @get:JvmName("queryStatsDuration")
    val queryStatsDuration: TimingDistributionMetricType by lazy {
        // Durations are kept at millisecond resolution, the unit that TimeUnit.MILLISECOND
        // selects.
        TimingDistributionMetricType(
                CommonMetricData(
                    category = "storage_stats",
                    name = "query_stats_duration",
                    sendInPings = listOf("metrics"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }

}
