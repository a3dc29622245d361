/*
 * Exposes one event metric whose records carry an optional position extra, which the nested data
 * class builds.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType

public object ToolbarSettings {
    @get:JvmName("changedPosition")
    public val changedPosition: EventMetricType<ChangedPositionExtra> by lazy { ToolbarSettingsChangedPosition }

    public data class ChangedPositionExtra(
        public val position: String? = null
    ) : EventExtras {
        /**
         * Adds the position key only when it is non-null, so a default-constructed extra yields an
         * empty map and a non-null value yields a one-entry map.
         */
        override fun toExtraRecord(): Map<String, String> = mutableMapOf<String, String>().also { map ->
            position?.let { map["position"] = it }
        }
    }
}
