/*
 * Converts a BookmarkFolder to and from a ByteBuffer one field at a time, in the order guid,
 * dateAdded, lastModified, parentGuid, position, title, childGuids, childNodes. The buffer carries
 * no field names, so read, allocationSize and write must keep exactly this order. Unlike the
 * bookmark and separator converters, this one treats parentGuid, title and both child fields as
 * optional, each with its own Optional converter.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeBookmarkFolder: FfiConverterRustBuffer<BookmarkFolder> {
    override fun read(buf: ByteBuffer): BookmarkFolder {
        return BookmarkFolder(
            guid = FfiConverterString.read(buf),
            dateAdded = FfiConverterLong.read(buf),
            lastModified = FfiConverterLong.read(buf),
            parentGuid = FfiConverterOptionalTypeGuid.read(buf),
            position = FfiConverterUInt.read(buf),
            title = FfiConverterOptionalString.read(buf),
            childGuids = FfiConverterOptionalSequenceTypeGuid.read(buf),
            childNodes = FfiConverterOptionalSequenceTypeBookmarkItem.read(buf),
        )
    }

    /**
     * The total includes whatever size the two child converters report. A folder that carries
     * childNodes is therefore measured together with its contents, not just by its own scalar
     * fields.
     */
    override fun allocationSize(value: BookmarkFolder): Int {
        return (
            FfiConverterString.allocationSize(value.guid) +
                FfiConverterLong.allocationSize(value.dateAdded) +
                FfiConverterLong.allocationSize(value.lastModified) +
                FfiConverterOptionalTypeGuid.allocationSize(value.parentGuid) +
                FfiConverterUInt.allocationSize(value.position) +
                FfiConverterOptionalString.allocationSize(value.title) +
                FfiConverterOptionalSequenceTypeGuid.allocationSize(value.childGuids) +
                FfiConverterOptionalSequenceTypeBookmarkItem.allocationSize(value.childNodes)
        )
    }

    /**
     * Writes in the same order that read consumes. Since childGuids and childNodes sit next to
     * each other and are both optional, swapping their order on only one side would hand each
     * value to the wrong converter.
     */
    override fun write(value: BookmarkFolder, buf: ByteBuffer) {
        FfiConverterString.write(value.guid, buf)
        FfiConverterLong.write(value.dateAdded, buf)
        FfiConverterLong.write(value.lastModified, buf)
        FfiConverterOptionalTypeGuid.write(value.parentGuid, buf)
        FfiConverterUInt.write(value.position, buf)
        FfiConverterOptionalString.write(value.title, buf)
        FfiConverterOptionalSequenceTypeGuid.write(value.childGuids, buf)
        FfiConverterOptionalSequenceTypeBookmarkItem.write(value.childNodes, buf)
    }
}
