/*
 * Declares the onboarding telemetry events as Glean event metrics, all in the "onboarding"
 * category, sent in the "events" ping with ping lifetime and not disabled. Each metric is built
 * lazily on the first read of its property, so reading one property never constructs the others.
 * Metrics that carry extras are typed with a matching data class whose toExtraRecord turns its
 * non-null properties into a string map keyed by the snake_case names in that metric's allowed-key
 * list. Metrics without extras use NoExtras and an empty key list. Callers read a property, build
 * the extra object where one applies, and record through that metric.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object Onboarding {

    /**
     * User indicates interest in adding the search widget
     *
     * Generated extras:
     * action
     * element_type
     * sequence_id
     * sequence_position
     */
    @get:JvmName("addSearchWidget")
    val addSearchWidget by lazy { EventMetricType<AddSearchWidgetExtra>(
        CommonMetricData(
            category = "onboarding",
            name = "add_search_widget",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf("action", "element_type", "sequence_id", "sequence_position")
    ) }
    /**
     * Extra payload typed for addSearchWidget. All four properties are optional and default to
     * null, so a caller can supply only what it knows, e.g. AddSearchWidgetExtra(action =
     * "click"). The property set and the key list passed to the metric above have to stay in step:
     * a property added here also needs its snake_case key added there, and the reverse, for the
     * two to agree.
     */
    data class AddSearchWidgetExtra(
        val action: String? = null,
        val elementType: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null
    ) : EventExtras {
        /**
         * Builds a new insertion-ordered map from mutableMapOf on every call and fills it inside
         * apply, where this is the map, and then returns the map. Example: action = "click" and
         * sequencePosition = "2" yield {action=click, sequence_position=2}. The two null fields
         * add no entries at all rather than empty strings, and an all-null instance yields an
         * empty map.
         */
        override fun toExtraRecord() = mutableMapOf<String,String>().apply {
            // The let block runs only when the value is non-null, so a missing field is left out
            // of the map instead of being sent as a null.
            action?.let { this["action"] = it }
            // The camelCase property is written under the snake_case key element_type, which must
            // be spelled exactly as in the metric's allowed-key list.
            elementType?.let { this["element_type"] = it }
            // sequenceId is copied through as given, with no check on its format or length.
            sequenceId?.let { this["sequence_id"] = it }
            // sequencePosition is a String, not a number, so a position such as 3 has to be turned
            // into "3" by the caller before the extra is built.
            sequencePosition?.let { this["sequence_position"] = it }
        }
    }

    /**
     * User indicates interest in adding the search widget from the onboarding
     *
     * Generated extras:
     * action
     * element_type
     * sequence_id
     * sequence_position
     */
    @get:JvmName("addSearchWidgetCard")
    val addSearchWidgetCard by lazy { EventMetricType<AddSearchWidgetCardExtra>(
        CommonMetricData(
            category = "onboarding",
            name = "add_search_widget_card",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf("action", "element_type", "sequence_id", "sequence_position")
    ) }
    /**
     * Has the same four optional fields as AddSearchWidgetExtra but is typed for
     * addSearchWidgetCard. Because each metric has its own extra class, the compiler rejects
     * passing one event's extra to another event's metric.
     */
    data class AddSearchWidgetCardExtra(
        val action: String? = null,
        val elementType: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null
    ) : EventExtras {
        /**
         * Uses the same null-skipping mapping as the other four-key extras: only the supplied
         * fields become entries, and they are inserted in the fixed order action, element_type,
         * sequence_id, sequence_position.
         */
        override fun toExtraRecord() = mutableMapOf<String,String>().apply {
            action?.let { this["action"] = it }
            elementType?.let { this["element_type"] = it }
            sequenceId?.let { this["sequence_id"] = it }
            sequencePosition?.let { this["sequence_position"] = it }
        }
    }

    /**
     * Completes the onboarding sequence
     */
    @get:JvmName("completed")
    val completed by lazy { EventMetricType<CompletedExtra>(
        CommonMetricData(
            category = "onboarding",
            name = "completed",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf("sequence_id", "sequence_position")
    ) }
    /**
     * Has only two optional fields, matching the two keys in the allowed-key list of completed.
     * This event has no action or element_type.
     */
    data class CompletedExtra(
        val sequenceId: String? = null,
        val sequencePosition: String? = null
    ) : EventExtras {
        /**
         * Example: CompletedExtra(sequenceId = "a") returns the one-entry map {sequence_id=a}, and
         * CompletedExtra() returns an empty map.
         */
        override fun toExtraRecord() = mutableMapOf<String,String>().apply {
            sequenceId?.let { this["sequence_id"] = it }
            // sequencePosition is the last key added, so when both fields are set it follows
            // sequence_id in iteration order.
            sequencePosition?.let { this["sequence_position"] = it }
        }
    }

    /**
     * An automatic account sign-in happened during onboarding.
     */
    @get:JvmName("fxaAutoSignin")
    val fxaAutoSignin by lazy { EventMetricType<NoExtras>(
        CommonMetricData(
            category = "onboarding",
            name = "fxa_auto_signin",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf()
    ) }

    /**
     * The PPP notification's close button was clicked.
     */
    @get:JvmName("notifPppCloseClick")
    val notifPppCloseClick by lazy { EventMetricType<NoExtras>(
        CommonMetricData(
            category = "onboarding",
            name = "notif_ppp_close_click",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf()
    ) }

    /**
     * The PPP notification was displayed.
     */
    @get:JvmName("notifPppImpression")
    val notifPppImpression by lazy { EventMetricType<NoExtras>(
        CommonMetricData(
            category = "onboarding",
            name = "notif_ppp_impression",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf()
    ) }

    /**
     * The PPP notification's negative button was clicked.
     */
    @get:JvmName("notifPppNegativeBtnClick")
    val notifPppNegativeBtnClick by lazy { EventMetricType<NoExtras>(
        CommonMetricData(
            category = "onboarding",
            name = "notif_ppp_negative_btn_click",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf()
    ) }

    /**
     * The PPP notification's positive button was clicked.
     */
    @get:JvmName("notifPppPositiveBtnClick")
    val notifPppPositiveBtnClick by lazy { EventMetricType<NoExtras>(
        CommonMetricData(
            category = "onboarding",
            name = "notif_ppp_positive_btn_click",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf()
    ) }

    /**
     * User clicks on the privacy policy
     *
     * Generated extras:
     * action
     * element_type
     * sequence_id
     * sequence_position
     */
    @get:JvmName("privacyPolicy")
    val privacyPolicy by lazy { EventMetricType<PrivacyPolicyExtra>(
        CommonMetricData(
            category = "onboarding",
            name = "privacy_policy",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf("action", "element_type", "sequence_id", "sequence_position")
    ) }
    /**
     * Extra for privacyPolicy. Being a data class, it gets equals, hashCode and copy, so a base
     * instance can be reused with copy(action = ...) to send a different action with the same
     * sequence fields.
     */
    data class PrivacyPolicyExtra(
        val action: String? = null,
        val elementType: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null
    ) : EventExtras {
        /**
         * A fresh map is built on each call, so changes a caller makes to the returned map neither
         * touch this instance nor show up in later calls.
         */
        override fun toExtraRecord() = mutableMapOf<String,String>().apply {
            action?.let { this["action"] = it }
            elementType?.let { this["element_type"] = it }
            sequenceId?.let { this["sequence_id"] = it }
            sequencePosition?.let { this["sequence_position"] = it }
        }
    }

    /**
     * User wants to set Firefox as their default.
     *
     * Generated extras:
     * action
     * element_type
     * sequence_id
     * sequence_position
     */
    @get:JvmName("setToDefault")
    val setToDefault by lazy { EventMetricType<SetToDefaultExtra>(
        CommonMetricData(
            category = "onboarding",
            name = "set_to_default",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf("action", "element_type", "sequence_id", "sequence_position")
    ) }
    /**
     * Paired with setToDefault. Its four property names map one-to-one onto the four keys in that
     * metric's list.
     */
    data class SetToDefaultExtra(
        val action: String? = null,
        val elementType: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null
    ) : EventExtras {
        /**
         * The four keys are distinct, so no entry overwrites another. The map holds between zero
         * and four entries, one for each non-null field.
         */
        override fun toExtraRecord() = mutableMapOf<String,String>().apply {
            action?.let { this["action"] = it }
            elementType?.let { this["element_type"] = it }
            sequenceId?.let { this["sequence_id"] = it }
            sequencePosition?.let { this["sequence_position"] = it }
        }
    }

    /**
     * User wants to set Firefox as their default from the onboarding card.
     *
     * Generated extras:
     * action
     * element_type
     * sequence_id
     * sequence_position
     */
    @get:JvmName("setToDefaultCard")
    val setToDefaultCard by lazy { EventMetricType<SetToDefaultCardExtra>(
        CommonMetricData(
            category = "onboarding",
            name = "set_to_default_card",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf("action", "element_type", "sequence_id", "sequence_position")
    ) }
    /**
     * Kept separate from SetToDefaultExtra so that the card variant of the event has its own type,
     * even though the fields are identical.
     */
    data class SetToDefaultCardExtra(
        val action: String? = null,
        val elementType: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null
    ) : EventExtras {
        /**
         * An empty string is non-null and so is kept as an entry, whereas null is dropped.
         * SetToDefaultCardExtra(action = "") therefore yields {action=}.
         */
        override fun toExtraRecord() = mutableMapOf<String,String>().apply {
            action?.let { this["action"] = it }
            elementType?.let { this["element_type"] = it }
            sequenceId?.let { this["sequence_id"] = it }
            sequencePosition?.let { this["sequence_position"] = it }
        }
    }

    /**
     * Click the sign in button during the onboarding
     *
     * Generated extras:
     * action
     * element_type
     * sequence_id
     * sequence_position
     */
    @get:JvmName("signIn")
    val signIn by lazy { EventMetricType<SignInExtra>(
        CommonMetricData(
            category = "onboarding",
            name = "sign_in",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf("action", "element_type", "sequence_id", "sequence_position")
    ) }
    /**
     * Extra for signIn. Its fields are vals, so an instance cannot change after it is built; use
     * copy to vary a single field.
     */
    data class SignInExtra(
        val action: String? = null,
        val elementType: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null
    ) : EventExtras {
        /**
         * The result depends only on the four fields, so two equal SignInExtra instances always
         * produce equal maps.
         */
        override fun toExtraRecord() = mutableMapOf<String,String>().apply {
            action?.let { this["action"] = it }
            elementType?.let { this["element_type"] = it }
            sequenceId?.let { this["sequence_id"] = it }
            sequencePosition?.let { this["sequence_position"] = it }
        }
    }

    /**
     * Click the sign in button from the onboarding card
     *
     * Generated extras:
     * action
     * element_type
     * sequence_id
     * sequence_position
     */
    @get:JvmName("signInCard")
    val signInCard by lazy { EventMetricType<SignInCardExtra>(
        CommonMetricData(
            category = "onboarding",
            name = "sign_in_card",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf("action", "element_type", "sequence_id", "sequence_position")
    ) }
    /**
     * Extra for signInCard. It mirrors SignInExtra field for field but is a distinct type, so the
     * two cannot be swapped by mistake.
     */
    data class SignInCardExtra(
        val action: String? = null,
        val elementType: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null
    ) : EventExtras {
        /**
         * Example: SignInCardExtra(elementType = "button", sequenceId = "s1") yields
         * {element_type=button, sequence_id=s1}. The missing action and sequencePosition add
         * nothing.
         */
        override fun toExtraRecord() = mutableMapOf<String,String>().apply {
            action?.let { this["action"] = it }
            elementType?.let { this["element_type"] = it }
            sequenceId?.let { this["sequence_id"] = it }
            sequencePosition?.let { this["sequence_position"] = it }
        }
    }

    /**
     * User indicates skip in adding the search widget
     *
     * Generated extras:
     * action
     * element_type
     * sequence_id
     * sequence_position
     */
    @get:JvmName("skipAddSearchWidget")
    val skipAddSearchWidget by lazy { EventMetricType<SkipAddSearchWidgetExtra>(
        CommonMetricData(
            category = "onboarding",
            name = "skip_add_search_widget",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf("action", "element_type", "sequence_id", "sequence_position")
    ) }
    /**
     * Extra for skipAddSearchWidget. It carries the same four keys as the accept-side extra, so
     * the skip and accept events can be compared on equal fields.
     */
    data class SkipAddSearchWidgetExtra(
        val action: String? = null,
        val elementType: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null
    ) : EventExtras {
        /**
         * Same ordered, null-skipping conversion as the other extras. No value is trimmed,
         * validated or reformatted on the way into the map.
         */
        override fun toExtraRecord() = mutableMapOf<String,String>().apply {
            action?.let { this["action"] = it }
            elementType?.let { this["element_type"] = it }
            sequenceId?.let { this["sequence_id"] = it }
            sequencePosition?.let { this["sequence_position"] = it }
        }
    }

    /**
     * Skip default browser
     *
     * Generated extras:
     * action
     * element_type
     * sequence_id
     * sequence_position
     */
    @get:JvmName("skipDefault")
    val skipDefault by lazy { EventMetricType<SkipDefaultExtra>(
        CommonMetricData(
            category = "onboarding",
            name = "skip_default",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf("action", "element_type", "sequence_id", "sequence_position")
    ) }
    /**
     * Extra for skipDefault. All fields are nullable Strings with null defaults, so
     * SkipDefaultExtra() is a valid instance that produces no extras.
     */
    data class SkipDefaultExtra(
        val action: String? = null,
        val elementType: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null
    ) : EventExtras {
        /**
         * Example: SkipDefaultExtra(action = "tap", sequencePosition = "1") yields {action=tap,
         * sequence_position=1} with exactly two entries.
         */
        override fun toExtraRecord() = mutableMapOf<String,String>().apply {
            action?.let { this["action"] = it }
            elementType?.let { this["element_type"] = it }
            sequenceId?.let { this["sequence_id"] = it }
            sequencePosition?.let { this["sequence_position"] = it }
        }
    }

    /**
     * Click the skip sign in button during the onboarding
     *
     * Generated extras:
     * action
     * element_type
     * sequence_id
     * sequence_position
     */
    @get:JvmName("skipSignIn")
    val skipSignIn by lazy { EventMetricType<SkipSignInExtra>(
        CommonMetricData(
            category = "onboarding",
            name = "skip_sign_in",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf("action", "element_type", "sequence_id", "sequence_position")
    ) }
    /**
     * Extra for skipSignIn. Its property order in the constructor matches the key order in the
     * metric's list, which is also the order in which entries are inserted below.
     */
    data class SkipSignInExtra(
        val action: String? = null,
        val elementType: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null
    ) : EventExtras {
        /**
         * When any one of the four fields is set, the map has exactly one entry under that field's
         * snake_case key.
         */
        override fun toExtraRecord() = mutableMapOf<String,String>().apply {
            action?.let { this["action"] = it }
            elementType?.let { this["element_type"] = it }
            sequenceId?.let { this["sequence_id"] = it }
            sequencePosition?.let { this["sequence_position"] = it }
        }
    }

    /**
     * User indicates skip turning on notifications
     *
     * Generated extras:
     * action
     * element_type
     * sequence_id
     * sequence_position
     */
    @get:JvmName("skipTurnOnNotifications")
    val skipTurnOnNotifications by lazy { EventMetricType<SkipTurnOnNotificationsExtra>(
        CommonMetricData(
            category = "onboarding",
            name = "skip_turn_on_notifications",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf("action", "element_type", "sequence_id", "sequence_position")
    ) }
    /**
     * Extra for skipTurnOnNotifications, holding the same four optional string fields as the other
     * four-key extras.
     */
    data class SkipTurnOnNotificationsExtra(
        val action: String? = null,
        val elementType: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null
    ) : EventExtras {
        /**
         * Each non-null field is stored as-is, so very long strings pass through unchanged at this
         * step.
         */
        override fun toExtraRecord() = mutableMapOf<String,String>().apply {
            action?.let { this["action"] = it }
            // Writes element_type only when elementType is set; an element type on its own gives a
            // one-entry map.
            elementType?.let { this["element_type"] = it }
            sequenceId?.let { this["sequence_id"] = it }
            sequencePosition?.let { this["sequence_position"] = it }
        }
    }

    /**
     * The sync feature CFR was shown.
     */
    @get:JvmName("synCfrShown")
    val synCfrShown by lazy { EventMetricType<NoExtras>(
        CommonMetricData(
            category = "onboarding",
            name = "syn_cfr_shown",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf()
    ) }

    /**
     * Sync card was displayed
     */
    @get:JvmName("syncCardImpression")
    val syncCardImpression by lazy { EventMetricType<NoExtras>(
        CommonMetricData(
            category = "onboarding",
            name = "sync_card_impression",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf()
    ) }

    /**
     * The sync feature CFR was explicitly dismissed.
     */
    @get:JvmName("syncCfrExplicitDismissal")
    val syncCfrExplicitDismissal by lazy { EventMetricType<NoExtras>(
        CommonMetricData(
            category = "onboarding",
            name = "sync_cfr_explicit_dismissal",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf()
    ) }

    /**
     * The sync feature CFR was implicitly dismissed.
     */
    @get:JvmName("syncCfrImplicitDismissal")
    val syncCfrImplicitDismissal by lazy { EventMetricType<NoExtras>(
        CommonMetricData(
            category = "onboarding",
            name = "sync_cfr_implicit_dismissal",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf()
    ) }

    /**
     * User clicks on the sync card close button
     */
    @get:JvmName("syncCloseClicked")
    val syncCloseClicked by lazy { EventMetricType<NoExtras>(
        CommonMetricData(
            category = "onboarding",
            name = "sync_close_clicked",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf()
    ) }

    /**
     * User clicks on the sync card sign-in button
     */
    @get:JvmName("syncSignInClicked")
    val syncSignInClicked by lazy { EventMetricType<NoExtras>(
        CommonMetricData(
            category = "onboarding",
            name = "sync_sign_in_clicked",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf()
    ) }

    /**
     * User clicks on the sync card skip button
     */
    @get:JvmName("syncSkipClicked")
    val syncSkipClicked by lazy { EventMetricType<NoExtras>(
        CommonMetricData(
            category = "onboarding",
            name = "sync_skip_clicked",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf()
    ) }

    /**
     * User indicates interest in turning on notifications
     *
     * Generated extras:
     * action
     * element_type
     * sequence_id
     * sequence_position
     */
    @get:JvmName("turnOnNotifications")
    val turnOnNotifications by lazy { EventMetricType<TurnOnNotificationsExtra>(
        CommonMetricData(
            category = "onboarding",
            name = "turn_on_notifications",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf("action", "element_type", "sequence_id", "sequence_position")
    ) }
    /**
     * Extra for turnOnNotifications. It is the positive counterpart of
     * SkipTurnOnNotificationsExtra and uses the same key set.
     */
    data class TurnOnNotificationsExtra(
        val action: String? = null,
        val elementType: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null
    ) : EventExtras {
        /**
         * Example: TurnOnNotificationsExtra(action = "click", elementType = "button", sequenceId =
         * "x", sequencePosition = "4") fills all four keys and returns a four-entry map.
         */
        override fun toExtraRecord() = mutableMapOf<String,String>().apply {
            action?.let { this["action"] = it }
            elementType?.let { this["element_type"] = it }
            sequenceId?.let { this["sequence_id"] = it }
            sequencePosition?.let { this["sequence_position"] = it }
        }
    }

    /**
     * User indicates interest in turning on notifications from the onboarding
     *
     * Generated extras:
     * action
     * element_type
     * sequence_id
     * sequence_position
     */
    @get:JvmName("turnOnNotificationsCard")
    val turnOnNotificationsCard by lazy { EventMetricType<TurnOnNotificationsCardExtra>(
        CommonMetricData(
            category = "onboarding",
            name = "turn_on_notifications_card",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf("action", "element_type", "sequence_id", "sequence_position")
    ) }
    /**
     * Extra for turnOnNotificationsCard, the last extra-bearing metric in the object. Like the
     * others, its constructor parameters are all named and optional.
     */
    data class TurnOnNotificationsCardExtra(
        val action: String? = null,
        val elementType: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null
    ) : EventExtras {
        /**
         * Builds the map in the same way as every other four-key extra: a new map per call,
         * non-null fields only, in fixed key order.
         */
        override fun toExtraRecord() = mutableMapOf<String,String>().apply {
            action?.let { this["action"] = it }
            elementType?.let { this["element_type"] = it }
            sequenceId?.let { this["sequence_id"] = it }
            // sequencePosition is added last, so when it is present it is always the final entry
            // when the map is iterated.
            sequencePosition?.let { this["sequence_position"] = it }
        }
    }

    /**
     * Welcome to Firefox card was displayed
     */
    @get:JvmName("welcomeCardImpression")
    val welcomeCardImpression by lazy { EventMetricType<NoExtras>(
        CommonMetricData(
            category = "onboarding",
            name = "welcome_card_impression",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf()
    ) }

    /**
     * User clicks on the welcome to Firefox card close button
     */
    @get:JvmName("welcomeCloseClicked")
    val welcomeCloseClicked by lazy { EventMetricType<NoExtras>(
        CommonMetricData(
            category = "onboarding",
            name = "welcome_close_clicked",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf()
    ) }

    /**
     * User clicks on the welcome to Firefox card get started button
     */
    @get:JvmName("welcomeGetStartedClicked")
    val welcomeGetStartedClicked by lazy { EventMetricType<NoExtras>(
        CommonMetricData(
            category = "onboarding",
            name = "welcome_get_started_clicked",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false
        ), listOf()
    ) }

}
