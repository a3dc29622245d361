/*
 * Converts BookmarkUpdateInfo to and from a ByteBuffer. The guid names the node, and title, url,
 * parentGuid and position are optional new values for it. Only guid uses a required converter,
 * while every other field goes through an Optional converter. The three methods walk the fields in
 * the same order.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeBookmarkUpdateInfo: FfiConverterRustBuffer<BookmarkUpdateInfo> {
    override fun read(buf: ByteBuffer): BookmarkUpdateInfo {
        return BookmarkUpdateInfo(
            guid = FfiConverterString.read(buf),
            title = FfiConverterOptionalString.read(buf),
            url = FfiConverterOptionalString.read(buf),
            parentGuid = FfiConverterOptionalTypeGuid.read(buf),
            position = FfiConverterOptionalUInt.read(buf),
        )
    }

    override fun allocationSize(value: BookmarkUpdateInfo): Int {
        return (
            FfiConverterString.allocationSize(value.guid) +
                FfiConverterOptionalString.allocationSize(value.title) +
                FfiConverterOptionalString.allocationSize(value.url) +
                FfiConverterOptionalTypeGuid.allocationSize(value.parentGuid) +
                FfiConverterOptionalUInt.allocationSize(value.position)
        )
    }

    /**
     * Fields go out in the same order read takes them in. Here position uses an optional UInt
     * converter, whereas the data, folder and separator converters always write a plain UInt.
     */
    override fun write(value: BookmarkUpdateInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.guid, buf)
        FfiConverterOptionalString.write(value.title, buf)
        FfiConverterOptionalString.write(value.url, buf)
        FfiConverterOptionalTypeGuid.write(value.parentGuid, buf)
        FfiConverterOptionalUInt.write(value.position, buf)
    }
}
