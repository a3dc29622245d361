/*
 * Builds a millisecond timing distribution named run_maintenance_chk_pnt_time in the
 * places_manager category, sent in the metrics ping.
 */
package org.mozilla.appservices.places.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

object PlacesManagerRunMaintenanceChkPntTime : () -> TimingDistributionMetricType {
    /**
     * Samples are kept only until that ping is sent, and every call returns a newly constructed
     * metric object.
     */
    override fun invoke(): TimingDistributionMetricType = TimingDistributionMetricType(
        CommonMetricData(
            category = "places_manager",
            name = "run_maintenance_chk_pnt_time",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        ),
        TimeUnit.MILLISECOND
    )
}
