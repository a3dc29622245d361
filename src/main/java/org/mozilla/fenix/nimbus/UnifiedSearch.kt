package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Single-flag feature; unlike the similar ones, enabled defaults to true.
 */
class UnifiedSearch(
    val _variables: Variables,
) : FMLFeatureInterface {

    /*
     * Default values used for each variable that falls back to defaults if not defined
     * by experimentation.
     */
    data class Defaults(
        val enabled: Boolean,
    )

    /**
     * On by default, so only an explicit false turns it off.
     */
    val _defaults = Defaults(
        
        enabled = true,
    )

    /**
     * Gets the value of enabled.
     */
    private fun computeEnabled(v: UnifiedSearch): Boolean? {
        return v._variables.getBool("enabled")
    }

    /**
     * Cached after first read for this instance.
     */
    val enabled: Boolean by lazy {
        computeEnabled(this) ?: _defaults.enabled
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled,
        ))
    }
}
