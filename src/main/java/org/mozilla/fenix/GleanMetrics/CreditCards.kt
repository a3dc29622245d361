/*
 * Holds credit-card telemetry metrics as lazily built properties of a singleton object, so each
 * metric object is created on its first read and then reused. Two metrics are counters and one is
 * a quantity, and the rest are events with no extra keys. Only savedAll is configured here, and
 * the others come from their matching Init functions.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.QuantityMetric
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object CreditCards {
    @get:JvmName("deleted")
    val deleted: CounterMetric by lazy { deletedInit() }
    @get:JvmName("saved")
    val saved: CounterMetric by lazy { savedInit() }
    @get:JvmName("savedAll")
    val savedAll: QuantityMetric by lazy {
        // A quantity in category credit_cards, sent only in the metrics ping; PING lifetime means
        // the stored value is cleared once that ping is sent, so it must be set again for each
        // ping.
        QuantityMetric(
            CommonMetricData(
                category = "credit_cards",
                name = "saved_all",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
        )
    }
    @get:JvmName("autofillPromptExpanded")
    val autofillPromptExpanded: EventMetricType<NoExtras> by lazy { autofillPromptExpandedInit() }
    @get:JvmName("autofillPromptDismissed")
    val autofillPromptDismissed: EventMetricType<NoExtras> by lazy { autofillPromptDismissedInit() }
    @get:JvmName("autofillPromptShown")
    val autofillPromptShown: EventMetricType<NoExtras> by lazy { autofillPromptShownInit() }
    @get:JvmName("autofilled")
    val autofilled: EventMetricType<NoExtras> by lazy { autofilledInit() }
    @get:JvmName("modified")
    val modified: EventMetricType<NoExtras> by lazy { modifiedInit() }
    @get:JvmName("managementAddTapped")
    val managementAddTapped: EventMetricType<NoExtras> by lazy { managementAddTappedInit() }
    @get:JvmName("managementCardTapped")
    val managementCardTapped: EventMetricType<NoExtras> by lazy { managementCardTappedInit() }
    @get:JvmName("savePromptShown")
    val savePromptShown: EventMetricType<NoExtras> by lazy { savePromptShownInit() }
    @get:JvmName("savePromptCreate")
    val savePromptCreate: EventMetricType<NoExtras> by lazy { savePromptCreateInit() }
    @get:JvmName("savePromptUpdate")
    val savePromptUpdate: EventMetricType<NoExtras> by lazy { savePromptUpdateInit() }
    @get:JvmName("formDetected")
    val formDetected: EventMetricType<NoExtras> by lazy { formDetectedInit() }
}
