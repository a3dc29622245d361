/*
 * Resolves a map of Boolean flags from the "metrics-enabled" Nimbus variable, using an empty map
 * when the variable is absent, and exposes it as a property and as JSON.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Feature carrying the enabled state of Glean metrics, keyed by metric id.
 */
class Glean(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults(
        metricsEnabled = run {
            mapOf<String, Boolean>()
        },
    )
    data class Defaults(
        val metricsEnabled: Map<String, Boolean>,
    )
    val metricsEnabled : Map<String, Boolean> by lazy {
        // There is no merge step, so a supplied map replaces the empty default outright.
        _variables.getBoolMap("metrics-enabled") ?: _defaults.metricsEnabled
    }
    
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "metrics-enabled" to metricsEnabled
        ))
    }
}
