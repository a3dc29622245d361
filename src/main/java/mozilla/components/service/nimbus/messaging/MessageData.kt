package mozilla.components.service.nimbus.messaging

import org.json.JSONObject
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLObjectInterface

/**
 * Each property is resolved lazily on first access and then cached, so reads after that never
 * consult the variables again.
 */
class MessageData private constructor(
    private val _variables: Variables,
    private val _defaults: Defaults,
) : FMLObjectInterface {
    /**
     * The action taken by the button.
     * (default: (none))
     */
    val action: String by lazy {
        // Variables win over the default; the default StringHolder is only turned into text, using
        // the variables' context, when the "action" key yields nothing.
        _variables.getText("action") ?: _defaults.action.toString(context = _variables.context)
    }

    /**
     * The button label.
     * (default: (none))
     */
    val buttonLabel: String? by lazy {
        _variables.getText("button-label") ?: _defaults.buttonLabel?.toString(context = _variables.context)
    }

    /**
     * The slug identifying the experiment initiating the message.
     * (default: (none))
     */
    val experiment: String? by lazy {
        _variables.getString("experiment") ?: _defaults.experiment
    }

    /**
     * Is the message part of a control implementation.
     * (default: false)
     */
    val isControl: Boolean by lazy {
        _variables.getBool("is-control") ?: _defaults.isControl
    }

    /**
     * The style to use for the message.
     * (default: "DEFAULT")
     */
    val style: String by lazy {
        _variables.getString("style") ?: _defaults.style
    }

    /**
     * The surface this message will appear on.
     * (default: "homescreen")
     */
    val surface: String by lazy {
        _variables.getString("surface") ?: _defaults.surface
    }

    /**
     * The body text for the message.
     * (default: (none))
     */
    val text: String by lazy {
        _variables.getText("text") ?: _defaults.text.toString(context = _variables.context)
    }

    /**
     * The title text for the message.
     * (default: (none))
     */
    val title: String? by lazy {
        _variables.getText("title") ?: _defaults.title?.toString(context = _variables.context)
    }

    /**
     * A list of trigger expressions that determine if the message is shown.
     * (default: [])
     */
    val trigger: List<String> by lazy {
        // An empty list from the variables is non-null, so it replaces the default instead of
        // falling back to it.
        _variables.getStringList("trigger") ?: _defaults.trigger
    }

    /**
     * With no variables supplied, NullVariables is used, so every property falls back to the
     * defaults given here; for example, style is "DEFAULT" and trigger is empty.
     */
    constructor(
        _variables: Variables = NullVariables.instance,
        action: StringHolder = StringHolder(null, ""),
        buttonLabel: StringHolder? = null,
        experiment: String? = null,
        isControl: Boolean = false,
        style: String = "DEFAULT",
        surface: String = "homescreen",
        text: StringHolder = StringHolder(null, ""),
        title: StringHolder? = null,
        trigger: List<String> = emptyList(),
    ) : this(_variables = _variables, _defaults = Defaults(
        action = action,
        buttonLabel = buttonLabel,
        experiment = experiment,
        isControl = isControl,
        style = style,
        surface = surface,
        text = text,
        title = title,
        trigger = trigger,
    ))

    data class Defaults(
        val action: StringHolder,
        val buttonLabel: StringHolder?,
        val experiment: String?,
        val isControl: Boolean,
        val style: String,
        val surface: String,
        val text: StringHolder,
        val title: StringHolder?,
        val trigger: List<String>,
    )

    companion object {
        // Builds a message whose fallbacks are the built-in defaults from the secondary
        // constructor.
        internal fun create(variables: Variables): MessageData = MessageData(variables)

        internal fun mergeWith(overrides: MessageData, defaults: MessageData): MessageData = overrides._mergeWith(defaults)

    }
    /**
     * Keeps this object's variables but takes every fallback from the other message, so a key
     * missing from these variables resolves to the other message's default rather than this one's
     * own. A null argument returns this object unchanged.
     */
    internal fun _mergeWith(defaults: MessageData?): MessageData {
        return when (defaults) {
            null -> this
            else -> MessageData(_variables = _variables, _defaults = defaults._defaults)
        }
    }

    /**
     * Reading every property here forces all lazy values to resolve. Null-valued entries such as a
     * missing title are passed straight into the map.
     */
    override fun toJSONObject(): JSONObject =
        JSONObject(mapOf(
            "action" to this.action,
            "button-label" to this.buttonLabel,
            "experiment" to this.experiment,
            "is-control" to this.isControl,
            "style" to this.style,
            "surface" to this.surface,
            "text" to this.text,
            "title" to this.title,
            "trigger" to this.trigger,
        ))
}
