package org.mozilla.fenix.GleanMetrics

/**
 * Context menu for both a normal tap and long press of user interfaces
 */
object ContextMenu {
    /**
     * Carries the selected menu item as free text under the key "named". A null value leaves the
     * key out.
     */
    data class ItemTappedExtra(
        /**
         * String representation of the context menu item selected.
         */
        val named: String? = null
    ) : mozilla.telemetry.glean.private_.EventExtras {
        /**
         * Returns a new map on each call, holding one entry or none.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            named?.let { set("named", it) }
        }
    }

    /**
     * User tapped an item in the context menu.
     */
    @get:JvmName("itemTapped")
    val itemTapped: mozilla.telemetry.glean.private_.EventMetricType<ContextMenu.ItemTappedExtra> by lazy {
        // The only key declared is "named", matching ItemTappedExtra.toExtraRecord.
        mozilla.telemetry.glean.private_.EventMetricType<ContextMenu.ItemTappedExtra>(
            mozilla.telemetry.glean.internal.CommonMetricData(
                category = "context_menu",
                lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
                name = "item_tapped",
                sendInPings = listOf("events"),
                disabled = false
            ),
            allowedExtraKeys = listOf<String>(
                "named"
            )
        )
    }
}
