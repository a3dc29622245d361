package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

/**
 * Each metric is built on first access through `by lazy`, so reading one that is never recorded
 * costs nothing, and the same instance is reused afterwards.
 */
object History {
    /**
     * An event for when a user has opened their history screen.
     */
    @get:JvmName("opened")
    val opened: EventMetricType<NoExtras> by lazy {
        // Category "history" and name "opened" together form the metric's identity, so renaming
        // either starts a new metric rather than continuing this one.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "history",
                name = "opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * An event for when someone has opened a history item.
     */
    @get:JvmName("openedItem")
    val openedItem: EventMetricType<OpenedItemExtra> by lazy {
        // The keys in allowedExtraKeys must match, character for character, the map keys written
        // by OpenedItemExtra.toExtraRecord, or those extras would not line up with what the metric
        // declares.
        EventMetricType<OpenedItemExtra>(
            CommonMetricData(
                category = "history",
                name = "opened_item",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = listOf("is_private", "is_remote", "time_group")
        )
    }

    /**
     * Every field is nullable and defaults to null, so a caller sets only the extras it knows, and
     * unset ones are left out of the record rather than sent as empty values.
     */
    data class OpenedItemExtra(
        /**
         * Whether the history item was opened in a private tab.
         */
        val isPrivate: Boolean? = null,
        /**
         * Whether the history item is a remote page.
         */
        val isRemote: Boolean? = null,
        /**
         * [String] Time group of the history item.
         */
        val timeGroup: String? = null
    ) : EventExtras {
            // Only extras that are set end up in the record.
            override fun toExtraRecord(): Map<String, String> {
                // With all fields left null the result is an empty map; for example, isPrivate =
                // true with the rest null gives {"is_private": "true"}.
                val map = mutableMapOf<String, String>()
                // Booleans are turned into the strings "true" or "false", because extras are
                // carried as a map of strings.
                isPrivate?.let { map["is_private"] = it.toString() }
                isRemote?.let { map["is_remote"] = it.toString() }
                // timeGroup is already a String and goes into the map unchanged.
                timeGroup?.let { map["time_group"] = it }
                return map
            }
        }

    /**
     * An event for when all selected history items have been opened in new tabs.
     */
    @get:JvmName("openedItemsInNewTabs")
    val openedItemsInNewTabs: EventMetricType<NoExtras> by lazy {
        // This event and openedItemsInPrivateTabs differ only in name, which keeps the two kinds
        // of bulk open apart.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "history",
                name = "opened_items_in_new_tabs",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * An event for when all selected history items have been opened in new private tabs.
     */
    @get:JvmName("openedItemsInPrivateTabs")
    val openedItemsInPrivateTabs: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "history",
                name = "opened_items_in_private_tabs",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * An event for when someone has removed a history item.
     */
    @get:JvmName("removed")
    val removed: EventMetricType<NoExtras> by lazy {
        // Removing a single item, removing everything and removing a time range are separate
        // events, so each kind of removal is counted on its own.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "history",
                name = "removed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * An event for when someone has removed all history.
     */
    @get:JvmName("removedAll")
    val removedAll: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "history",
                name = "removed_all",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * An event for when someone has removed the last hour of history.
     */
    @get:JvmName("removedLastHour")
    val removedLastHour: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "history",
                name = "removed_last_hour",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * An event for when someone has removed today and yesterday's history.
     */
    @get:JvmName("removedTodayAndYesterday")
    val removedTodayAndYesterday: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "history",
                name = "removed_today_and_yesterday",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * An event for when someone has cancelled the remove prompt.
     */
    @get:JvmName("removePromptCancelled")
    val removePromptCancelled: EventMetricType<NoExtras> by lazy {
        // Together with removePromptOpened, this event lets prompts that were opened be compared
        // with prompts that were dismissed.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "history",
                name = "remove_prompt_cancelled",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * An event for when someone has opened the remove prompt.
     */
    @get:JvmName("removePromptOpened")
    val removePromptOpened: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "history",
                name = "remove_prompt_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * An event for when the search icon on the top bar of History Metadata Group is tapped.
     */
    @get:JvmName("searchIconTapped")
    val searchIconTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "history",
                name = "search_icon_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * An event for when a tab from search results by history is tapped.
     */
    @get:JvmName("searchResultTapped")
    val searchResultTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "history",
                name = "search_result_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * An event for when someone has opened a tab from search group.
     */
    @get:JvmName("searchTermGroupOpenTab")
    val searchTermGroupOpenTab: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "history",
                name = "search_term_group_open_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * An event for when someone has removed a search group.
     */
    @get:JvmName("searchTermGroupRemoveAll")
    val searchTermGroupRemoveAll: EventMetricType<NoExtras> by lazy {
        // This event and searchTermGroupRemoveTab both use the "search_term_group_" prefix, which
        // separates group-level removal from removal of a single tab.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "history",
                name = "search_term_group_remove_all",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * An event for when someone has removed a tab from search group.
     */
    @get:JvmName("searchTermGroupRemoveTab")
    val searchTermGroupRemoveTab: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "history",
                name = "search_term_group_remove_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * An event for when the search group card is tapped and opened.
     */
    @get:JvmName("searchTermGroupTapped")
    val searchTermGroupTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "history",
                name = "search_term_group_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * An event for when someone has tapped a recent search item.
     */
    @get:JvmName("recentSearchesTapped")
    val recentSearchesTapped: EventMetricType<RecentSearchesTappedExtra> by lazy {
        // "page_number" is the only extra allowed, and it has to match the key that
        // RecentSearchesTappedExtra.toExtraRecord writes.
        EventMetricType<RecentSearchesTappedExtra>(
            CommonMetricData(
                category = "history",
                name = "recent_searches_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = listOf("page_number")
        )
    }

    /**
     * pageNumber is held as a String, not a number, so whatever the caller passes goes into the
     * record without being changed.
     */
    data class RecentSearchesTappedExtra(
        /**
         * [String] The page number the event was produced from.
         */
        val pageNumber: String? = null
    ) : EventExtras {
            // Only extras that are set end up in the record.
            override fun toExtraRecord(): Map<String, String> {
                // If pageNumber is null this returns an empty map, and the event is recorded with
                // no extras.
                val map = mutableMapOf<String, String>()
                pageNumber?.let { map["page_number"] = it }
                return map
            }
        }

    /**
     * An event for when someone has shared their history.
     */
    @get:JvmName("shared")
    val shared: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "history",
                name = "shared",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = emptyList()
        )
    }

}
