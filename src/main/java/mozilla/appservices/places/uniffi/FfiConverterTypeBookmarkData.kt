/*
 * Converts a BookmarkData to and from a ByteBuffer by handing each of its seven fields to a
 * per-type converter. The buffer holds no field names, so a field is identified only by its place.
 * For that reason read, allocationSize and write must all visit the fields in one order: guid,
 * parentGuid, position, dateAdded, lastModified, url and then title.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeBookmarkData: FfiConverterRustBuffer<BookmarkData> {
    override fun read(buf: ByteBuffer): BookmarkData {
        return BookmarkData(
            guid = FfiConverterString.read(buf),
            parentGuid = FfiConverterString.read(buf),
            position = FfiConverterUInt.read(buf),
            dateAdded = FfiConverterLong.read(buf),
            lastModified = FfiConverterLong.read(buf),
            url = FfiConverterString.read(buf),
            title = FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * Adds up the size each field converter reports, so a buffer can be sized before write fills
     * it. A field written by write but left out of this sum would make the estimate too small.
     */
    override fun allocationSize(value: BookmarkData): Int {
        return (
            FfiConverterString.allocationSize(value.guid) +
                FfiConverterString.allocationSize(value.parentGuid) +
                FfiConverterUInt.allocationSize(value.position) +
                FfiConverterLong.allocationSize(value.dateAdded) +
                FfiConverterLong.allocationSize(value.lastModified) +
                FfiConverterString.allocationSize(value.url) +
                FfiConverterOptionalString.allocationSize(value.title)
        )
    }

    override fun write(value: BookmarkData, buf: ByteBuffer) {
        FfiConverterString.write(value.guid, buf)
        FfiConverterString.write(value.parentGuid, buf)
        FfiConverterUInt.write(value.position, buf)
        FfiConverterLong.write(value.dateAdded, buf)
        FfiConverterLong.write(value.lastModified, buf)
        FfiConverterString.write(value.url, buf)
        FfiConverterOptionalString.write(value.title, buf)
    }
}
