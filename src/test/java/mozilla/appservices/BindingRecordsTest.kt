/*
 * Checks that each listed FfiConverter reads back exactly what it wrote. roundTrip sizes a buffer
 * from the converter's allocationSize, writes, flips, reads and insists every byte was consumed;
 * the test builds one value per converter, pairs it with its round-tripped copy and compares each
 * pair with equals.
 */
package mozilla.appservices

import java.nio.ByteBuffer
import mozilla.appservices.autofill.CreditCard
import mozilla.appservices.autofill.FfiConverterTypeCreditCard
import mozilla.appservices.fxaclient.AccountEvent
import mozilla.appservices.fxaclient.Device
import mozilla.appservices.fxaclient.DeviceCapability
import mozilla.appservices.fxaclient.DevicePushSubscription
import mozilla.appservices.fxaclient.FfiConverterTypeAccountEvent
import mozilla.appservices.fxaclient.IncomingDeviceCommand
import mozilla.appservices.fxaclient.TabHistoryEntry
import mozilla.appservices.logins.FfiConverterTypeLoginEntry
import mozilla.appservices.logins.LoginEntry
import mozilla.appservices.logins.LoginFields
import mozilla.appservices.logins.SecureLoginFields
import mozilla.appservices.places.uniffi.BookmarkData
import mozilla.appservices.places.uniffi.BookmarkFolder
import mozilla.appservices.places.uniffi.BookmarkItem
import mozilla.appservices.places.uniffi.FfiConverterTypeBookmarkItem
import mozilla.appservices.remotesettings.Attachment
import mozilla.appservices.remotesettings.FfiConverterTypeAttachment
import mozilla.appservices.remotesettings.FfiConverterTypeRemoteSettingsResponse
import mozilla.appservices.remotesettings.RemoteSettingsResponse
import mozilla.appservices.remotetabs.ClientRemoteTabs
import mozilla.appservices.remotetabs.FfiConverterTypeClientRemoteTabs
import mozilla.appservices.remotetabs.RemoteTabRecord
import mozilla.appservices.sync15.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.mozilla.experiments.nimbus.internal.AvailableExperiment
import org.mozilla.experiments.nimbus.internal.ExperimentBranch
import org.mozilla.experiments.nimbus.internal.FfiConverterTypeAvailableExperiment

// One record of each binding, written into a buffer of its allocationSize and read back.
class BindingRecordsTest {
    private fun <T> roundTrip(value: T, size: (T) -> Int, write: (T, ByteBuffer) -> Unit, read: (ByteBuffer) -> T): T {
        // Exactly allocationSize bytes: an estimate too small makes write overflow the buffer and
        // throw, while one too large goes unnoticed, since flip cuts the limit back to what was
        // written.
        val buf = ByteBuffer.allocate(size(value))
        write(value, buf)
        // flip sets the limit to the bytes written and the position back to 0, so read starts at
        // the first byte.
        buf.flip()
        // A reader that stops short of what the writer produced leaves bytes behind and fails
        // here; also still returns the value read.
        return read(buf).also { assertFalse("bytes left unread", buf.hasRemaining()) }
    }

    @Test
    fun recordsComeBackAsWritten() {
        val card = CreditCard("g1", "Zoë Tanaka", "enc", "1234", 12, 2030, "visa", 100, null, 200, 3)
        val device = Device(
            "d1", "Phone", DeviceType.MOBILE, listOf(DeviceCapability.SEND_TAB),
            DevicePushSubscription("https://push.invalid/1", "pk", "ak"), false, true, 42,
        )
        // Nests three levels of variant: an account event holding a tab command holding a device,
        // with lists and a push subscription inside.
        val event: AccountEvent = AccountEvent.CommandReceived(
            IncomingDeviceCommand.TabReceived(device, listOf(TabHistoryEntry("Home", "https://example.com/"))),
        )
        val login = LoginEntry(
            LoginFields("https://example.com", null, "https://example.com/login", "user", "pass"),
            SecureLoginFields("secret", "alice"),
        )
        // The folder's child list holds a bookmark, so the item type is read inside itself;
        // 4000000000u is above Int.MAX_VALUE (2147483647), so it has its top bit set and checks
        // that the unsigned value survives.
        val folder: BookmarkItem = BookmarkItem.Folder(
            BookmarkFolder(
                "f1", 1, 2, null, 0u, "Work", listOf("b1"),
                listOf(BookmarkItem.Bookmark(BookmarkData("b1", "f1", 4000000000u, 3, 4, "https://example.com/", null))),
            ),
        )
        // ULong.MAX_VALUE has every bit set, which reads as -1 if taken as signed, so the last
        // field checks the unsigned conversion at its limit.
        val attachment = Attachment("a.pdf", "application/pdf", "x/a.pdf", "abc", ULong.MAX_VALUE)
        // An empty list checks the zero-length case.
        val response = RemoteSettingsResponse(listOf(), 1700000000u)
        val tabs = ClientRemoteTabs(
            "c1", "Laptop", DeviceType.DESKTOP, 7,
            listOf(RemoteTabRecord("Docs", listOf("https://a.example/", "https://b.example/"), null, 8)),
        )
        val experiment = AvailableExperiment("exp", "Name", "Description", listOf(ExperimentBranch("control", 50)), null)

        // run makes each converter the receiver, so the unqualified references bind to that
        // converter's own allocationSize, write and read.
        val rows = listOf(
            card to FfiConverterTypeCreditCard.run { roundTrip(card, ::allocationSize, ::write, ::read) },
            event to FfiConverterTypeAccountEvent.run { roundTrip(event, ::allocationSize, ::write, ::read) },
            login to FfiConverterTypeLoginEntry.run { roundTrip(login, ::allocationSize, ::write, ::read) },
            folder to FfiConverterTypeBookmarkItem.run { roundTrip(folder, ::allocationSize, ::write, ::read) },
            attachment to FfiConverterTypeAttachment.run { roundTrip(attachment, ::allocationSize, ::write, ::read) },
            response to FfiConverterTypeRemoteSettingsResponse.run { roundTrip(response, ::allocationSize, ::write, ::read) },
            tabs to FfiConverterTypeClientRemoteTabs.run { roundTrip(tabs, ::allocationSize, ::write, ::read) },
            experiment to FfiConverterTypeAvailableExperiment.run { roundTrip(experiment, ::allocationSize, ::write, ::read) },
        )
        rows.forEach { (written, read) -> assertEquals(written, read) }
    }
}
