package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface
import org.mozilla.experiments.nimbus.internal.mapValuesNotNull
import org.mozilla.experiments.nimbus.internal.mergeWith

/**
 * Feature whose "cards" variable holds the onboarding cards by name; each card falls back to the
 * card defaults of OnboardingCardData.
 */
class JunoOnboarding(
    val _variables: Variables,
) : FMLFeatureInterface {
    data class Defaults(
        val cards: Map<String, OnboardingCardData>,
    )

    val _defaults = Defaults(cards = mapOf())

    /**
     * Worked out on first read: the cards the variables give are merged with the defaults, and a
     * missing "cards" falls back to the defaults, which are empty.
     */
    val cards: Map<String, OnboardingCardData> by lazy {
        _variables.getVariablesMap("cards")
            ?.mapValuesNotNull { OnboardingCardData(it) }
            ?.mergeWith(_defaults.cards)
            ?: _defaults.cards
    }

    /**
     * Writes out the resolved cards, not the raw variables.
     */
    override fun toJSONObject(): JSONObject =
        JSONObject(mapOf("cards" to cards.mapValuesNotNull { it.toJSONObject() }))
}
