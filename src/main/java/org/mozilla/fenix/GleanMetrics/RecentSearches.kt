/*
 * Declares one Glean event metric, group_deleted in the recent_searches category. It is built
 * lazily on first use and sent in the events ping with no extra keys.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object RecentSearches {
    
    /**
     * The getter is exposed to Java callers as groupDeleted().
     */
    @get:JvmName("groupDeleted")
    @Suppress("MaxLineLength")
    val groupDeleted: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recent_searches",
                name = "group_deleted",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    
}
