package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.QuantityMetric
import mozilla.telemetry.glean.internal.StringMetric
import mozilla.telemetry.glean.internal.UrlMetric
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras
import mozilla.telemetry.glean.private_.UuidMetricType

/**
 * Events to track interactions with the Top Sites.
 */
object TopSites {
    /**
     * [TopSites.remove] :
     *
     * Recorded when a Top Site is removed.
     */
    @get:JvmName("remove")
    val remove: EventMetricType<NoExtras> by lazy { removeInit() }

    /**
     * [TopSites.openInPrivateTab] :
     *
     * Recorded when a Top Site is opened in a private tab.
     */
    @get:JvmName("openInPrivateTab")
    val openInPrivateTab: EventMetricType<NoExtras> by lazy { openInPrivateTabInit() }

    /**
     * [TopSites.openInNewTab] :
     *
     * Recorded when a Top Site is opened in a new tab.
     */
    @get:JvmName("openInNewTab")
    val openInNewTab: EventMetricType<NoExtras> by lazy { openInNewTabInit() }

    /**
     * [TopSites.openFrecency] :
     *
     * Recorded when a frecency-sourced Top Site is opened.
     */
    @get:JvmName("openFrecency")
    val openFrecency: EventMetricType<NoExtras> by lazy { openFrecencyInit() }

    /**
     * [TopSites.openPinned] :
     *
     * Recorded when a pinned Top Site is opened.
     */
    @get:JvmName("openPinned")
    val openPinned: EventMetricType<NoExtras> by lazy { openPinnedInit() }

    /**
     * [TopSites.openDefault] :
     *
     * Recorded when a default Top Site is opened.
     */
    @get:JvmName("openDefault")
    val openDefault: EventMetricType<NoExtras> by lazy { openDefaultInit() }

    /**
     * [TopSites.longPress] :
     *
     * Recorded when a Top Site is long-pressed to show the context menu.
     */
    @get:JvmName("longPress")
    val longPress: EventMetricType<LongPressExtra> by lazy { longPressInit() }

    /**
     * Extras attached to a long-press event; a null type is left out of the record instead of
     * being sent as an empty value.
     */
    data class LongPressExtra(
            /**
             * Type of top site.
             */
            val type: String? = null
    ) : EventExtras {
        /**
         * Builds a fresh map on each call, so the returned record never shares state with another
         * event.
         */
        override fun toExtraRecord(): Map<String, String> {
            val extraMap = mutableMapOf<String, String>()
            // The key is the snake-case wire name, not the Kotlin property name; renaming the
            // property must not change this string.
            type?.let { extraMap.put("type", it) }
            return extraMap
        }
    }

    /**
     * [TopSites.contileTileId] :
     *
     * Tile ID assigned by Contile.
     */
    @get:JvmName("contileTileId")
    val contileTileId: QuantityMetric by lazy { contileTileIdInit() }

    /**
     * [TopSites.contileAdvertiser] :
     *
     * Gets the advertiser for this top site.
     */
    @get:JvmName("contileAdvertiser")
    val contileAdvertiser: StringMetric by lazy { contileAdvertiserInit() }

    /**
     * [TopSites.contileReportingUrl] :
     *
     * URL used to report information about the top site.
     */
    @get:JvmName("contileReportingUrl")
    val contileReportingUrl: UrlMetric by lazy { contileReportingUrlInit() }

    /**
     * [TopSites.contextId] :
     *
     * A unique identifier for the current user.
     */
    @get:JvmName("contextId")
    val contextId: UuidMetricType by lazy { contextIdInit() }

    /**
     * [TopSites.contileClick] :
     *
     * Records a sponsored top site click.
     */
    @get:JvmName("contileClick")
    val contileClick: EventMetricType<ContileClickExtra> by lazy { contileClickInit() }

    /**
     * Extras for a sponsored tile click; both fields are optional and each one that is null is
     * left out of the record on its own.
     */
    data class ContileClickExtra(
            /**
             * Position of the tile.
             */
            val position: Int? = null,
            /**
             * Where the interaction originated.
             */
            val source: String? = null
    ) : EventExtras {
        /**
         * Every extra value travels as a string, so numeric fields are converted here; with
         * position 3 and source "newtab" the record is {"position": "3", "source": "newtab"}.
         */
        override fun toExtraRecord(): Map<String, String> {
            val extraMap = mutableMapOf<String, String>()
            // Int.toString() gives plain decimal digits, including a leading minus sign for a
            // negative position.
            position?.let { extraMap.put("position", it.toString()) }
            // An empty source string is still recorded; only null leaves the key out.
            source?.let { extraMap.put("source", it) }
            return extraMap
        }
    }

