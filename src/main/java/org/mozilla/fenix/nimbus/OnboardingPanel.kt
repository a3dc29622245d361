package org.mozilla.fenix.nimbus

/** The panels of the onboarding feature's "order", by their names there. */
enum class OnboardingPanel(private val value: String) {
    PRIVACY_NOTICE("privacy-notice"),
    SYNC("sync"),
    TCP("tcp"),
    THEMES("themes"),
    TOOLBAR_PLACEMENT("toolbar-placement"),
    ;

    companion object {
        /**
         * Maps each name in "order" to its panel; an unlisted name gets null from a lookup.
         */
        val enumMap: Map<String, OnboardingPanel> = values().associateBy { it.value }
    }
}
