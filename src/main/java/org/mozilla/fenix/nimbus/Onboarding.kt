package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class Onboarding(
  val _variables: Variables
): FMLFeatureInterface {

    data class Defaults(
            val order: List<OnboardingPanel>
    )

    /**
     * Used only when "order" is absent altogether; an empty list from Nimbus overrides it.
     */
    val _defaults = Defaults(
            order = listOf(
                    OnboardingPanel.THEMES,
                    OnboardingPanel.TOOLBAR_PLACEMENT,
                    OnboardingPanel.SYNC,
                    OnboardingPanel.TCP,
                    OnboardingPanel.PRIVACY_NOTICE
            )
    )

    // Each variable has a lazy-loaded delegate
    // which picks first the value from Nimbus storage.
    // If not set, picks the default.
    val order: List<OnboardingPanel> by lazy {
        /**
         * Names missing from enumMap are dropped, not replaced, so an all-unknown list yields an
         * empty order rather than the default.
         */
        _variables.getStringList("order")?.mapNotNull { value ->
            OnboardingPanel.enumMap[value]
        } ?:
                _defaults.order
    }

    // Each panel is written out under its JSON name.
    override fun toJSONObject(): JSONObject = JSONObject(mapOf(
            "order" to order.map { panel ->
                when (panel) {
                    // Exhaustive when: adding a panel to the enum fails to compile here until it
                    // gets a JSON name.
                    OnboardingPanel.PRIVACY_NOTICE -> "privacy-notice"
                    OnboardingPanel.SYNC -> "sync"
                    OnboardingPanel.TCP -> "tcp"
                    OnboardingPanel.THEMES -> "themes"
                    OnboardingPanel.TOOLBAR_PLACEMENT -> "toolbar-placement"
                }
            }
    ))}
