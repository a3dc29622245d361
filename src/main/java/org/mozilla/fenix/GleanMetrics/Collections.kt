/*
 * Defines the Glean telemetry metrics for tab collection actions as lazily built properties of one
 * singleton object. Each metric is an EventMetricType in category "collections", sent in the
 * "events" ping with ping lifetime, so its stored data is cleared once that ping is sent. Eleven
 * of the fourteen metrics take NoExtras. The other three, saveButton, saved and tabsAdded, each
 * take their own data class. Each of those classes turns its non-null fields into a string map
 * whose snake_case keys must match the metric's allowedExtraKeys list, so the class and the list
 * have to change together.
 */
package org.mozilla.fenix.GleanMetrics

/**
 * Telemetry events for tab collections.
 */
object Collections {
    /**
     * Extras type for saveButton. The field defaults to null, so SaveButtonExtra() is a valid
     * value that adds no extras, and as a data class it compares by value.
     */
    data class SaveButtonExtra(
        /**
         * The screen the save button was tapped from.
         */
        val fromScreen: String? = null
    ) : mozilla.telemetry.glean.private_.EventExtras {
        /**
         * Builds a new map on every call and adds only the fields that are set, so the result has
         * zero or one entry.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // The key "from_screen" must equal the single entry in saveButton's allowedExtraKeys.
            // For example, fromScreen = "home" gives {from_screen=home}, while null leaves the map
            // empty.
            fromScreen?.let { set("from_screen", it) }
        }
    }

    /**
     * User tapped the add tab button of a collection.
     */
    @get:JvmName("addTabButton")
    val addTabButton: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // The lazy delegate waits to build this metric until addTabButton is first read, and in
        // Kotlin's default synchronized mode the initializer runs at most once. @get:JvmName makes
        // Java callers use addTabButton() instead of getAddTabButton().
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "collections",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "add_tab_button",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * The user selected restore all tabs from the collection.
     */
    @get:JvmName("allTabsRestored")
    val allTabsRestored: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // Built like addTabButton, with the same category, ping and lifetime. Only the name
        // differs, and it names restoring a whole collection rather than one tab.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "collections",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "all_tabs_restored",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * Long press in collections.
     */
    @get:JvmName("longPress")
    val longPress: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // The metric is identified by the category "collections" plus the name "long_press", not
        // by the Kotlin property name. Renaming the property therefore leaves the reported name
        // unchanged.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "collections",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "long_press",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * User canceled adding the collections placeholder name.
     */
    @get:JvmName("placeholderCancel")
    val placeholderCancel: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // Recorded only into the "events" ping, because sendInPings lists just that one ping name.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "collections",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "placeholder_cancel",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * The user removed a collection.
     */
    @get:JvmName("removed")
    val removed: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // The name "removed" is separate from "tab_removed" further down. Both are independent
        // metrics in the same category.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "collections",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "removed",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * Button tapped to rename a collection.
     */
    @get:JvmName("renameButton")
    val renameButton: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // This metric accepts no extras, so its empty allowedExtraKeys list must stay in step with
        // the NoExtras type argument.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "collections",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "rename_button",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * Successfully renamed a collection.
     */
    @get:JvmName("renamed")
    val renamed: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // disabled = false means the definition itself does not turn this metric off.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "collections",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "renamed",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * General tap of the save button in a variety of contexts.
     */
    @get:JvmName("saveButton")
    val saveButton: mozilla.telemetry.glean.private_.EventMetricType<Collections.SaveButtonExtra> by lazy {
        // This metric's extras type is SaveButtonExtra. Its allowedExtraKeys lists exactly the one
        // key that SaveButtonExtra.toExtraRecord can write.
        mozilla.telemetry.glean.private_.EventMetricType<Collections.SaveButtonExtra>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "collections",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "save_button",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>(
                "from_screen"
            )
        )
    }

