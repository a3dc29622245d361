/*
 * Supplies a BuildInfo, built once on first read, from fixed build values.
 */
package org.mozilla.fenix.GleanMetrics

import java.util.Calendar
import java.util.TimeZone

import mozilla.telemetry.glean.BuildInfo

object GleanBuildInfo {
    val buildInfo: BuildInfo by lazy {
        // Calendar months count from zero, and the fields are read in GMT+0.
        BuildInfo(
            "2024110816",
            "9.2.0",
            Calendar.getInstance(TimeZone.getTimeZone("GMT+0")).apply {
                set(2024, 10, 8, 8, 0, 34)
            },
        )
    }
}
