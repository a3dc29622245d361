/*
 * Groups the telemetry metrics for add-ons: two string lists and two booleans describing installed
 * and enabled add-ons, two counters, and two events. The list, boolean and counter metrics go to
 * the "metrics" ping with APPLICATION lifetime, so their values stay until the app process ends
 * instead of being cleared when a ping is sent. The events go to the "events" ping. One event
 * carries an optional add-on ID through OpenAddonInToolbarMenuExtra, whose toExtraRecord keys
 * match the key list given when that event's metric is built. Every metric object is created
 * lazily on first read and then reused.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.BooleanMetric
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.StringListMetric
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object Addons {


    /**
     * Category and name together form the identifier under which the recorded value is reported,
     * and every metric below follows this same pattern.
     */
    @get:JvmName("enabledAddons")
    val enabledAddons: StringListMetric by lazy {
        StringListMetric(
            CommonMetricData(
                category = "addons",
                name = "enabled_addons",
                sendInPings = listOf("metrics"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
                disabled = false
            )
        )
    }
    /**
     * Callers add to this counter, and because of its APPLICATION lifetime the total keeps growing
     * across pings until the app restarts.
     */
    @get:JvmName("extensionsProcessUiDisable")
    val extensionsProcessUiDisable: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "addons",
                name = "extensions_process_ui_disable",
                sendInPings = listOf("metrics"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
                disabled = false
            )
        )
    }
    @get:JvmName("extensionsProcessUiRetry")
    val extensionsProcessUiRetry: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "addons",
                name = "extensions_process_ui_retry",
                sendInPings = listOf("metrics"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
                disabled = false
            )
        )
    }
    @get:JvmName("hasEnabledAddons")
    val hasEnabledAddons: BooleanMetric by lazy {
        BooleanMetric(
            CommonMetricData(
                category = "addons",
                name = "has_enabled_addons",
                sendInPings = listOf("metrics"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
                disabled = false
            )
        )
    }
    @get:JvmName("hasInstalledAddons")
    val hasInstalledAddons: BooleanMetric by lazy {
        BooleanMetric(
            CommonMetricData(
                category = "addons",
                name = "has_installed_addons",
                sendInPings = listOf("metrics"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
                disabled = false
            )
        )
    }
    @get:JvmName("installedAddons")
    val installedAddons: StringListMetric by lazy {
        StringListMetric(
            CommonMetricData(
                category = "addons",
                name = "installed_addons",
                sendInPings = listOf("metrics"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
                disabled = false
            )
        )
    }
    /**
     * Holds the optional extras for the toolbar-menu event; leaving addonId null records the event
     * with no extras.
     */
    data class OpenAddonInToolbarMenuExtra(
        /**
         * The ID of the add-on that was tapped.
         */
        val addonId: String? = null
    ) : EventExtras {
        /**
         * Builds the extras map from non-null fields only; for example, addonId = "x" yields
         * {addon_id=x}, while the default null yields an empty map.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            addonId?.let { map["addon_id"] = it }
            return map
        }
    }
    /**
     * The key list passed here names the extras this event is declared with, and it matches the
     * "addon_id" key that toExtraRecord writes.
     */
    @get:JvmName("openAddonInToolbarMenu")
    val openAddonInToolbarMenu: EventMetricType<OpenAddonInToolbarMenuExtra> by lazy {
        EventMetricType<OpenAddonInToolbarMenuExtra>(
            CommonMetricData(
                category = "addons",
                name = "open_addon_in_toolbar_menu",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf("addon_id")
        )
    }
    /**
     * Typed with NoExtras and given an empty key list, this event is recorded without any extra
     * data.
     */
    @get:JvmName("openAddonsInSettings")
    val openAddonsInSettings: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addons",
                name = "open_addons_in_settings",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
}
