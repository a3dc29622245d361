/*
 * Exposes four event metrics that carry no extra data; each property resolves its metric lazily on
 * first read and returns that cached instance afterwards.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

public object SyncAccount {
    /**
     * JvmName gives Java callers opened() rather than getOpened(); the other getters follow the
     * same pattern.
     */
    @get:JvmName("opened")
    public val opened: EventMetricType<NoExtras> by lazy { SyncAccountOpened }

    @get:JvmName("sendTab")
    public val sendTab: EventMetricType<NoExtras> by lazy { SyncAccountSendTab }

    @get:JvmName("signInToSendTab")
    public val signInToSendTab: EventMetricType<NoExtras> by lazy { SyncAccountSignInToSendTab }

    @get:JvmName("syncNow")
    public val syncNow: EventMetricType<NoExtras> by lazy { SyncAccountSyncNow }
}
