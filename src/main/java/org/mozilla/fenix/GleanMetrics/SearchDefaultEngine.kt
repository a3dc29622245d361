/*
 * Declares three Glean metrics describing the default search engine: two strings and one url. All
 * are sent in the metrics ping and created lazily on first read, and each holds a single value
 * that a later set replaces.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.StringMetric
import mozilla.telemetry.glean.internal.UrlMetric

object SearchDefaultEngine {
    /**
     * The JvmName keeps the Java getter as code().
     */
    @get:JvmName("code")
    @Suppress("MaxLineLength")
    val code: StringMetric by lazy {
        StringMetric(
            CommonMetricData(
                category = "search_default_engine",
                name = "code",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    @get:JvmName("name")
    @Suppress("MaxLineLength")
    val name: StringMetric by lazy {
        StringMetric(
            CommonMetricData(
                category = "search_default_engine",
                name = "name",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    @get:JvmName("searchUrl")
    @Suppress("MaxLineLength")
    val searchUrl: UrlMetric by lazy {
        // Unlike code and name, search_url is a UrlMetric, so the value is recorded as a url
        // instead of a plain string.
        UrlMetric(
            CommonMetricData(
                category = "search_default_engine",
                name = "search_url",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    
}
