package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

/**
 * Each metric is created lazily on first access through its init function, so merely loading this
 * object registers nothing.
 */
object PrivateBrowsingShortcutCfr {
    /**
     * The user clicked the action to add the shortcut for private browsing
     *
     */
    @get:JvmName("addShortcut")
    val addShortcut: EventMetricType<NoExtras> by lazy { addShortcutInit() }

    /**
     * The user clicked the action to cancel adding the shortcut for private browsing.
     *
     */
    @get:JvmName("cancel")
    val cancel: EventMetricType<NoExtras> by lazy { cancelInit() }
}
