package org.mozilla.fenix.nimbus

/** The keys of the cookie-banners feature's "sections-enabled" map. */
enum class CookieBannersSection(private val value: String) {
    DIALOG_RE_ENGAGE_TIME("dialog-re-engage-time"),
    FEATURE_SETTING_VALUE("feature-setting-value"),
    FEATURE_UI("feature-ui"),
    ;

    companion object {
        /**
         * A null or unlisted key gives null here rather than throwing, as valueOf would.
         */
        fun enumValue(value: String?): CookieBannersSection? = values().find { it.value == value }
    }
}
