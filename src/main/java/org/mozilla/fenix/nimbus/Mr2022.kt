package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/** Feature with no variables of its own: experiments only enrol in it. */
class Mr2022(
    val _variables: Variables,
) : FMLFeatureInterface {
    /**
     * Always an empty object, as there are no variables to write.
     */
    override fun toJSONObject(): JSONObject = JSONObject()
}
