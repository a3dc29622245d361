package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Exposes felt-privacy-enabled from Nimbus variables with a fallback when the key is not set.
 */
class PrivateBrowsing(val _variables: Variables) : FMLFeatureInterface {
    /**
     * Default values used by the getters of this class when a variable is not set.
     */
    data class Defaults(
        val feltPrivacyEnabled: Boolean,
    )

    /**
     * Off unless an experiment turns it on.
     */
    val _defaults = Defaults(
        feltPrivacyEnabled = false,
    )

    /**
     * Gets the value of felt-privacy-enabled.
     */
    private fun computeFeltPrivacyEnabled(v: PrivateBrowsing): Boolean? {
        return v._variables.getBool("felt-privacy-enabled")
    }

    /**
     * Resolved once on first access and cached for this instance.
     */
    val feltPrivacyEnabled: Boolean by lazy {
        computeFeltPrivacyEnabled(this) ?: _defaults.feltPrivacyEnabled
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "felt-privacy-enabled" to feltPrivacyEnabled
        ))
    }
}
