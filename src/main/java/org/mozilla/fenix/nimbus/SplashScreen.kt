package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Reads enabled and maximum_duration_ms; note the key uses underscores, unlike hyphenated keys
 * elsewhere.
 */
class SplashScreen(val _variables: Variables) : FMLFeatureInterface {
    /**
     * Default values used by the getters of this class when a variable is not set.
     */
    data class Defaults(
        val enabled: Boolean,
        val maximumDurationMs: Int,
    )

    /**
     * A duration of 0 is the fallback when the key is unset.
     */
    val _defaults = Defaults(
        enabled = false,
        maximumDurationMs = 0,
    )

    /**
     * Gets the value of enabled.
     */
    private fun computeEnabled(v: SplashScreen): Boolean? {
        return v._variables.getBool("enabled")
    }

    val enabled: Boolean by lazy {
        computeEnabled(this) ?: _defaults.enabled
    }
    /**
     * Gets the value of maximum_duration_ms.
     */
    private fun computeMaximumDurationMs(v: SplashScreen): Int? {
        return v._variables.getInt("maximum_duration_ms")
    }

    /**
     * Cached on first read; later changes to _variables are ignored.
     */
    val maximumDurationMs: Int by lazy {
        computeMaximumDurationMs(this) ?: _defaults.maximumDurationMs
    }

    /**
     * Keys match the variable names read above, underscores included.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled,
            "maximum_duration_ms" to maximumDurationMs
        ))
    }
}
