/*
 * Defines the Glean telemetry for cookie banner handling: event metrics for the panel, the
 * setting, per-site exceptions, the re-engagement dialog and site reporting, plus one URL metric
 * for the reported domain. Every metric sits in category "cookie_banners", is built lazily on
 * first access, and goes into the "events" ping with ping lifetime. Only settingChanged takes
 * extras, through SettingChangedExtra, whose single key must match that metric's allowedExtraKeys.
 * reportSiteDomain is a UrlMetric rather than an event, so it holds a value instead of taking
 * extras.
 */
package org.mozilla.fenix.GleanMetrics

/**
 * Events for cookie banner handling.
 */
object CookieBanners {
    /**
     * Extras type for settingChanged. The setting is a String?, so the caller supplies its text
     * form, and a null value adds no extra.
     */
    data class SettingChangedExtra(
        /**
         * The cookie banner setting chosen by the user.
         */
        val cookieBannerSetting: String? = null
    ) : mozilla.telemetry.glean.private_.EventExtras {
        /**
         * Builds a new map each time, with either no entries or one, depending on whether
         * cookieBannerSetting is set.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // The key "cookie_banner_setting" must equal the single entry in settingChanged's
            // allowedExtraKeys. For example, the value "reject_all" gives
            // {cookie_banner_setting=reject_all}.
            cookieBannerSetting?.let { set("cookie_banner_setting", it) }
        }
    }

    /**
     * User allowed re-engagement dialog for site.
     */
    @get:JvmName("allowReEngagementDialog")
    val allowReEngagementDialog: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // The lazy delegate builds this metric once, on first read. @get:JvmName gives Java
        // callers allowReEngagementDialog() instead of getAllowReEngagementDialog().
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "cookie_banners",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "allow_re_engagement_dialog",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * Successfully completed adding an exception.
     */
    @get:JvmName("exceptionAdded")
    val exceptionAdded: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // Takes NoExtras, so this event does not record which site the exception was added for.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "cookie_banners",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "exception_added",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * Successfully completed removing an exception.
     */
    @get:JvmName("exceptionRemoved")
    val exceptionRemoved: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // Counterpart of exceptionAdded, built the same way and distinguished only by the name
        // "exception_removed".
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "cookie_banners",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "exception_removed",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * User dismissed re-engagement dialog for site.
     */
    @get:JvmName("notNowReEngagementDialog")
    val notNowReEngagementDialog: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // One of the re-engagement dialog outcomes, alongside the allow and opt-out metrics. Each
        // outcome has its own event name.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "cookie_banners",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "not_now_re_engagement_dialog",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * User opted-out of cookie banner handling for site.
     */
    @get:JvmName("optOutReEngagementDialog")
    val optOutReEngagementDialog: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // The name "opt_out_re_engagement_dialog" with the category "cookie_banners" identifies
        // the metric. The Kotlin property name is not reported.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "cookie_banners",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "opt_out_re_engagement_dialog",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * User tapped to report a domain.
     */
    @get:JvmName("reportDomainSiteButton")
    val reportDomainSiteButton: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // A button tap with no extras. The reported domain itself goes into reportSiteDomain, not
        // into this event.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "cookie_banners",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "report_domain_site_button",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * User tapped to cancel reporting.
     */
    @get:JvmName("reportSiteCancelButton")
    val reportSiteCancelButton: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // Empty allowedExtraKeys, matching the NoExtras type argument, so this event records only
        // that cancel was tapped.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "cookie_banners",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "report_site_cancel_button",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * Domain of the site reported for cookie banners.
     */
    @get:JvmName("reportSiteDomain")
    val reportSiteDomain: mozilla.telemetry.glean.internal.UrlMetric by lazy {
        // A UrlMetric rather than an EventMetricType, so it has no extras type or allowedExtraKeys
        // and holds one URL value. Its arguments are named, so giving name before lifetime here
        // changes nothing.
        mozilla.telemetry.glean.internal.UrlMetric(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "cookie_banners",
                name = "report_site_domain",
                sendInPings = listOf("events"),
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * User interacted with the setting in some form.
     */
    @get:JvmName("settingChanged")
    val settingChanged: mozilla.telemetry.glean.private_.EventMetricType<CookieBanners.SettingChangedExtra> by lazy {
        // The only metric in this object with typed extras. Its allowedExtraKeys lists exactly the
        // key SettingChangedExtra writes.
        mozilla.telemetry.glean.private_.EventMetricType<CookieBanners.SettingChangedExtra>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "cookie_banners",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "setting_changed",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>(
                "cookie_banner_setting"
            )
        )
    }

    /**
     * User visited the cookie banner panel.
     */
    @get:JvmName("visitedPanel")
    val visitedPanel: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // Built like the other NoExtras events in this object. Only the name "visited_panel"
        // differs.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "cookie_banners",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "visited_panel",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * User saw re-engagement dialog for site.
     */
    @get:JvmName("visitedReEngagementDialog")
    val visitedReEngagementDialog: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // Ping lifetime means this event is kept only until the "events" ping carrying it is sent.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "cookie_banners",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "visited_re_engagement_dialog",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * User visited the cookie banner setting.
     */
    @get:JvmName("visitedSetting")
    val visitedSetting: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // disabled = false leaves this metric switched on by its definition, as is true for every
        // metric in this object.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "cookie_banners",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "visited_setting",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }
}
