/*
 * Declares a fixed set of Glean telemetry metric handles, all in the "metrics" category, that
 * other code records into by calling methods on these properties. Each public handle is built on
 * first read through a lazy delegate, so no metric object exists until a caller touches it. The
 * four private counter templates are built as soon as the object itself initializes. Labeled
 * handles take one of those templates as their per-label sub-metric, so each template and its
 * wrapper must carry the same name, pings and lifetime. Every metric except the search count pair
 * is sent only in the "metrics" ping with application lifetime.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.BooleanMetric
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.QuantityMetric
import mozilla.telemetry.glean.internal.StringListMetric
import mozilla.telemetry.glean.internal.StringMetric
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.LabeledMetricType
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * Silences lint warnings on class, nested class, function and enum naming for this object; it has
 * no effect at run time.
 */
@Suppress("ClassName", "NestedClassInInterface", "FunctionName", "EnumNaming")

object Metrics {
    /**
     * Fixes the JVM getter name, so Java callers write Metrics.INSTANCE.adjustAdGroup() rather
     * than getAdjustAdGroup(); the same annotation on the other scalar handles below works the
     * same way, while the labeled handles lack it and keep the default get-prefixed getter.
     */
    @get:JvmName("adjustAdGroup")
    val adjustAdGroup: StringMetric by lazy {
        // The lazy block runs once, on the first read; Kotlin's default lazy is synchronized, so
        // concurrent first reads from several threads still build only one StringMetric. A string
        // metric holds only the latest value set, so a second set replaces the first rather than
        // appending.
        StringMetric(
            CommonMetricData(
                category = "metrics",
                name = "adjust_ad_group",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    /**
     * Same shape as adjustAdGroup: one string value, application lifetime, sent only in the
     * metrics ping.
     */
    @get:JvmName("adjustCampaign")
    val adjustCampaign: StringMetric by lazy {
        StringMetric(
            CommonMetricData(
                category = "metrics",
                name = "adjust_campaign",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    @get:JvmName("adjustCreative")
    val adjustCreative: StringMetric by lazy {
        StringMetric(
            CommonMetricData(
                category = "metrics",
                name = "adjust_creative",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    @get:JvmName("adjustNetwork")
    val adjustNetwork: StringMetric by lazy {
        StringMetric(
            CommonMetricData(
                category = "metrics",
                name = "adjust_network",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    /**
     * Template counter for the labeled bookmarks_add metric; as a plain val it is created when the
     * Metrics object initializes, before bookmarksAdd can be read, so the lazy block below always
     * finds it already built.
     */
    private val bookmarksAddLabel = CounterMetric(
        CommonMetricData(
            category = "metrics",
            name = "bookmarks_add",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.APPLICATION,
            disabled = false
        )
    )

    /**
     * Each label gets its own counter built from bookmarksAddLabel: after bookmarksAdd["a"].add()
     * twice and bookmarksAdd["b"].add() once, the ping reports a as 2 and b as 1 under
     * bookmarks_add.
     */
    val bookmarksAdd: LabeledMetricType<CounterMetric> by lazy {
        // The disabled flag, category, lifetime, name and pings here repeat those of
        // bookmarksAddLabel; change both together or the wrapper and its per-label counters will
        // disagree.
        LabeledMetricType(
            disabled = false,
            category = "metrics",
            lifetime = Lifetime.APPLICATION,
            name = "bookmarks_add",
            sendInPings = listOf("metrics"),
            subMetric = bookmarksAddLabel
        )
    }

    /**
     * Template for bookmarks_delete, built eagerly for the same reason as bookmarksAddLabel.
     */
    private val bookmarksDeleteLabel = CounterMetric(
        CommonMetricData(
            category = "metrics",
            name = "bookmarks_delete",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.APPLICATION,
            disabled = false
        )
    )

    /**
     * Counts per label like bookmarksAdd; its settings must match bookmarksDeleteLabel.
     */
    val bookmarksDelete: LabeledMetricType<CounterMetric> by lazy {
        LabeledMetricType(
            disabled = false,
            category = "metrics",
            lifetime = Lifetime.APPLICATION,
            name = "bookmarks_delete",
            sendInPings = listOf("metrics"),
            subMetric = bookmarksDeleteLabel
        )
    }

    /**
     * Template for bookmarks_edit, built eagerly so bookmarksEdit can wrap it.
     */
    private val bookmarksEditLabel = CounterMetric(
        CommonMetricData(
            category = "metrics",
            name = "bookmarks_edit",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.APPLICATION,
            disabled = false
        )
    )

    /**
     * Labeled counter over bookmarksEditLabel; each distinct label string keeps a separate count.
     */
    val bookmarksEdit: LabeledMetricType<CounterMetric> by lazy {
        LabeledMetricType(
            disabled = false,
            category = "metrics",
            lifetime = Lifetime.APPLICATION,
            name = "bookmarks_edit",
            sendInPings = listOf("metrics"),
            subMetric = bookmarksEditLabel
        )
    }

    /**
     * Template for bookmarks_open, built eagerly so bookmarksOpen can wrap it.
     */
    private val bookmarksOpenLabel = CounterMetric(
        CommonMetricData(
            category = "metrics",
            name = "bookmarks_open",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.APPLICATION,
            disabled = false
        )
    )

    /**
     * Labeled counter over bookmarksOpenLabel, with the same settings as its template.
     */
    val bookmarksOpen: LabeledMetricType<CounterMetric> by lazy {
        LabeledMetricType(
            disabled = false,
            category = "metrics",
            lifetime = Lifetime.APPLICATION,
            name = "bookmarks_open",
            sendInPings = listOf("metrics"),
            subMetric = bookmarksOpenLabel
        )
    }

    /**
     * String metric; a later set overwrites the earlier value within the run.
     */
    @get:JvmName("closeTabSetting")
    val closeTabSetting: StringMetric by lazy {
        StringMetric(
            CommonMetricData(
                category = "metrics",
                name = "close_tab_setting",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    /**
     * A boolean metric keeps only the last value set; with application lifetime, a true set early
     * in a run is still reported in later metrics pings of that run unless set again.
     */
    @get:JvmName("defaultBrowser")
    val defaultBrowser: BooleanMetric by lazy {
        BooleanMetric(
            CommonMetricData(
                category = "metrics",
                name = "default_browser",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    @get:JvmName("defaultMozBrowser")
    val defaultMozBrowser: StringMetric by lazy {
        StringMetric(
            CommonMetricData(
                category = "metrics",
                name = "default_moz_browser",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    @get:JvmName("defaultWallpaper")
    val defaultWallpaper: BooleanMetric by lazy {
        BooleanMetric(
            CommonMetricData(
                category = "metrics",
                name = "default_wallpaper",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    /**
     * Counters only grow through add: add(3) followed by add(2) reports 5, so adding the same full
     * total on every refresh would inflate the reported figure.
     */
    @get:JvmName("desktopBookmarksCount")
    val desktopBookmarksCount: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "metrics",
                name = "desktop_bookmarks_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    @get:JvmName("distributionId")
    val distributionId: StringMetric by lazy {
        StringMetric(
            CommonMetricData(
                category = "metrics",
                name = "distribution_id",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    /**
     * Boolean flag; like the other booleans here it stays at its last set value until the app
     * restarts.
     */
    @get:JvmName("hasDesktopBookmarks")
    val hasDesktopBookmarks: BooleanMetric by lazy {
        BooleanMetric(
            CommonMetricData(
                category = "metrics",
                name = "has_desktop_bookmarks",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    @get:JvmName("hasMobileBookmarks")
    val hasMobileBookmarks: BooleanMetric by lazy {
        BooleanMetric(
            CommonMetricData(
                category = "metrics",
                name = "has_mobile_bookmarks",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    @get:JvmName("hasOpenTabs")
    val hasOpenTabs: BooleanMetric by lazy {
        BooleanMetric(
            CommonMetricData(
                category = "metrics",
                name = "has_open_tabs",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    @get:JvmName("hasRecentPwas")
    val hasRecentPwas: BooleanMetric by lazy {
        BooleanMetric(
            CommonMetricData(
                category = "metrics",
                name = "has_recent_pwas",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    @get:JvmName("hasTopSites")
    val hasTopSites: BooleanMetric by lazy {
        BooleanMetric(
            CommonMetricData(
                category = "metrics",
                name = "has_top_sites",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    /**
     * Unlike the counters in this object, a quantity is set rather than added: set(4) then set(2)
     * reports 2, which fits a value measured fresh each time.
     */
    @get:JvmName("inactiveTabsCount")
    val inactiveTabsCount: QuantityMetric by lazy {
        QuantityMetric(
            CommonMetricData(
                category = "metrics",
                name = "inactive_tabs_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    @get:JvmName("installSource")
    val installSource: StringMetric by lazy {
        StringMetric(
            CommonMetricData(
                category = "metrics",
                name = "install_source",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    /**
     * Counter with the same add-only rule as desktopBookmarksCount.
     */
    @get:JvmName("mobileBookmarksCount")
    val mobileBookmarksCount: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "metrics",
                name = "mobile_bookmarks_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    /**
     * A string list metric stores several strings under one name; set replaces the whole list,
     * while add appends one entry.
     */
    @get:JvmName("mozillaProducts")
    val mozillaProducts: StringListMetric by lazy {
        StringListMetric(
            CommonMetricData(
                category = "metrics",
                name = "mozilla_products",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    @get:JvmName("notificationsAllowed")
    val notificationsAllowed: BooleanMetric by lazy {
        BooleanMetric(
            CommonMetricData(
                category = "metrics",
                name = "notifications_allowed",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    /**
     * Counter; its adds accumulate across the whole run, so each metrics ping in that run reports
     * the running sum.
     */
    @get:JvmName("privateTabsOpenCount")
    val privateTabsOpenCount: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "metrics",
                name = "private_tabs_open_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    @get:JvmName("ramMoreThanThreshold")
    val ramMoreThanThreshold: BooleanMetric by lazy {
        BooleanMetric(
            CommonMetricData(
                category = "metrics",
                name = "ram_more_than_threshold",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    /**
     * Counter with the same accumulation rule as the other counters here.
     */
    @get:JvmName("recentlyUsedPwaCount")
    val recentlyUsedPwaCount: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "metrics",
                name = "recently_used_pwa_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    /**
     * Template for search_count, the only metric in this object with PING lifetime and two target
     * pings; it must keep the same pings and lifetime as searchCount below.
     */
    private val searchCountLabel = CounterMetric(
        CommonMetricData(
            category = "metrics",
            name = "search_count",
            sendInPings = listOf("baseline", "metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * With PING lifetime each label's count is cleared once a ping carrying it is submitted, and
     * since both the baseline and metrics pings list it, each keeps its own tally: three adds
     * under one label show as 3 in the next baseline ping and 3 in the next metrics ping, then
     * restart from zero in each.
     */
    val searchCount: LabeledMetricType<CounterMetric> by lazy {
        LabeledMetricType(
            disabled = false,
            category = "metrics",
            lifetime = Lifetime.PING,
            name = "search_count",
            sendInPings = listOf("baseline", "metrics"),
            subMetric = searchCountLabel
        )
    }

    /**
     * A timing distribution collects many duration samples into buckets instead of keeping one
     * value, so repeated recordings build a histogram rather than overwriting each other.
     */
    @get:JvmName("searchPageLoadTime")
    val searchPageLoadTime: TimingDistributionMetricType by lazy {
        // TimeUnit.MILLISECOND is passed as the second constructor argument, after the shared
        // metric data, and sets the unit for this distribution.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "metrics",
                name = "search_page_load_time",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }

    @get:JvmName("searchWidgetInstalled")
    val searchWidgetInstalled: BooleanMetric by lazy {
        BooleanMetric(
            CommonMetricData(
                category = "metrics",
                name = "search_widget_installed",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    /**
     * Boolean flag set when the matching start condition is observed; it is not cleared by sending
     * a metrics ping.
     */
    @get:JvmName("startReasonActivityError")
    val startReasonActivityError: BooleanMetric by lazy {
        BooleanMetric(
            CommonMetricData(
                category = "metrics",
                name = "start_reason_activity_error",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    /**
     * Boolean flag paired with startReasonActivityError; both can be true in the same run since
     * each is set independently.
     */
    @get:JvmName("startReasonProcessError")
    val startReasonProcessError: BooleanMetric by lazy {
        BooleanMetric(
            CommonMetricData(
                category = "metrics",
                name = "start_reason_process_error",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    /**
     * String metric holding the latest setting value for the run.
     */
    @get:JvmName("tabViewSetting")
    val tabViewSetting: StringMetric by lazy {
        StringMetric(
            CommonMetricData(
                category = "metrics",
                name = "tab_view_setting",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    /**
     * Counter; repeated adds within a run sum together rather than replacing each other.
     */
    @get:JvmName("tabsOpenCount")
    val tabsOpenCount: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "metrics",
                name = "tabs_open_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    /**
     * Counter with application lifetime, sent only in the metrics ping, like the other counters in
     * this object.
     */
    @get:JvmName("topSitesCount")
    val topSitesCount: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "metrics",
                name = "top_sites_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }
}
