/*
 * Robolectric tests that read FxNimbus feature and messaging values as they come without any SDK
 * data and check the built-in defaults. Each feature value is turned into JSON keyed by its
 * class's simple name, and some fields are also checked through the typed Kotlin properties, so
 * both views must agree. String defaults are resolved from the app's resources, which is why an
 * Android runtime is needed.
 */
package org.mozilla.fenix.nimbus

import jp.co.cydador.full.KAITO.R
import mozilla.components.service.nimbus.messaging.ControlMessageBehavior
import mozilla.components.service.nimbus.messaging.FxNimbusMessaging
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Robolectric runner supplies the application context that `getString` needs to resolve
 * resource-backed defaults.
 */
@RunWith(RobolectricTestRunner::class)
class FxNimbusTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun featuresWithoutSdkGiveTheirDefaults() {
        // Each holder's `value()` is cast to `FMLFeatureInterface` so that all of them can be
        // turned into JSON the same way.
        val json = with(FxNimbus.features) {
            listOf(
                cookieBanners, extensionsProcess, glean, growthData, homescreen, junoOnboarding, mr2022,
                nimbusValidation, onboarding, prePermissionNotificationPrompt, print, privateBrowsing,
                reEngagementNotification, searchExtraParams, searchTermGroups, shoppingExperience, splashScreen,
                toolbar, unifiedSearch,
            )
        }.map { it.value() as FMLFeatureInterface }.associate { it.javaClass.simpleName to it.toJSONObject() }

        // The JSON uses kebab-case keys, while the typed check later reads the same value, 4,
        // through `CookieBannersSection.DIALOG_RE_ENGAGE_TIME`.
        assertEquals(4, json.getValue("CookieBanners").getJSONObject("sections-enabled").getInt("dialog-re-engage-time"))
        assertEquals(6, json.getValue("Homescreen").getJSONObject("sections-enabled").length())
        assertEquals("themes", json.getValue("Onboarding").getJSONArray("order").getString(0))
        // The default title comes from a string resource, so it is compared against the resolved
        // resource rather than a literal.
        assertEquals(context.getString(R.string.browser_menu_settings), json.getValue("NimbusValidation").getString("settings-title"))
        assertEquals(true, json.getValue("Print").getBoolean("browser-print-enabled"))
        assertEquals(false, json.getValue("Toolbar").getBoolean("toolbar-position-top"))
        assertEquals(0, json.getValue("JunoOnboarding").getJSONObject("cards").length())
        with(FxNimbus.features) {
            // `extensionsProcess` defaults to off and `growthData` to on.
            assertEquals(listOf(false, true), listOf(extensionsProcess.value().enabled, growthData.value().enabled))
            assertEquals(4, cookieBanners.value().sectionsEnabled[CookieBannersSection.DIALOG_RE_ENGAGE_TIME])
            assertEquals(true, homescreen.value().sectionsEnabled[HomeScreenSection.TOP_SITES])
            assertEquals(emptyMap<String, Boolean>(), glean.value().metricsEnabled)
        }
    }

    @Test
    fun messagingDefaultsArePresent() {
        // Calls `reinitialize` on `FxNimbus` before the messaging value is read.
        FxNimbus.reinitialize()
        val messaging = FxNimbusMessaging.features.messaging.value()

        assertEquals(18, messaging.actions.size)
        assertEquals(34, messaging.triggers.size)
        assertEquals(ControlMessageBehavior.SHOW_NEXT_MESSAGE, messaging.onControl)
        assertEquals(setOf("default-browser", "default-browser-notification"), messaging.messages.keys)
        val card = messaging.messages.getValue("default-browser")
        assertEquals("MAKE_DEFAULT_BROWSER", card.action)
        assertEquals(context.getString(R.string.preferences_set_as_default_browser), card.buttonLabel)
        assertEquals(listOf("I_AM_NOT_DEFAULT_BROWSER", "USER_ESTABLISHED_INSTALL"), card.trigger)
        // A message's `action` is a key into the `actions` map, which maps it to the URL text that
        // is asserted here.
        assertEquals("://make_default_browser", messaging.actions[card.action])
        assertEquals(20, messaging.styles.getValue(card.style).maxDisplayCount)
        assertEquals(100, messaging.styles.getValue("URGENT").priority)
        // The enum `SHOW_NEXT_MESSAGE` is written to JSON as "show-next-message" under the
        // kebab-case key "on-control".
        assertEquals("show-next-message", messaging.toJSONObject().getString("on-control"))
    }
}