    /**
     * [TopSites.contileImpression] :
     *
     * Records a sponsored top site impression.
     */
    @get:JvmName("contileImpression")
    val contileImpression: EventMetricType<ContileImpressionExtra> by lazy { contileImpressionInit() }

    /**
     * Same shape and keys as ContileClickExtra, kept as a separate type so impression and click
     * events stay typed apart.
     */
    data class ContileImpressionExtra(
            /**
             * Position of the tile.
             */
            val position: Int? = null,
            /**
             * Where the interaction originated.
             */
            val source: String? = null
    ) : EventExtras {
        /**
         * With both fields null this returns an empty map and the event is recorded with no
         * extras.
         */
        override fun toExtraRecord(): Map<String, String> {
            val extraMap = mutableMapOf<String, String>()
            // Position is converted to a string just as for clicks, so both events report it the
            // same way.
            position?.let { extraMap.put("position", it.toString()) }
            source?.let { extraMap.put("source", it) }
            return extraMap
        }
    }

    /**
     * [TopSites.openContileTopSite] :
     *
     * Recorded when user opens a top site that is sponsored by Contile.
     */
    @get:JvmName("openContileTopSite")
    val openContileTopSite: EventMetricType<NoExtras> by lazy { openContileTopSiteInit() }

    /**
     * [TopSites.swipeCarousel] :
     *
     * Recorded when the top site carousel is scrolled.
     */
    @get:JvmName("swipeCarousel")
    val swipeCarousel: EventMetricType<SwipeCarouselExtra> by lazy { swipeCarouselInit() }

    /**
     * The page is carried as a string already, so the caller decides how it is formatted.
     */
    data class SwipeCarouselExtra(
            /**
             * The page number that is displayed.
             */
            val page: String? = null
    ) : EventExtras {
        /**
         * A null page gives an empty map; a non-null page gives a single "page" entry.
         */
        override fun toExtraRecord(): Map<String, String> {
            val extraMap = mutableMapOf<String, String>()
            page?.let { extraMap.put("page", it) }
            return extraMap
        }
    }

    /**
     * [TopSites.openContileInPrivateTab] :
     *
     * Recorded when a Contile top site is opened in a private tab.
     */
    @get:JvmName("openContileInPrivateTab")
    val openContileInPrivateTab: EventMetricType<NoExtras> by lazy { openContileInPrivateTabInit() }

    /**
     * [TopSites.openBaiduSearchAttribution] :
     *
     * Recorded when a search attribution link on a Baidu top site is opened.
     */
    @get:JvmName("openBaiduSearchAttribution")
    val openBaiduSearchAttribution: EventMetricType<NoExtras> by lazy { openBaiduSearchAttributionInit() }

    /**
     * [TopSites.openGoogleSearchAttribution] :
     *
     * Recorded when a search attribution link on a google top site is opened.
     */
    @get:JvmName("openGoogleSearchAttribution")
    val openGoogleSearchAttribution: EventMetricType<NoExtras> by lazy { openGoogleSearchAttributionInit() }

    /**
     * [TopSites.contileSponsorsAndPrivacy] :
     *
     * Records a sponsored top site "sponsors and privacy" link click.
     */
    @get:JvmName("contileSponsorsAndPrivacy")
    val contileSponsorsAndPrivacy: EventMetricType<NoExtras> by lazy { contileSponsorsAndPrivacyInit() }

    /**
     * [TopSites.contileSettings] :
     *
     * Records a sponsored top site "settings" link click.
     */
    @get:JvmName("contileSettings")
    val contileSettings: EventMetricType<NoExtras> by lazy { contileSettingsInit() }

    /**
     * [TopSites.baiduTopSiteRemoved] :
     *
     * Recorded when a baidu top site is removed.
     */
    @get:JvmName("baiduTopSiteRemoved")
    val baiduTopSiteRemoved: EventMetricType<NoExtras> by lazy { baiduTopSiteRemovedInit() }

    /**
     * [TopSites.googleTopSiteRemoved] :
     *
     * Recorded when a google top site is removed.
     */
    @get:JvmName("googleTopSiteRemoved")
    val googleTopSiteRemoved: EventMetricType<NoExtras> by lazy { googleTopSiteRemovedInit() }

}