    /**
     * Extras type for saved. Both counts are typed String?, so callers must pass numbers as text;
     * five open tabs become "5".
     */
    data class SavedExtra(
        /**
         * Tabs open prior to saving.
         */
        val tabsOpen: String? = null,
        /**
         * Quantity of tabs selected.
         */
        val tabsSelected: String? = null
    ) : mozilla.telemetry.glean.private_.EventExtras {
        /**
         * Writes up to two entries and skips any field that is null. When both fields are null the
         * record is an empty map.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // For example, tabsOpen = "5" adds the entry tabs_open=5.
            tabsOpen?.let { set("tabs_open", it) }
            // With tabsOpen = "5" and tabsSelected = "2" the map ends as {tabs_open=5,
            // tabs_selected=2}. Keys keep insertion order because mutableMapOf returns a
            // LinkedHashMap.
            tabsSelected?.let { set("tabs_selected", it) }
        }
    }

    /**
     * Successfully saved tabs to a collection.
     */
    @get:JvmName("saved")
    val saved: mozilla.telemetry.glean.private_.EventMetricType<Collections.SavedExtra> by lazy {
        // Both allowed keys match the two keys SavedExtra writes. A new field in SavedExtra needs
        // a matching key added here as well.
        mozilla.telemetry.glean.private_.EventMetricType<Collections.SavedExtra>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "collections",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "saved",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>(
                "tabs_open",
                "tabs_selected"
            )
        )
    }

    /**
     * Tap to share the collection.
     */
    @get:JvmName("shared")
    val shared: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // Takes no extras, so each event records only that a share was tapped, with no detail
        // about which collection.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "collections",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "shared",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * Collections tabs removed.
     */
    @get:JvmName("tabRemoved")
    val tabRemoved: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // Covers removing a single tab, unlike the "removed" metric, which covers a whole
        // collection.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "collections",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "tab_removed",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * Tab restored from a collection.
     */
    @get:JvmName("tabRestored")
    val tabRestored: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // Covers restoring one tab, as opposed to allTabsRestored, which restores every tab in the
        // collection at once.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "collections",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "tab_restored",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * User selected a collection to add a tab.
     */
    @get:JvmName("tabSelectOpened")
    val tabSelectOpened: mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras> by lazy {
        // Same setup as the other NoExtras metrics. Only the name "tab_select_opened" sets it
        // apart in the events ping.
        mozilla.telemetry.glean.private_.EventMetricType<mozilla.telemetry.glean.private_.NoExtras>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "collections",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "tab_select_opened",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>()
        )
    }

    /**
     * Has the same fields and keys as SavedExtra but is its own type, so the compiler rejects a
     * SavedExtra passed to tabsAdded.
     */
    data class TabsAddedExtra(
        /**
         * Tabs open prior to adding.
         */
        val tabsOpen: String? = null,
        /**
         * Quantity of tabs selected.
         */
        val tabsSelected: String? = null
    ) : mozilla.telemetry.glean.private_.EventExtras {
        /**
         * Writes the same keys, in the same order, as SavedExtra.toExtraRecord, leaving out any
         * field that is null.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // tabsOpen = "3" adds tabs_open=3, and null adds nothing.
            tabsOpen?.let { set("tabs_open", it) }
            // tabsSelected = "1" adds tabs_selected=1. Together with the line above this gives
            // {tabs_open=3, tabs_selected=1}.
            tabsSelected?.let { set("tabs_selected", it) }
        }
    }

    /**
     * Successfully tabs added to an existing collection.
     */
    @get:JvmName("tabsAdded")
    val tabsAdded: mozilla.telemetry.glean.private_.EventMetricType<Collections.TabsAddedExtra> by lazy {
        // The two allowed keys here must match those written by TabsAddedExtra.toExtraRecord.
        mozilla.telemetry.glean.private_.EventMetricType<Collections.TabsAddedExtra>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "collections",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "tabs_added",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>(
                "tabs_open",
                "tabs_selected"
            )
        )
    }
}
