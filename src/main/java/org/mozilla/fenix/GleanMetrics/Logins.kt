/*
 * Declares the logins telemetry metrics as properties of one object, each built on first access
 * through a lazy delegate and then reused for every later read. Event metrics go to the events
 * ping, while the three counters and the one quantity go to the metrics ping. All of them use ping
 * lifetime, so recorded values are cleared once their ping is sent. Callers record through the
 * returned metric objects. The only typed extra is SaveLoginsSettingChangedExtra, whose record map
 * must use keys listed in the matching event's allowed-extras list.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.QuantityMetric
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object Logins {
    /**
     * JvmName fixes the Java getter name to the property name, so Java callers use
     * autofillPromptDismissed() rather than a get-prefixed accessor. The lazy delegate builds the
     * metric once, synchronized by default, and returns the same instance afterwards.
     */
    @get:JvmName("autofillPromptDismissed")
            val autofillPromptDismissed: EventMetricType<NoExtras> by lazy {
        // The empty list is the set of allowed extra keys, matching NoExtras: this event carries
        // no key-value data, only the fact that it happened.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "autofill_prompt_dismissed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
    @get:JvmName("autofillPromptShown")
        val autofillPromptShown: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "autofill_prompt_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
    @get:JvmName("autofilled")
        val autofilled: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "autofilled",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
    @get:JvmName("copyLogin")
        val copyLogin: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "copy_login",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
    @get:JvmName("deleteSavedLogin")
        val deleteSavedLogin: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "delete_saved_login",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
    /**
     * This is a counter rather than an event, so increments add up to one total per metrics ping
     * instead of one record per action. Ping lifetime resets that total after each send.
     */
    @get:JvmName("deleted")
        val deleted: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "logins",
                name = "deleted",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    @get:JvmName("managementAddTapped")
        val managementAddTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "management_add_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
    @get:JvmName("managementLoginsTapped")
        val managementLoginsTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "management_logins_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
    @get:JvmName("modified")
        val modified: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "logins",
                name = "modified",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    @get:JvmName("openIndividualLogin")
        val openIndividualLogin: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "open_individual_login",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
    @get:JvmName("openLoginEditor")
        val openLoginEditor: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "open_login_editor",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
    @get:JvmName("openLogins")
        val openLogins: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "open_logins",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
    @get:JvmName("saveEditedLogin")
        val saveEditedLogin: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "save_edited_login",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }

      /**
       * Typed extra for saveLoginsSettingChanged; setting defaults to null so the event can be
       * recorded without it.
       */
      data class SaveLoginsSettingChangedExtra(
        val setting: String? = null
    ) : EventExtras {
        /**
         * Builds the string map attached to the recorded event, adding only keys whose values are
         * present.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // A null setting leaves the map empty rather than storing a null: setting = v yields a
            // one-entry map of setting to v, while the default yields an empty map.
            setting?.let { map["setting"] = it }
            return map
        }
        }
    /**
     * Unlike the other events, this one takes SaveLoginsSettingChangedExtra, and its
     * allowed-extras list names "setting", the one key toExtraRecord can emit. Renaming either
     * side alone would put the two keys out of step.
     */
    @get:JvmName("saveLoginsSettingChanged")
        val saveLoginsSettingChanged: EventMetricType<SaveLoginsSettingChangedExtra> by lazy {
        EventMetricType<SaveLoginsSettingChangedExtra>(
            CommonMetricData(
                category = "logins",
                name = "save_logins_setting_changed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf("setting")
        )
    }
    /**
     * Counts saves within a metrics ping, separate from savedAll, which holds a single quantity
     * value rather than an accumulated count.
     */
    @get:JvmName("saved")
        val saved: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "logins",
                name = "saved",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * A quantity keeps the last value set instead of adding to it, so it suits a total measured at
     * one moment. Like the counters, it travels in the metrics ping and is cleared after sending.
     */
    @get:JvmName("savedAll")
        val savedAll: QuantityMetric by lazy {
        QuantityMetric(
            CommonMetricData(
                category = "logins",
                name = "saved_all",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * Like the other NoExtras events, this one records only that the action happened, in the
     * events ping.
     */
    @get:JvmName("viewPasswordLogin")
        val viewPasswordLogin: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "view_password_login",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
}
