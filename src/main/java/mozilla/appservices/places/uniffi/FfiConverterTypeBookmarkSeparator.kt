/*
 * Converts a BookmarkSeparator to and from a ByteBuffer through five field converters in a fixed
 * order: guid, dateAdded, lastModified, parentGuid, position. A separator carries no url or title.
 * Unlike the folder converter, this one reads its parentGuid as a plain, required String.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeBookmarkSeparator: FfiConverterRustBuffer<BookmarkSeparator> {
    override fun read(buf: ByteBuffer): BookmarkSeparator {
        return BookmarkSeparator(
            guid = FfiConverterString.read(buf),
            dateAdded = FfiConverterLong.read(buf),
            lastModified = FfiConverterLong.read(buf),
            parentGuid = FfiConverterString.read(buf),
            position = FfiConverterUInt.read(buf),
        )
    }

    override fun allocationSize(value: BookmarkSeparator): Int {
        return (
            FfiConverterString.allocationSize(value.guid) +
                FfiConverterLong.allocationSize(value.dateAdded) +
                FfiConverterLong.allocationSize(value.lastModified) +
                FfiConverterString.allocationSize(value.parentGuid) +
                FfiConverterUInt.allocationSize(value.position)
        )
    }

    /**
     * Must mirror the order used in read. If the two Long timestamps were swapped, decoding would
     * still succeed without error but dateAdded and lastModified would silently trade values.
     */
    override fun write(value: BookmarkSeparator, buf: ByteBuffer) {
        FfiConverterString.write(value.guid, buf)
        FfiConverterLong.write(value.dateAdded, buf)
        FfiConverterLong.write(value.lastModified, buf)
        FfiConverterString.write(value.parentGuid, buf)
        FfiConverterUInt.write(value.position, buf)
    }
}
