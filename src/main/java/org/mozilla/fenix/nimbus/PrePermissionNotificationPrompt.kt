package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Feature holding a single switch, off unless Nimbus supplies "enabled".
 */
class PrePermissionNotificationPrompt(
  val _variables: Variables
): FMLFeatureInterface {

    data class Defaults(
            val enabled: Boolean
    )

    val _defaults = Defaults(
            enabled = false
    )

    // Each variable has a lazy-loaded delegate
    // which picks first the value from Nimbus storage.
    // If not set, picks the default.
    val enabled: Boolean by lazy {
        /**
         * Only a missing value falls back to false; an explicit false from Nimbus is kept as is.
         */
        _variables.getBool("enabled") ?:
                _defaults.enabled
    }

    override fun toJSONObject(): JSONObject = JSONObject(mapOf(
            "enabled" to enabled
    ))}
