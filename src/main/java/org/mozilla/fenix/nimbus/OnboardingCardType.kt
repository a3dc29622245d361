package org.mozilla.fenix.nimbus

/** The kinds of onboarding card, by their names in a card's "card-type". */
enum class OnboardingCardType(private val value: String) {
    ADD_SEARCH_WIDGET("add-search-widget"),
    DEFAULT_BROWSER("default-browser"),
    NOTIFICATION_PERMISSION("notification-permission"),
    SYNC_SIGN_IN("sync-sign-in"),
    ;

    companion object {
        /**
         * The names are distinct, so all four entries stay keyed; an unlisted name gets null from
         * a lookup.
         */
        val enumMap: Map<String, OnboardingCardType> = values().associateBy { it.value }
    }
}
