/*
 * Reads the cookie-banner feature's integer settings, one per section, from Nimbus variables. The
 * lazily built sectionsEnabled map combines the "sections-enabled" variable with the values in
 * _defaults. toJSONObject then turns that map back into JSON with string keys.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface
import org.mozilla.experiments.nimbus.internal.mapKeysNotNull
import org.mozilla.experiments.nimbus.internal.mergeWith

class CookieBanners(
    val _variables: Variables,
) : FMLFeatureInterface {
    /**
     * Supplies the value for every section that the "sections-enabled" variable omits.
     */
    val _defaults = Defaults(
        sectionsEnabled = run {
            mapOf(
                CookieBannersSection.DIALOG_RE_ENGAGE_TIME to 4, 
                CookieBannersSection.FEATURE_SETTING_VALUE to 0, 
                CookieBannersSection.FEATURE_UI to 0)
        },
    )
    data class Defaults(
        val sectionsEnabled: Map<CookieBannersSection, Int>,
    )
    // Variable values take precedence; unknown section keys are dropped.
    val sectionsEnabled : Map<CookieBannersSection, Int> by lazy {
        // The map is computed once on first access and then cached. If the variable supplied only
        // FEATURE_UI as 1, the result would be FEATURE_UI 1, DIALOG_RE_ENGAGE_TIME 4 and
        // FEATURE_SETTING_VALUE 0.
        _variables.getIntMap("sections-enabled")
            ?.mapKeysNotNull(CookieBannersSection.Companion::enumValue)
            ?.mergeWith(_defaults.sectionsEnabled)
            ?: _defaults.sectionsEnabled
    }
    
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "sections-enabled" to sectionsEnabled.mapKeysNotNull {
                // This when has no else branch, so every section needs a case here; adding a
                // section without one stops this from compiling.
                when (it) {
                    CookieBannersSection.DIALOG_RE_ENGAGE_TIME -> "dialog-re-engage-time"
                    CookieBannersSection.FEATURE_SETTING_VALUE -> "feature-setting-value"
                    CookieBannersSection.FEATURE_UI -> "feature-ui"
                }
            }
        ))
    }
}
