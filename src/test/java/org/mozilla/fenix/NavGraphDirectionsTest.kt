/*
 * Builds navigation directions and reads back the action id and the argument Bundle each one
 * carries. It covers arguments passed in, a null argument, arguments that take default values when
 * the constructor is given none, and an entry point that an action sets by itself.
 */
package org.mozilla.fenix

import jp.co.cydador.full.KAITO.R
import mozilla.components.concept.engine.permission.SitePermissions
import mozilla.components.concept.engine.prompt.ShareData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.components.accounts.FenixFxAEntryPoint
import org.mozilla.fenix.settings.PhoneFeature
import org.mozilla.fenix.settings.logins.fragment.SavedLoginsAuthFragmentDirections
import org.mozilla.fenix.tabstray.Page
import org.mozilla.fenix.tabstray.TabsTrayAccessPoint
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavGraphDirectionsTest {
    @Test
    fun directionsCarryTheirActionIdAndArguments() {
        val permissions = SitePermissions(origin = "https://a.example:443", camera = SitePermissions.Status.ALLOWED)
        // Positional arguments; the test reads back the session id, certificate name, gravity and
        // secured flag, and the permissions object.
        val details = NavGraphDirections.ActionGlobalConnectionDetailsDialogFragment(
            "tab1", "A", "https://a.example/", true, permissions, "CA", 48,
        )
        assertEquals(R.id.action_global_connectionDetailsDialogFragment, details.actionId)
        with(details.arguments) {
            // assertSame holds because the Bundle keeps the object it was given; nothing is
            // parcelled here.
            assertSame(permissions, getParcelable<SitePermissions>("sitePermissions"))
            assertEquals(listOf("tab1", "CA", 48, true), listOf(getString("sessionId"), getString("certificateName"), getInt("gravity"), getBoolean("isSecured")))
        }

        val data = arrayOf(ShareData(), ShareData())
        // The null argument is accepted, and the data array is stored as a Parcelable array.
        val share = NavGraphDirections.ActionGlobalShareFragment(data, true, null, "subject")
        assertEquals(R.id.action_global_shareFragment, share.actionId)
        assertArrayEquals(data, share.arguments.getParcelableArray("data"))

        // With no arguments the constructor fills defaults: NormalTabs as page and None as access
        // point, both stored as Serializable.
        val tabs = NavGraphDirections.ActionGlobalTabsTrayFragment().arguments
        assertEquals(Page.NormalTabs, tabs.getSerializable("page"))
        assertEquals(TabsTrayAccessPoint.None, tabs.getSerializable("accessPoint"))

        val camera = NavGraphDirections.ActionGlobalSitePermissionsManagePhoneFeature(PhoneFeature.CAMERA)
        assertEquals(R.id.action_global_SitePermissionsManagePhoneFeature, camera.actionId)
        assertEquals(PhoneFeature.CAMERA, camera.arguments.getSerializable("phoneFeature"))

        val sync = SavedLoginsAuthFragmentDirections.ActionSavedLoginsAuthFragmentToTurnOnSyncFragment(true)
        assertEquals(R.id.action_savedLoginsAuthFragment_to_turnOnSyncFragment, sync.actionId)
        // The constructor takes only the flag, yet the entry point arrives as SavedLogins, set by
        // this action itself.
        assertEquals(FenixFxAEntryPoint.SavedLogins, sync.arguments.getSerializable("entrypoint"))
        assertEquals(true, sync.arguments.getBoolean("padSnackbar"))
    }
}
