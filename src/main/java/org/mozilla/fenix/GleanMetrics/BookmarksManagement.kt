/*
 * Declares the "bookmarks_management" event metrics: seventeen lazily built EventMetricType
 * properties, all without extras, all sent in the "events" ping with ping lifetime and all
 * enabled. They share no state; each property builds its own metric on first read and is recorded
 * independently, so the only link between them is the common category under which their names are
 * reported. Several names differ by a single word or a plural ending and are still distinct
 * metrics.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

object BookmarksManagement {
    /**
     * Java callers reach this through copied() because of JvmName; Kotlin callers use the property
     * directly.
     */
    @get:JvmName("copied")
    val copied: EventMetricType<NoExtras> by lazy {
        // The lazy block runs once, on the first read of copied, so an event that is never
        // recorded never has its metric object created.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "bookmarks_management",
                name = "copied",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = emptyList(),
        )
    }

    @get:JvmName("edited")
    val edited: EventMetricType<NoExtras> by lazy {
        // The category string uses an underscore, bookmarks_management, while the object name is
        // camelCase; the reported category comes from this string, not from the Kotlin name.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "bookmarks_management",
                name = "edited",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = emptyList(),
        )
    }

    /**
     * folderAdd and folderRemove are separate events; their metric names folder_add and
     * folder_remove are the snake_case forms of the property names.
     */
    @get:JvmName("folderAdd")
    val folderAdd: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "bookmarks_management",
                name = "folder_add",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = emptyList(),
        )
    }

    @get:JvmName("folderRemove")
    val folderRemove: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "bookmarks_management",
                name = "folder_remove",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = emptyList(),
        )
    }

    @get:JvmName("moved")
    val moved: EventMetricType<NoExtras> by lazy {
        // Lifetime.PING keeps recorded events only until the events ping carrying them is sent,
        // after which they are cleared.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "bookmarks_management",
                name = "moved",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = emptyList(),
        )
    }

    /**
     * multiRemoved is a different metric from removed further down; recording one does not count
     * toward the other.
     */
    @get:JvmName("multiRemoved")
    val multiRemoved: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "bookmarks_management",
                name = "multi_removed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = emptyList(),
        )
    }

    /**
     * open is a Kotlin modifier keyword but still a legal property name, and JvmName gives Java
     * the getter open().
     */
    @get:JvmName("open")
    val open: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "bookmarks_management",
                name = "open",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = emptyList(),
        )
    }

    /**
     * openAllInNewTabs and openAllInPrivateTabs are distinct from openInNewTabs and
     * openInPrivateTabs below, even though the names overlap.
     */
    @get:JvmName("openAllInNewTabs")
    val openAllInNewTabs: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "bookmarks_management",
                name = "open_all_in_new_tabs",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = emptyList(),
        )
    }

    @get:JvmName("openAllInPrivateTabs")
    val openAllInPrivateTabs: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "bookmarks_management",
                name = "open_all_in_private_tabs",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = emptyList(),
        )
    }

    /**
     * openInNewTab and openInNewTabs differ only by the plural ending and map to open_in_new_tab
     * and open_in_new_tabs; choosing the wrong getter reports under the other name.
     */
    @get:JvmName("openInNewTab")
    val openInNewTab: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "bookmarks_management",
                name = "open_in_new_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = emptyList(),
        )
    }

    @get:JvmName("openInNewTabs")
    val openInNewTabs: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "bookmarks_management",
                name = "open_in_new_tabs",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = emptyList(),
        )
    }

    /**
     * The same singular and plural split applies to openInPrivateTab and openInPrivateTabs.
     */
    @get:JvmName("openInPrivateTab")
    val openInPrivateTab: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "bookmarks_management",
                name = "open_in_private_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = emptyList(),
        )
    }

    @get:JvmName("openInPrivateTabs")
    val openInPrivateTabs: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "bookmarks_management",
                name = "open_in_private_tabs",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = emptyList(),
        )
    }

    /**
     * removed is the single-word counterpart of multiRemoved and folderRemove above; all three are
     * reported separately.
     */
    @get:JvmName("removed")
    val removed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "bookmarks_management",
                name = "removed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = emptyList(),
        )
    }

    /**
     * searchIconTapped and searchResultTapped share the search_ prefix but are two independent
     * events.
     */
    @get:JvmName("searchIconTapped")
    val searchIconTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "bookmarks_management",
                name = "search_icon_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = emptyList(),
        )
    }

    @get:JvmName("searchResultTapped")
    val searchResultTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "bookmarks_management",
                name = "search_result_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = emptyList(),
        )
    }

    /**
     * The empty allowedExtraKeys matches the NoExtras type argument, so no extras can be attached
     * when recording shared or any other event in this object.
     */
    @get:JvmName("shared")
    val shared: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "bookmarks_management",
                name = "shared",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            allowedExtraKeys = emptyList(),
        )
    }
}
