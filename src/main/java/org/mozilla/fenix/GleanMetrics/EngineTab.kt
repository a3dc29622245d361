/*
 * Defines one event, tabKilled, whose extras carry three optional booleans.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType

object EngineTab {
    data class TabKilledExtra(
        val appForeground: Boolean? = null,
        val foregroundTab: Boolean? = null,
        val hadFormData: Boolean? = null,
    ) : EventExtras {
        /**
         * Each non-null flag becomes "true" or "false" under its snake_case key, and null flags
         * are left out, so TabKilledExtra(hadFormData = false) gives only had_form_data=false.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            appForeground?.let { set("app_foreground", it.toString()) }
            foregroundTab?.let { set("foreground_tab", it.toString()) }
            hadFormData?.let { set("had_form_data", it.toString()) }
        }
    }

    @get:JvmName("tabKilled")
    val tabKilled: EventMetricType<TabKilledExtra> by lazy { tabKilledInit() }
}
