package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

/**
 * Unlike the other objects here, every metric in HomeScreen is sent in the "metrics" ping instead
 * of the "events" ping.
 */
object HomeScreen {
    /**
     * An event for when a customization settings button on homescreen is clicked.
     */
    @get:JvmName("customizeHomeClicked")
    val customizeHomeClicked: EventMetricType<NoExtras> by lazy {
        // This event goes to the "metrics" ping rather than "events", so it is delivered on that
        // ping's schedule.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "home_screen",
                name = "customize_home_clicked",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * An event for when the home screen is displayed.
     */
    @get:JvmName("homeScreenDisplayed")
    val homeScreenDisplayed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "home_screen",
                name = "home_screen_displayed",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * Indicates the number of times that a user has viewed the home screen.
     */
    @get:JvmName("homeScreenViewCount")
    val homeScreenViewCount: CounterMetric by lazy {
        // This is a counter, not an event, so it only accumulates a total; Lifetime.PING clears
        // the total once the "metrics" ping is sent.
        CounterMetric(
            CommonMetricData(
                category = "home_screen",
                name = "home_screen_view_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Indicates the number of times that a user has viewed the standard homepage.
     */
    @get:JvmName("standardHomepageViewCount")
    val standardHomepageViewCount: CounterMetric by lazy {
        // This counter is kept apart from homeScreenViewCount, so views of the standard homepage
        // are counted on their own.
        CounterMetric(
            CommonMetricData(
                category = "home_screen",
                name = "standard_homepage_view_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
}
