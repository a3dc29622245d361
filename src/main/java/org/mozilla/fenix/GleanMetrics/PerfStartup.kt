package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.LabeledMetricType
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * Startup timing metrics and a labeled counter that classifies each startup.
 */
object PerfStartup {

    /**
     * Time spent creating the application object.
     *
     * Data Type: Timing Distribution
     */
    @get:JvmName("applicationOnCreate")
    val applicationOnCreate: TimingDistributionMetricType by lazy {
        // Milliseconds, PING lifetime: values reset after each "metrics" ping.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "perf.startup",
                name = "application_on_create",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ), TimeUnit.MILLISECOND
        )
    }

    /**
     * Duration of a cold startup through the main activity until the first frame is drawn.
     *
     * Data Type: Timing Distribution
     */
    @get:JvmName("coldMainAppToFirstFrame")
    val coldMainAppToFirstFrame: TimingDistributionMetricType by lazy {
        // Cold startup through the main activity.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "perf.startup",
                name = "cold_main_app_to_first_frame",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ), TimeUnit.MILLISECOND
        )
    }

    /**
     * Duration of a cold startup through a VIEW intent until the first frame is drawn.
     *
     * Data Type: Timing Distribution
     */
    @get:JvmName("coldViewAppToFirstFrame")
    val coldViewAppToFirstFrame: TimingDistributionMetricType by lazy {
        // Cold startup through a VIEW intent.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "perf.startup",
                name = "cold_view_app_to_first_frame",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ), TimeUnit.MILLISECOND
        )
    }

    /**
     * Duration of a cold startup through an unknown intent until the first frame is drawn.
     *
     * Data Type: Timing Distribution
     */
    @get:JvmName("coldUnknwnAppToFirstFrame")
    val coldUnknwnAppToFirstFrame: TimingDistributionMetricType by lazy {
        // The metric name spells "unknwn" exactly as written here. It must match the name used
        // elsewhere, so it should not be corrected on its own.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "perf.startup",
                name = "cold_unknwn_app_to_first_frame",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ), TimeUnit.MILLISECOND
        )
    }

    /**
     * Template counter that the labeled metric below copies for each label. It shares the name
     * startup_type with startupType, and it is private so callers always record through a label.
     */
    private val startupTypeLabel = CounterMetric(
        CommonMetricData(
            category = "perf.startup",
            name = "startup_type",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * Classifiers for startup type.
     *
     * Each label combines the startup temperature (cold/warm/hot/unknown) with the
     * intent that triggered the startup (main/view/unknown).
     *
     * Sends with "metrics" ping.
     * Data Type: Labeled Counter
     */
    val startupType: LabeledMetricType<CounterMetric> by lazy {
        // Labels are a fixed set. A label outside this set is not recorded under its own name, so
        // every temperature and intent pair needs an entry; here that is 4 temperatures times 3
        // intents, giving 12 labels. Category, name, lifetime and pings repeat the sub-metric's
        // values and should be kept in step with them.
        LabeledMetricType(
            disabled = false,
            category = "perf.startup",
            lifetime = Lifetime.PING,
            name = "startup_type",
            labels = setOf(
                "cold_main",
                "cold_unknown",
                "cold_view",
                "hot_main",
                "hot_unknown",
                "hot_view",
                "unknown_main",
                "unknown_unknown",
                "unknown_view",
                "warm_main",
                "warm_unknown",
                "warm_view"
            ),
            sendInPings = listOf("metrics"),
            subMetric = startupTypeLabel
        )
    }
}
