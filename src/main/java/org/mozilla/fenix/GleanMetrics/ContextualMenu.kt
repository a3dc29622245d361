/*
 * Defines four Glean event metrics for the contextual menu's copy, search, select all and share
 * actions, all in category "contextual_menu". Each one is built lazily on first access, takes
 * NoExtras with an empty allowedExtraKeys list, and is sent in the "events" ping with ping
 * lifetime.
 */
package org.mozilla.fenix.GleanMetrics

/**
 * Events from the contextual menu.
 */
object ContextualMenu {
    /**
     * Copy tapped from the contextual menu.
     */
    @get:JvmName("copyTapped")
    val copyTapped: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // The lazy initializer runs on the first read of copyTapped. @get:JvmName keeps the Java
        // getter named copyTapped() instead of getCopyTapped().
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "contextual_menu",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "copy_tapped",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * Search tapped from the contextual menu.
     */
    @get:JvmName("searchTapped")
    val searchTapped: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // The name "search_tapped" together with the category "contextual_menu" identifies this
        // metric. Changing the Kotlin property name does not change what is reported.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "contextual_menu",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "search_tapped",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * Select All tapped from the contextual menu.
     */
    @get:JvmName("selectAllTapped")
    val selectAllTapped: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // The empty allowedExtraKeys list matches the NoExtras type argument, so this event
        // carries nothing beyond the fact that it happened.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "contextual_menu",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "select_all_tapped",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * Share tapped from the contextual menu.
     */
    @get:JvmName("shareTapped")
    val shareTapped: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // Recorded only into the "events" ping, whose ping lifetime clears stored data once that
        // ping is sent.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "contextual_menu",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "share_tapped",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }
}
