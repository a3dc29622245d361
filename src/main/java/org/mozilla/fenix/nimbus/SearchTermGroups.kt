package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Single-flag feature; enabled comes from Nimbus variables with a false fallback.
 */
class SearchTermGroups(
    val _variables: Variables,
) : FMLFeatureInterface {

    /*
     * Default values used for each variable that falls back to defaults if not defined
     * by experimentation.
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
    private fun computeEnabled(v: SearchTermGroups): Boolean? {
        return v._variables.getBool("enabled")
    }

    /**
     * Evaluated on first access only, then cached for this instance.
     */
    val enabled: Boolean by lazy {
        computeEnabled(this) ?: _defaults.enabled
    }

    /**
     * The output always contains enabled, set or defaulted.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled,
        ))
    }
}
