package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Single-flag feature; enabled defaults to false when no value is supplied.
 */
class ShoppingExperience(val _variables: Variables) : FMLFeatureInterface {
    /**
     * Default values used by the getters of this class when a variable is not set.
     */
    data class Defaults(
        val enabled: Boolean,
    )

    val _defaults = Defaults(
        enabled = false,
    )

    /**
     * Gets the value of enabled.
     */
    private fun computeEnabled(v: ShoppingExperience): Boolean? {
        return v._variables.getBool("enabled")
    }

    /**
     * Resolved once per instance on first access.
     */
    val enabled: Boolean by lazy {
        computeEnabled(this) ?: _defaults.enabled
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled
        ))
    }
}
