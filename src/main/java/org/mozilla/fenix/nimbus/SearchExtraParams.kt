/*
 * Reads four search-parameter settings from a Nimbus Variables source: two string maps, a Boolean
 * and a string. Each property looks up its hyphenated key once, lazily, and uses the matching
 * value from _defaults when the lookup returns null. A missing key therefore gives an empty map,
 * false or the default string.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class SearchExtraParams(val _variables: Variables) : FMLFeatureInterface {
    /**
     * Default values used by the getters of this class when a variable is not set.
     */
    data class Defaults(
        val channelId: Map<String, String>,
        val enabled: Boolean,
        val featureEnabler: Map<String, String>,
        val searchEngine: String,
    )

    /**
     * Both map defaults are empty, so callers iterating channelId or featureEnabler see no entries
     * unless the variables set them.
     */
    val _defaults = Defaults(
        channelId = mapOf(),
        enabled = false,
        featureEnabler = mapOf(),
        searchEngine = "",
    )

    /**
     * Gets the value of channel-id.
     */
    private fun computeChannelId(v: SearchExtraParams): Map<String, String>? {
        return v._variables.getStringMap("channel-id")
    }

    val channelId: Map<String, String> by lazy {
        computeChannelId(this) ?: _defaults.channelId
    }
    /**
     * Gets the value of enabled.
     */
    private fun computeEnabled(v: SearchExtraParams): Boolean? {
        return v._variables.getBool("enabled")
    }

    val enabled: Boolean by lazy {
        computeEnabled(this) ?: _defaults.enabled
    }
    /**
     * Gets the value of feature-enabler.
     */
    private fun computeFeatureEnabler(v: SearchExtraParams): Map<String, String>? {
        return v._variables.getStringMap("feature-enabler")
    }

    val featureEnabler: Map<String, String> by lazy {
        computeFeatureEnabler(this) ?: _defaults.featureEnabler
    }
    /**
     * Gets the value of search-engine.
     */
    private fun computeSearchEngine(v: SearchExtraParams): String? {
        return v._variables.getString("search-engine")
    }

    val searchEngine: String by lazy {
        computeSearchEngine(this) ?: _defaults.searchEngine
    }

    override fun toJSONObject(): JSONObject {
        // The JSON keys repeat the hyphenated variable names, and reading the properties here
        // triggers any lazy lookups not yet done.
        return JSONObject(mapOf(
            "channel-id" to channelId,
            "enabled" to enabled,
            "feature-enabler" to featureEnabler,
            "search-engine" to searchEngine
        ))
    }
}
