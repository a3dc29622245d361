package org.mozilla.fenix.nimbus

/** The keys of the homescreen feature's "sections-enabled" map. */
enum class HomeScreenSection(private val value: String) {
    JUMP_BACK_IN("jump-back-in"),
    POCKET("pocket"),
    POCKET_SPONSORED_STORIES("pocket-sponsored-stories"),
    RECENT_EXPLORATIONS("recent-explorations"),
    RECENTLY_SAVED("recently-saved"),
    TOP_SITES("top-sites"),
    ;

    companion object {
        /**
         * Searches the six entries in turn; a null or unlisted key gives null.
         */
        fun enumValue(value: String?): HomeScreenSection? = values().find { it.value == value }
    }
}
