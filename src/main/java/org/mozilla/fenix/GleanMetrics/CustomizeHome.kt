/*
 * Groups home-screen customization metrics: one string, seven booleans and one event whose extras
 * describe a preference change.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.BooleanMetric
import mozilla.telemetry.glean.internal.StringMetric
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType

object CustomizeHome {
    /**
     * Holds the extras for preferenceToggled; both fields are optional, so callers may give
     * either, both or neither.
     */
    data class PreferenceToggledExtra(
        val enabled: Boolean? = null,
        val preferenceKey: String? = null,
    ) : EventExtras {
        /**
         * Builds the string map for the event, skipping null fields and using snake_case keys; for
         * example, enabled = true with no preferenceKey gives {enabled=true}.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            enabled?.let { set("enabled", it.toString()) }
            preferenceKey?.let { set("preference_key", it) }
        }
    }

    @get:JvmName("openingScreen")
    val openingScreen: StringMetric by lazy { openingScreenInit() }
    @get:JvmName("jumpBackIn")
    val jumpBackIn: BooleanMetric by lazy { jumpBackInInit() }
    @get:JvmName("recentlySaved")
    val recentlySaved: BooleanMetric by lazy { recentlySavedInit() }
    @get:JvmName("recentlyVisited")
    val recentlyVisited: BooleanMetric by lazy { recentlyVisitedInit() }
    @get:JvmName("pocket")
    val pocket: BooleanMetric by lazy { pocketInit() }
    @get:JvmName("contile")
    val contile: BooleanMetric by lazy { contileInit() }
    @get:JvmName("mostVisitedSites")
    val mostVisitedSites: BooleanMetric by lazy { mostVisitedSitesInit() }
    @get:JvmName("sponsoredPocket")
    val sponsoredPocket: BooleanMetric by lazy { sponsoredPocketInit() }
    /**
     * Typed with PreferenceToggledExtra, so only that extras class can go with this event.
     */
    @get:JvmName("preferenceToggled")
    val preferenceToggled: EventMetricType<PreferenceToggledExtra> by lazy { preferenceToggledInit() }
}
