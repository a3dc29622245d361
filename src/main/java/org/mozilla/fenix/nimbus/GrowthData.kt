/*
 * Exposes one Boolean flag, "enabled", from Nimbus variables, defaulting to true when the variable
 * is absent, and serializes the resolved value through toJSONObject.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class GrowthData(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults(
        enabled = run {
            true
        },
    )
    data class Defaults(
        val enabled: Boolean,
    )
    val enabled : Boolean by lazy {
        // The value is evaluated once on first access.
        _variables.getBool("enabled") ?: _defaults.enabled
    }
    
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled
        ))
    }
}
