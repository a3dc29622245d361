/*
 * Builds a messaging feature configuration by reading each value from a Nimbus Variables source
 * and layering it over a set of default values. Each property is computed lazily on first access
 * and then cached, so the variables are read at most once per property. A private constructor
 * takes the defaults as one Defaults record, while the public secondary constructor builds that
 * record from individual arguments and uses NullVariables when no variables are given.
 * toJSONObject serializes the resolved values, not the raw defaults.
 */
package mozilla.components.service.nimbus.messaging

import org.json.JSONObject
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface
import org.mozilla.experiments.nimbus.internal.mapValuesNotNull
import org.mozilla.experiments.nimbus.internal.mergeWith

/**
 * Implements FMLFeatureInterface, so callers can treat it like any other generated feature and
 * serialize it through toJSONObject.
 */
class Messaging private constructor(
    private val _variables: Variables,
    private val _defaults: Defaults) : FMLFeatureInterface {

    /**
     * Holds one fallback per property; the public constructor supplies empty maps, a null message
     * and SHOW_NEXT_MESSAGE when no arguments are given.
     */
    data class Defaults(
        val actions: Map<String, String>,
        val messageUnderExperiment: String?,
        val messages: Map<String, MessageData>,
        val notificationConfig: NotificationConfig,
        val onControl: ControlMessageBehavior,
        val styles: Map<String, StyleData>,
        val triggers: Map<String, String>
    )

    // Each property prefers the value from the variables, merged over the defaults,
    // and falls back to the defaults when the variables don't provide it.
    val actions: Map<String, String> by lazy {
        (_variables.getStringMap("actions")
                ?.let { it.mergeWith(_defaults.actions) }
        ) ?: _defaults.actions
    }
    /**
     * A plain string is not merged: a present variable replaces the default outright, and the
     * result stays null if neither side provides a value.
     */
    val messageUnderExperiment: String? by lazy {
        (_variables.getString("message-under-experiment")) ?: _defaults.messageUnderExperiment
    }
    /**
     * Each raw entry is converted with MessageData::create; a key present in both this map and the
     * defaults is passed to MessageData::mergeWith, so it is combined rather than simply replaced.
     */
    val messages: Map<String, MessageData> by lazy {
        (_variables.getVariablesMap("messages")
               ?.mapValuesNotNull(MessageData::create)
               ?.mergeWith(_defaults.messages, MessageData::mergeWith))
               ?: _defaults.messages
    }
    /**
     * Notification settings come from the "notification-config" entry of the feature's variables.
     */
    val notificationConfig: NotificationConfig by lazy {
        (_variables.getVariables("notification-config")
                ?.let { NotificationConfig.create(it) }
                ?. let { it._mergeWith(_defaults.notificationConfig) }
        ) ?: _defaults.notificationConfig
    }
    /**
     * The default is used both when "on-control" is absent and when enumValue yields null for the
     * string it is given.
     */
    val onControl: ControlMessageBehavior by lazy {
        (_variables.getString("on-control")
                ?.let { ControlMessageBehavior.enumValue(it) }
                ) ?: _defaults.onControl
    }
    /**
     * Follows the same convert-then-merge path as messages, using StyleData::create and
     * StyleData::mergeWith.
     */
    val styles: Map<String, StyleData> by lazy {
        (_variables.getVariablesMap("styles")
               ?.mapValuesNotNull(StyleData::create)
               ?.mergeWith(_defaults.styles, StyleData::mergeWith))
               ?: _defaults.styles
    }
    /**
     * Handled the same way as actions: a string map merged with the defaults, or the defaults
     * alone when the key is absent.
     */
    val triggers: Map<String, String> by lazy {
        (_variables.getStringMap("triggers")
                ?.let { it.mergeWith(_defaults.triggers) }
                ) ?: _defaults.triggers
    }

    // Public constructor, but defaults are passed individually, instead of as
    // a defaults object.
    constructor(
        _variables: Variables = NullVariables.instance,
        actions: Map<String, String> = mapOf(),
        messageUnderExperiment: String? = null,
        messages: Map<String, MessageData> = mapOf(),
        notificationConfig: NotificationConfig = NotificationConfig(),
        onControl: ControlMessageBehavior = ControlMessageBehavior.SHOW_NEXT_MESSAGE,
        styles: Map<String, StyleData> = mapOf(),
        triggers: Map<String, String> = mapOf()
    ) : this(_variables, Defaults(
            actions, messageUnderExperiment, messages, notificationConfig, onControl, styles, triggers)
    )

    /**
     * The keys written here use the same hyphenated names that the properties read from the
     * variables.
     */
    override fun toJSONObject(): JSONObject =

        JSONObject(
            mapOf(
                // These are in alphabetical order
                "actions" to this.actions,
                "message-under-experiment" to this.messageUnderExperiment,
                "messages" to this.messages.mapValuesNotNull { it.toJSONObject() },
                "notification-config" to this.notificationConfig.toJSONObject(),
                "on-control" to this.onControl.toJSONString(),
                "styles" to this.styles.mapValuesNotNull { it.toJSONObject() },
                "triggers" to this.triggers
            )
        )
}
