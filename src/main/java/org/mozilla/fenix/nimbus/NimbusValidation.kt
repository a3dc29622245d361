/*
 * Supplies the settings icon name, punctuation and title for one Nimbus feature, each read once
 * from the Variables and otherwise taken from _defaults. toJSONObject writes the resolved values
 * under the keys they were read from.
 */
package org.mozilla.fenix.nimbus

import jp.co.cydador.full.KAITO.R
import org.json.JSONObject
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class NimbusValidation(
  val _variables: Variables
): FMLFeatureInterface {

    data class Defaults(
            val settingsIcon: String,
            val settingsPunctuation: String,
            val settingsTitle: StringHolder
    )

    val _defaults = Defaults(
            settingsIcon = "mozac_ic_settings",
            settingsPunctuation = "",
            settingsTitle = StringHolder(R.string.browser_menu_settings, null)
    )

    // Each variable has a lazy-loaded delegate
    // which picks first the value from Nimbus storage.
    // If not set, picks the default.
    val settingsIcon: String by lazy {
        _variables.getString("settings-icon") ?:
                _defaults.settingsIcon
    }

    val settingsPunctuation: String by lazy {
        _variables.getString("settings-punctuation") ?:
                _defaults.settingsPunctuation
    }

    val settingsTitle: String by lazy {
        // The title is read with getText, and its default is a string resource held in a
        // StringHolder, so the fallback needs the context from _variables to become a String.
        _variables.getText("settings-title") ?:
                _defaults.settingsTitle.toString(context = _variables.context)
    }

    /**
     * Reading each property here forces its lazy lookup, so the JSON holds resolved values.
     */
    override fun toJSONObject(): JSONObject = JSONObject(mapOf(
            "settings-icon" to settingsIcon,
            "settings-punctuation" to settingsPunctuation,
            "settings-title" to settingsTitle
    ))
}
