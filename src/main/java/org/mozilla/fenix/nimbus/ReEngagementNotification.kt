package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Reads enabled and type; each falls back to its default when missing.
 */
class ReEngagementNotification(val _variables: Variables) : FMLFeatureInterface {
    /**
     * Default values used by the getters of this class when a variable is not set.
     */
    data class Defaults(
        val enabled: Boolean,
        val type: Int,
    )

    /**
     * Type 0 is the fallback, so an unset type cannot be told apart from an explicit 0.
     */
    val _defaults = Defaults(
        enabled = false,
        type = 0,
    )

    /**
     * Gets the value of enabled.
     */
    private fun computeEnabled(v: ReEngagementNotification): Boolean? {
        return v._variables.getBool("enabled")
    }

    val enabled: Boolean by lazy {
        computeEnabled(this) ?: _defaults.enabled
    }
    /**
     * Gets the value of type.
     */
    private fun computeType(v: ReEngagementNotification): Int? {
        return v._variables.getInt("type")
    }

    /**
     * Cached after first read, like enabled.
     */
    val type: Int by lazy {
        computeType(this) ?: _defaults.type
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled,
            "type" to type
        ))
    }
}
