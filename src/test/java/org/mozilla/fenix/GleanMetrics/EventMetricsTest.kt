/*
 * Checks generated event metrics against the extras they record: each extras object, built with
 * every field set, must produce exactly the keys its metric allows. It also covers how unset and
 * non-text extras are recorded, and that touching a native-backed metric fails when its library
 * loads.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class EventMetricsTest {

    @Test
    fun eventMetricsAllowTheKeysThatTheirExtrasRecord() {
        // Every field is set here, so toExtraRecord yields the full key set to compare with
        // allowedExtraKeys.
        val events: List<Pair<EventMetricType<*>, EventExtras>> = listOf(
            Events.appOpened to Events.AppOpenedExtra(source = "app_icon"),
            History.openedItem to
                History.OpenedItemExtra(isPrivate = true, isRemote = false, timeGroup = "today"),
            EngineTab.tabKilled to
                EngineTab.TabKilledExtra(appForeground = true, foregroundTab = false, hadFormData = true),
            Pocket.homeRecsSpocClicked to
                Pocket.HomeRecsSpocClickedExtra(position = "2", spocId = "s1", timesShown = "3"),
            TopSites.contileClick to TopSites.ContileClickExtra(position = 1, source = "newtab"),
            ToolbarSettings.changedPosition to ToolbarSettings.ChangedPositionExtra(position = "top"),
            VoiceSearch.tapped to NoExtras(),
        )
        for ((event, extras) in events) {
            // The metric name is the assertion message, so a failure names the event.
            assertEquals(event.meta.name, event.allowedExtraKeys.toSet(), extras.toExtraRecord().keys)
            assertEquals(listOf("events"), event.meta.sendInPings)
        }
        assertEquals("engine_tab", EngineTab.tabKilled.meta.category)
        assertEquals("changed_position", ToolbarSettings.changedPosition.meta.name)

        // an unset extra is left out; values are recorded as text
        assertEquals(
            mapOf("app_foreground" to "true"),
            EngineTab.TabKilledExtra(appForeground = true).toExtraRecord(),
        )
        // An Int position of 3 is recorded as the text 3.
        assertEquals(mapOf("position" to "3"), TopSites.ContileClickExtra(position = 3).toExtraRecord())
        // With no field set the record is empty.
        assertEquals(emptyMap<String, String>(), Events.AppOpenedExtra().toExtraRecord())
    }

    @Test
    fun nativeMetricsStopAtLoadingTheGleanLibrary() {
        // Built through the binding: the first call into the native side loads libxul, not here.
        val error = assertThrows(UnsatisfiedLinkError::class.java) { CreditCards.deleted }
        // Checking for xul in the message ties the error to that library rather than to some other
        // failed link.
        assertTrue(error.message, error.message!!.contains("xul"))
    }
}
