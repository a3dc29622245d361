/*
 * Exposes one Boolean flag, "enabled", taken from Nimbus variables, falling back to false when the
 * variable is absent; toJSONObject reports the resolved value.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class ExtensionsProcess(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults(
        enabled = run {
            false
        },
    )
    data class Defaults(
        val enabled: Boolean,
    )
    val enabled : Boolean by lazy {
        // The value is read once on first access and then cached.
        _variables.getBool("enabled") ?: _defaults.enabled
    }
    
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled
        ))
    }
}
