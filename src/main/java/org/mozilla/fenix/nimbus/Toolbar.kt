package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Reads toolbar-position-top; false when the key is unset.
 */
class Toolbar(val _variables: Variables) : FMLFeatureInterface {
    /**
     * Default values used by the getters of this class when a variable is not set.
     */
    data class Defaults(
        val toolbarPositionTop: Boolean,
    )

    val _defaults = Defaults(
        toolbarPositionTop = false,
    )

    /**
     * Gets the value of toolbar-position-top.
     */
    private fun computeToolbarPositionTop(v: Toolbar): Boolean? {
        return v._variables.getBool("toolbar-position-top")
    }

    /**
     * Resolved once on first access and cached for this instance.
     */
    val toolbarPositionTop: Boolean by lazy {
        computeToolbarPositionTop(this) ?: _defaults.toolbarPositionTop
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "toolbar-position-top" to toolbarPositionTop
        ))
    }
}
