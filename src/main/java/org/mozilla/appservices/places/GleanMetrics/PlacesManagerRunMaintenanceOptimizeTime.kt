/*
 * Builds a millisecond timing distribution for the optimize step of places maintenance, sent in
 * the metrics ping.
 */
package org.mozilla.appservices.places.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

object PlacesManagerRunMaintenanceOptimizeTime : () -> TimingDistributionMetricType {
    /**
     * Samples are kept only until that ping is sent, and every call returns a newly constructed
     * metric object.
     */
    override fun invoke(): TimingDistributionMetricType = TimingDistributionMetricType(
        CommonMetricData(
            category = "places_manager",
            name = "run_maintenance_optimize_time",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        ),
        TimeUnit.MILLISECOND
    )
}
