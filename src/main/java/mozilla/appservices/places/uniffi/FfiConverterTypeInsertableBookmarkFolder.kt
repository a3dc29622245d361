/*
 * Converts a bookmark folder to be inserted, starting with the same guid, parent, position and
 * timestamp fields as a bookmark, then an optional title and a list of children. Each child goes
 * through FfiConverterTypeInsertableBookmarkItem, which writes an Int tag (1 bookmark, 2 folder, 3
 * separator) and, for tag 2, calls back into this converter, so folders can nest to any depth and
 * read, allocationSize and write all recurse the same way.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeInsertableBookmarkFolder: FfiConverterRustBuffer<InsertableBookmarkFolder> {
    override fun read(buf: ByteBuffer): InsertableBookmarkFolder {
        return InsertableBookmarkFolder(
            FfiConverterOptionalTypeGuid.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeBookmarkPosition.read(buf),
            FfiConverterOptionalTypePlacesTimestamp.read(buf),
            FfiConverterOptionalTypePlacesTimestamp.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterSequenceTypeInsertableBookmarkItem.read(buf),
        )
    }

    override fun allocationSize(value: InsertableBookmarkFolder): Int {
        return FfiConverterOptionalTypeGuid.allocationSize(value.guid) +
            FfiConverterString.allocationSize(value.parentGuid) +
            FfiConverterTypeBookmarkPosition.allocationSize(value.position) +
            FfiConverterOptionalTypePlacesTimestamp.allocationSize(value.dateAdded) +
            FfiConverterOptionalTypePlacesTimestamp.allocationSize(value.lastModified) +
            FfiConverterOptionalString.allocationSize(value.title) +
            FfiConverterSequenceTypeInsertableBookmarkItem.allocationSize(value.children)
    }

    override fun write(value: InsertableBookmarkFolder, buf: ByteBuffer) {
            FfiConverterOptionalTypeGuid.write(value.guid, buf)
            FfiConverterString.write(value.parentGuid, buf)
            FfiConverterTypeBookmarkPosition.write(value.position, buf)
            FfiConverterOptionalTypePlacesTimestamp.write(value.dateAdded, buf)
            FfiConverterOptionalTypePlacesTimestamp.write(value.lastModified, buf)
            FfiConverterOptionalString.write(value.title, buf)
            // Children come last in read, allocationSize and write alike, and their allocation
            // size counts every nested child, so deep trees need proportionally larger buffers.
            FfiConverterSequenceTypeInsertableBookmarkItem.write(value.children, buf)
    }
}
