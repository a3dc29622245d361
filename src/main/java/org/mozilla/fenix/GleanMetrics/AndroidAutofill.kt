/*
 * Declares telemetry for the Android autofill service. Two booleans report whether the feature is
 * supported and whether it is enabled, and events cover login requests, search, unlock and
 * confirmation outcomes. The booleans go to the "metrics" ping and the events to the "events"
 * ping, all with PING lifetime, so values are cleared after each send and must be set again to
 * appear in the next ping. None of the events carries extras. Metric objects are created lazily on
 * first property access and shared afterwards.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.BooleanMetric
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object AndroidAutofill {

    /**
     * Cancelled and successful confirmations are separate events rather than one event with an
     * outcome extra, so each outcome is recorded through its own property.
     */
    @get:JvmName("confirmCancelled")
    val confirmCancelled: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "android_autofill",
                name = "confirm_cancelled",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
    @get:JvmName("confirmSuccessful")
    val confirmSuccessful: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "android_autofill",
                name = "confirm_successful",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
    /**
     * This boolean holds the last value set and is cleared after the metrics ping, so it is absent
     * from a later ping unless it is set again.
     */
    @get:JvmName("enabled")
    val enabled: BooleanMetric by lazy {
        BooleanMetric(
            CommonMetricData(
                category = "android_autofill",
                name = "enabled",
                sendInPings = listOf("metrics"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * Paired with requestNoMatchingLogins, so the two events tell requests apart by whether logins
     * matched.
     */
    @get:JvmName("requestMatchingLogins")
    val requestMatchingLogins: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "android_autofill",
                name = "request_matching_logins",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
    @get:JvmName("requestNoMatchingLogins")
    val requestNoMatchingLogins: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "android_autofill",
                name = "request_no_matching_logins",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
    /**
     * Search display and item selection are two separate no-extras events.
     */
    @get:JvmName("searchDisplayed")
    val searchDisplayed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "android_autofill",
                name = "search_displayed",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
    @get:JvmName("searchItemSelected")
    val searchItemSelected: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "android_autofill",
                name = "search_item_selected",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
    /**
     * Kept apart from enabled, so support and the enabled state are reported as two independent
     * flags.
     */
    @get:JvmName("supported")
    val supported: BooleanMetric by lazy {
        BooleanMetric(
            CommonMetricData(
                category = "android_autofill",
                name = "supported",
                sendInPings = listOf("metrics"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * The unlock outcomes follow the confirm pair above, with one event per outcome.
     */
    @get:JvmName("unlockCancelled")
    val unlockCancelled: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "android_autofill",
                name = "unlock_cancelled",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
    @get:JvmName("unlockSuccessful")
    val unlockSuccessful: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "android_autofill",
                name = "unlock_successful",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
}
