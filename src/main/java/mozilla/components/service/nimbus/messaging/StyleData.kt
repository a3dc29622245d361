package mozilla.components.service.nimbus.messaging

import org.json.JSONObject
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLObjectInterface

/**
 * How a style of message is shown: how many times at most, and its priority among the messages
 * of a surface. Each value comes from the variables, else from the defaults.
 */
class StyleData private constructor(
    private val _variables: Variables,
    private val _defaults: Defaults,
) : FMLObjectInterface {
    /**
     * Read on first access and then kept; a missing variable falls back to the default.
     */
    val maxDisplayCount: Int by lazy {
        _variables.getInt("max-display-count") ?: _defaults.maxDisplayCount
    }

    val priority: Int by lazy {
        _variables.getInt("priority") ?: _defaults.priority
    }

    /**
     * With no variables, a style is shown at most 5 times at priority 50.
     */
    constructor(
        _variables: Variables = NullVariables.instance,
        maxDisplayCount: Int = 5,
        priority: Int = 50,
    ) : this(_variables = _variables, _defaults = Defaults(maxDisplayCount = maxDisplayCount, priority = priority))

    data class Defaults(
        val maxDisplayCount: Int,
        val priority: Int,
    )

    companion object {
        internal fun create(variables: Variables): StyleData = StyleData(variables)

        internal fun mergeWith(overrides: StyleData, defaults: StyleData): StyleData = overrides._mergeWith(defaults)
    }

    // these variables over the other style's defaults
    internal fun _mergeWith(defaults: StyleData?): StyleData = when (defaults) {
        // Null defaults keep this object as it is. Otherwise a priority of 80 set here stays 80,
        // while an unset max-display-count takes the other style's default.
        null -> this
        else -> StyleData(_variables = _variables, _defaults = defaults._defaults)
    }

    /**
     * Reading the values here fixes the lazy values for later reads.
     */
    override fun toJSONObject(): JSONObject =
        JSONObject(mapOf("max-display-count" to maxDisplayCount, "priority" to priority))
}
