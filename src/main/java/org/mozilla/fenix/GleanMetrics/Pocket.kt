package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.TextMetric
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

/**
 * Pocket story recommendation metrics.
 */
object Pocket {
    /**
     * record an event when a user clicks a category
     *
     */
    @get:JvmName("homeRecsCategoryClicked")
    val homeRecsCategoryClicked: EventMetricType<HomeRecsCategoryClickedExtra> by lazy { homeRecsCategoryClickedInit() }

    /**
     * record an event when a user clicks on discover
     *
     */
    @get:JvmName("homeRecsDiscoverClicked")
    val homeRecsDiscoverClicked: EventMetricType<NoExtras> by lazy { homeRecsDiscoverClickedInit() }

    /**
     * record an event when a user clicks on learn more
     *
     */
    @get:JvmName("homeRecsLearnMoreClicked")
    val homeRecsLearnMoreClicked: EventMetricType<NoExtras> by lazy { homeRecsLearnMoreClickedInit() }

    /**
     * record an event when a user sees the pocket
     * stories
     *
     */
    @get:JvmName("homeRecsShown")
    val homeRecsShown: EventMetricType<NoExtras> by lazy { homeRecsShownInit() }

    /**
     * record an event when a user clicks on a spoc,
     * this will include a position and time shown
     *
     */
    @get:JvmName("homeRecsSpocClicked")
    val homeRecsSpocClicked: EventMetricType<HomeRecsSpocClickedExtra> by lazy { homeRecsSpocClickedInit() }

    /**
     * record an event when a spoc is shown
     *
     */
    @get:JvmName("homeRecsSpocShown")
    val homeRecsSpocShown: EventMetricType<HomeRecsSpocShownExtra> by lazy { homeRecsSpocShownInit() }

    /**
     * record an event when a user clicks on a story this
     * will include a position and time shown
     *
     */
    @get:JvmName("homeRecsStoryClicked")
    val homeRecsStoryClicked: EventMetricType<HomeRecsStoryClickedExtra> by lazy { homeRecsStoryClickedInit() }

    /**
     * User activates a Pocket top site
     *
     */
    @get:JvmName("pocketTopSiteClicked")
    val pocketTopSiteClicked: EventMetricType<NoExtras> by lazy { pocketTopSiteClickedInit() }

    /**
     * User removes a Pocket top site
     *
     */
    @get:JvmName("pocketTopSiteRemoved")
    val pocketTopSiteRemoved: EventMetricType<NoExtras> by lazy { pocketTopSiteRemovedInit() }

    /**
     * Text metric for the SPOC shim
     *
     */
    @get:JvmName("spocShim")
    val spocShim: TextMetric by lazy { spocShimInit() }

    /**
     * Provides method to get a map of extra name/value pairs
     */
    data class HomeRecsCategoryClickedExtra(
        /**
         * The category the user picked.
         */
        val categoryName: String? = null,
        /**
         * For instance: selected, visible, or hidden
         */
        val newState: String? = null,
        /**
         * Total of selected categories.
         */
        val selectedTotal: String? = null
    ) : EventExtras {
        /**
         * Only non-null fields become entries, so an event built with all defaults records no
         * extras at all. For example, categoryName "tech" with the other two null yields the
         * single entry category_name=tech.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()

            // The map keys are snake_case, not the property names; renaming a key here changes
            // what is recorded for this event.
            this.categoryName?.let {
                map["category_name"] = it
            }

            this.newState?.let {
                map["new_state"] = it
            }

            // The selected total is carried as a string, so callers convert the count themselves,
            // for example "3".
            this.selectedTotal?.let {
                map["selected_total"] = it
            }

            return map
        }
    }

    /**
     * Provides method to get a map of extra name/value pairs
     */
    data class HomeRecsSpocClickedExtra(
        /**
         * What position is the spoc in
         */
        val position: String? = null,
        /**
         * Identifier for the spoc
         */
        val spocId: String? = null,
        /**
         * How many times have we seen this spoc
         */
        val timesShown: String? = null
    ) : EventExtras {
        /**
         * Null fields are dropped rather than written as empty strings, so a missing spoc id
         * leaves no spoc_id key at all.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()

            // Position and times shown arrive as strings; a caller passing 2 and 5 sends "2" and
            // "5" unchanged.
            this.position?.let {
                map["position"] = it
            }

            this.spocId?.let {
                map["spoc_id"] = it
            }

            this.timesShown?.let {
                map["times_shown"] = it
            }

            return map
        }
    }

    /**
     * Provides method to get a map of extra name/value pairs
     */
    data class HomeRecsSpocShownExtra(
        /**
         * What position is the spoc in
         */
        val position: String? = null,
        /**
         * Identifier for the spoc
         */
        val spocId: String? = null,
        /**
         * How many times have we seen this spoc
         */
        val timesShown: String? = null
    ) : EventExtras {
        /**
         * This builds the same three keys as the click extras, so shown and clicked events for one
         * spoc can be matched on spoc_id.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()

            this.position?.let {
                map["position"] = it
            }

            this.spocId?.let {
                map["spoc_id"] = it
            }

            this.timesShown?.let {
                map["times_shown"] = it
            }

            return map
        }
    }

    /**
     * Provides method to get a map of extra name/value pairs
     */
    data class HomeRecsStoryClickedExtra(
        /**
         * What position is the story in
         */
        val position: String? = null,
        /**
         * How many times have we seen this story
         */
        val timesShown: String? = null
    ) : EventExtras {
        /**
         * Stories carry no identifier, only position and times shown, so two story clicks with
         * equal values give identical maps.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()

            // With both fields null the result is an empty map, which still records the click
            // without extras.
            this.position?.let {
                map["position"] = it
            }

            this.timesShown?.let {
                map["times_shown"] = it
            }

            return map
        }
    }
}
