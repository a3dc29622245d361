/*
 * Exposes two event metrics without extras, each bound lazily on first read; Java callers see them
 * as mediaPause() and mediaPlay().
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

public object Tab {
    @get:JvmName("mediaPause")
    public val mediaPause: EventMetricType<NoExtras> by lazy { TabMediaPause }

    @get:JvmName("mediaPlay")
    public val mediaPlay: EventMetricType<NoExtras> by lazy { TabMediaPlay }
}
