/*
 * Decides which home screen sections are shown, as one Boolean flag per section. The lazily built
 * sectionsEnabled map starts from _defaults, where all six sections are true, and lets the
 * "sections-enabled" Nimbus variable override individual entries. toJSONObject maps each section
 * back to its string key for JSON output.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface
import org.mozilla.experiments.nimbus.internal.mapKeysNotNull
import org.mozilla.experiments.nimbus.internal.mergeWith

class Homescreen(
    val _variables: Variables,
) : FMLFeatureInterface {
    /**
     * Every default is true, so a section is turned off only when the variable sets it to false.
     */
    val _defaults = Defaults(
        sectionsEnabled = run {
            mapOf(
                HomeScreenSection.JUMP_BACK_IN to true, 
                HomeScreenSection.POCKET to true, 
                HomeScreenSection.POCKET_SPONSORED_STORIES to true, 
                HomeScreenSection.RECENT_EXPLORATIONS to true, 
                HomeScreenSection.RECENTLY_SAVED to true, 
                HomeScreenSection.TOP_SITES to true)
        },
    )
    data class Defaults(
        val sectionsEnabled: Map<HomeScreenSection, Boolean>,
    )
    // Variable values take precedence; unknown section keys are dropped.
    val sectionsEnabled : Map<HomeScreenSection, Boolean> by lazy {
        // A supplied map is merged over the defaults, so sections it omits stay enabled.
        _variables.getBoolMap("sections-enabled")
            ?.mapKeysNotNull(HomeScreenSection.Companion::enumValue)
            ?.mergeWith(_defaults.sectionsEnabled)
            ?: _defaults.sectionsEnabled
    }
    
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "sections-enabled" to sectionsEnabled.mapKeysNotNull {
                // This when has no else branch, so a new section needs a key here or this stops
                // compiling. Reading sectionsEnabled here triggers its lazy evaluation if nothing
                // has read it yet.
                when (it) {
                    HomeScreenSection.JUMP_BACK_IN -> "jump-back-in"
                    HomeScreenSection.POCKET -> "pocket"
                    HomeScreenSection.POCKET_SPONSORED_STORIES -> "pocket-sponsored-stories"
                    HomeScreenSection.RECENT_EXPLORATIONS -> "recent-explorations"
                    HomeScreenSection.RECENTLY_SAVED -> "recently-saved"
                    HomeScreenSection.TOP_SITES -> "top-sites"
                }
            }
        ))
    }
}
