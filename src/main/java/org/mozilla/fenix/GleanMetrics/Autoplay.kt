/*
 * Declares the "autoplay" event metrics, each built on first read and sent in the "events" ping
 * with ping lifetime. settingChanged carries one extra: a SettingChangedExtra passed when
 * recording is turned by toExtraRecord into a string map whose only possible key,
 * autoplay_setting, is the one listed in allowedExtraKeys.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object Autoplay {
    /**
     * JvmName makes Java callers see settingChanged() rather than getSettingChanged().
     */
    @get:JvmName("settingChanged")
    val settingChanged: EventMetricType<SettingChangedExtra> by lazy {
        EventMetricType<SettingChangedExtra>(
            CommonMetricData(
                category = "autoplay",
                name = "setting_changed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = listOf("autoplay_setting"),
        )
    }

    @get:JvmName("visitedSetting")
    val visitedSetting: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "autoplay",
                name = "visited_setting",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = emptyList(),
        )
    }

    data class SettingChangedExtra(
        val autoplaySetting: String? = null,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()

            // A null setting leaves the key out, so SettingChangedExtra() gives an empty map and
            // SettingChangedExtra("x") gives {autoplay_setting=x}.
            if (this.autoplaySetting != null) {
                map["autoplay_setting"] = this.autoplaySetting
            }

            return map
        }
    }
}
