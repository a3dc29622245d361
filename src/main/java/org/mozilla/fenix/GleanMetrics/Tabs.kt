/*
 * Holds one event metric with no extras, resolved on first read and reused on every later read.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

public object Tabs {
    @get:JvmName("settingOpened")
    public val settingOpened: EventMetricType<NoExtras> by lazy { TabsSettingOpened }
}
