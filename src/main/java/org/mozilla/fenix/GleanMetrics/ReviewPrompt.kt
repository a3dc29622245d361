/*
 * Defines one Glean event for review prompt attempts. Its extras come from PromptAttemptExtra,
 * which turns its optional fields into the string map that Glean stores.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType

object ReviewPrompt {
    
    @get:JvmName("promptAttempt")
    @Suppress("MaxLineLength")
    val promptAttempt: EventMetricType<PromptAttemptExtra> by lazy {
        // The three allowed keys are the same strings that PromptAttemptExtra.toExtraRecord writes
        // as map keys.
        EventMetricType<PromptAttemptExtra>(
            CommonMetricData(
                category = "review_prompt",
                name = "prompt_attempt",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = listOf("local_datetime", "number_of_app_launches", "prompt_was_displayed")
        )
    }

    
    data class PromptAttemptExtra(
        val localDatetime: String? = null,
        val numberOfAppLaunches: Int? = null,
        val promptWasDisplayed: String? = null
    ) : EventExtras {
        /**
         * Only non-null fields become entries, and numberOfAppLaunches is converted to its decimal
         * string. For example, PromptAttemptExtra(numberOfAppLaunches = 7) yields a map with
         * number_of_app_launches mapped to "7", and an instance with all fields null yields an
         * empty map.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            localDatetime?.let { map["local_datetime"] = localDatetime }
            numberOfAppLaunches?.let { map["number_of_app_launches"] = numberOfAppLaunches.toString() }
            promptWasDisplayed?.let { map["prompt_was_displayed"] = promptWasDisplayed }
            return map
        }
    }
    
}
