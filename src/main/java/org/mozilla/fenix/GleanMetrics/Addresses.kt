/*
 * Defines the telemetry metrics for saved addresses and address autofill. Prompt, form and
 * management interactions are events sent in the "events" ping with no extras. Saved, updated and
 * deleted are counters and savedAll is a quantity, all sent in the "metrics" ping. All of them use
 * PING lifetime, so their stored values are cleared once the ping carrying them is sent. Each
 * property builds its metric the first time it is read and reuses it afterwards, through Kotlin's
 * lazy delegate, which is synchronized by default.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.QuantityMetric
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object Addresses {

    /**
     * Events typed with NoExtras and an empty key list record only that the action happened, and
     * the autofill prompt and fill events below share this shape.
     */
    @get:JvmName("autofillPromptDismissed")
    val autofillPromptDismissed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "autofill_prompt_dismissed",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
    @get:JvmName("autofillPromptExpanded")
    val autofillPromptExpanded: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "autofill_prompt_expanded",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
    @get:JvmName("autofillPromptShown")
    val autofillPromptShown: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "autofill_prompt_shown",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
    @get:JvmName("autofilled")
    val autofilled: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "autofilled",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
    /**
     * Callers add to this counter, so its reported value is the number of deletions since the last
     * metrics ping; for example, three deletions before a send report 3, and the next period
     * starts again from nothing.
     */
    @get:JvmName("deleted")
    val deleted: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "addresses",
                name = "deleted",
                sendInPings = listOf("metrics"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            )
        )
    }
    @get:JvmName("formDetected")
    val formDetected: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "form_detected",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
    /**
     * The management-screen events use the same no-extras shape as the autofill events above.
     */
    @get:JvmName("managementAddTapped")
    val managementAddTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "management_add_tapped",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
    @get:JvmName("managementAddressTapped")
    val managementAddressTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "management_address_tapped",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
    /**
     * Counts saves within one ping period, separately from savedAll, which holds a single total.
     */
    @get:JvmName("saved")
    val saved: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "addresses",
                name = "saved",
                sendInPings = listOf("metrics"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * A quantity holds one set value instead of accumulating, so the last value set before the
     * ping is the one reported; for example, setting 5 and then 4 reports 4.
     */
    @get:JvmName("savedAll")
    val savedAll: QuantityMetric by lazy {
        QuantityMetric(
            CommonMetricData(
                category = "addresses",
                name = "saved_all",
                sendInPings = listOf("metrics"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * Like saved and deleted, this counter is reset after each metrics ping because of its PING
     * lifetime.
     */
    @get:JvmName("updated")
    val updated: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "addresses",
                name = "updated",
                sendInPings = listOf("metrics"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            )
        )
    }
}
