/*
 * Declares three labeled counters under "browser.search", each sent in both the "baseline" and
 * "metrics" pings with ping lifetime. Every public counter wraps, as its subMetric, a private
 * CounterMetric with the same category, name, pings and lifetime; a caller picks a label on the
 * public property and increments the counter for that label.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.LabeledMetricType

object BrowserSearch {
    // Sub-metric used as the template for each label of the labeled counter.
    private val adClicksLabel: CounterMetric = CounterMetric(
        CommonMetricData(
            category = "browser.search",
            name = "ad_clicks",
            sendInPings = listOf("baseline", "metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
        )
    )

    /**
     * The template is a plain val built when the object initializes, while this wrapper is lazy,
     * so the template always exists before the wrapper reads it.
     */
    val adClicks: LabeledMetricType<CounterMetric> by lazy {
        // labels = null gives no fixed label list; the label set comes from callers at record
        // time.
        LabeledMetricType(
            category = "browser.search",
            name = "ad_clicks",
            labels = null,
            lifetime = Lifetime.PING,
            disabled = false,
            sendInPings = listOf("baseline", "metrics"),
            subMetric = adClicksLabel,
        )
    }

    private val inContentLabel: CounterMetric = CounterMetric(
        CommonMetricData(
            category = "browser.search",
            name = "in_content",
            sendInPings = listOf("baseline", "metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
        )
    )

    val inContent: LabeledMetricType<CounterMetric> by lazy {
        LabeledMetricType(
            category = "browser.search",
            name = "in_content",
            labels = null,
            lifetime = Lifetime.PING,
            disabled = false,
            sendInPings = listOf("baseline", "metrics"),
            subMetric = inContentLabel,
        )
    }

    /**
     * Its fields must stay identical to withAds below, as with the other two pairs.
     */
    private val withAdsLabel: CounterMetric = CounterMetric(
        CommonMetricData(
            category = "browser.search",
            name = "with_ads",
            sendInPings = listOf("baseline", "metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
        )
    )

    val withAds: LabeledMetricType<CounterMetric> by lazy {
        LabeledMetricType(
            category = "browser.search",
            name = "with_ads",
            labels = null,
            lifetime = Lifetime.PING,
            disabled = false,
            sendInPings = listOf("baseline", "metrics"),
            subMetric = withAdsLabel,
        )
    }
}
