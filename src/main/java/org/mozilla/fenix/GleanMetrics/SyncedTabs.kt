/*
 * Holds a single event metric with no extras, resolved lazily on first access and cached
 * afterwards.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

public object SyncedTabs {
    @get:JvmName("syncedTabsSuggestionClicked")
    public val syncedTabsSuggestionClicked: EventMetricType<NoExtras> by lazy { SyncedTabsSyncedTabsSuggestionClicked }
}
