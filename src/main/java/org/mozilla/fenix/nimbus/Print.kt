/*
 * Exposes two print-related feature flags read from a Nimbus Variables source, each falling back
 * to a fixed default of true when its variable is absent. Each public property looks up its
 * hyphenated key only once, lazily, on first read. toJSONObject reads both properties, so calling
 * it also fixes their values.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class Print(val _variables: Variables) : FMLFeatureInterface {
    /**
     * Default values used by the getters of this class when a variable is not set.
     */
    data class Defaults(
        val browserPrintEnabled: Boolean,
        val sharePrintEnabled: Boolean,
    )

    val _defaults = Defaults(
        browserPrintEnabled = true,
        sharePrintEnabled = true,
    )

    /**
     * Gets the value of browser-print-enabled.
     */
    private fun computeBrowserPrintEnabled(v: Print): Boolean? {
        return v._variables.getBool("browser-print-enabled")
    }

    val browserPrintEnabled: Boolean by lazy {
        // The Elvis fallback means an unset browser-print-enabled yields true rather than false.
        computeBrowserPrintEnabled(this) ?: _defaults.browserPrintEnabled
    }
    /**
     * Gets the value of share-print-enabled.
     */
    private fun computeSharePrintEnabled(v: Print): Boolean? {
        return v._variables.getBool("share-print-enabled")
    }

    val sharePrintEnabled: Boolean by lazy {
        computeSharePrintEnabled(this) ?: _defaults.sharePrintEnabled
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "browser-print-enabled" to browserPrintEnabled,
            "share-print-enabled" to sharePrintEnabled
        ))
    }
}
