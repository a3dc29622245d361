/*
 * Converts a bookmark to be inserted to and from a ByteBuffer as seven fields: optional guid,
 * parent guid, position, optional added and modified timestamps, url and optional title. read
 * rebuilds the bookmark positionally, allocationSize adds up each field's size, and write emits
 * the fields in the identical order, which all three methods must keep.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeInsertableBookmark: FfiConverterRustBuffer<InsertableBookmark> {
    override fun read(buf: ByteBuffer): InsertableBookmark {
        // dateAdded and lastModified use the same converter, and so do parentGuid and url, so
        // reordering within either pair would decode silently into the wrong properties instead of
        // failing.
        return InsertableBookmark(
            FfiConverterOptionalTypeGuid.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeBookmarkPosition.read(buf),
            FfiConverterOptionalTypePlacesTimestamp.read(buf),
            FfiConverterOptionalTypePlacesTimestamp.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: InsertableBookmark): Int {
        return FfiConverterOptionalTypeGuid.allocationSize(value.guid) +
            FfiConverterString.allocationSize(value.parentGuid) +
            FfiConverterTypeBookmarkPosition.allocationSize(value.position) +
            FfiConverterOptionalTypePlacesTimestamp.allocationSize(value.dateAdded) +
            FfiConverterOptionalTypePlacesTimestamp.allocationSize(value.lastModified) +
            FfiConverterString.allocationSize(value.url) +
            FfiConverterOptionalString.allocationSize(value.title)
    }

    override fun write(value: InsertableBookmark, buf: ByteBuffer) {
            FfiConverterOptionalTypeGuid.write(value.guid, buf)
            FfiConverterString.write(value.parentGuid, buf)
            FfiConverterTypeBookmarkPosition.write(value.position, buf)
            FfiConverterOptionalTypePlacesTimestamp.write(value.dateAdded, buf)
            FfiConverterOptionalTypePlacesTimestamp.write(value.lastModified, buf)
            FfiConverterString.write(value.url, buf)
            FfiConverterOptionalString.write(value.title, buf)
    }
}
