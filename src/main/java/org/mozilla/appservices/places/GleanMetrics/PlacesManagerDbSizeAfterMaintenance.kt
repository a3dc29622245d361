/*
 * Builds a memory distribution for the places database size measured after maintenance, recorded
 * in kilobytes and reported in the metrics ping.
 */
package org.mozilla.appservices.places.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.MemoryUnit
import mozilla.telemetry.glean.private_.MemoryDistributionMetricType

object PlacesManagerDbSizeAfterMaintenance : () -> MemoryDistributionMetricType {
    /**
     * PING lifetime means collected samples are cleared once that ping is sent, and each call
     * builds a new metric object.
     */
    override fun invoke(): MemoryDistributionMetricType = MemoryDistributionMetricType(
        CommonMetricData(
            category = "places_manager",
            name = "db_size_after_maintenance",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        ),
        MemoryUnit.KILOBYTE
    )
}
