/*
 * Converts a bookmark separator to be inserted, which carries only the five fields it shares with
 * bookmarks and folders: optional guid, parent guid, position and the optional added and modified
 * timestamps. read, allocationSize and write keep that order, and the item converter writes an Int
 * tag of 3 before these bytes.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeInsertableBookmarkSeparator: FfiConverterRustBuffer<InsertableBookmarkSeparator> {
    override fun read(buf: ByteBuffer): InsertableBookmarkSeparator {
        return InsertableBookmarkSeparator(
            FfiConverterOptionalTypeGuid.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeBookmarkPosition.read(buf),
            FfiConverterOptionalTypePlacesTimestamp.read(buf),
            FfiConverterOptionalTypePlacesTimestamp.read(buf),
        )
    }

    /**
     * The sum mirrors write field by field; adding a field to one method but not the other would
     * make the reported size disagree with the bytes actually written.
     */
    override fun allocationSize(value: InsertableBookmarkSeparator): Int {
        return FfiConverterOptionalTypeGuid.allocationSize(value.guid) +
            FfiConverterString.allocationSize(value.parentGuid) +
            FfiConverterTypeBookmarkPosition.allocationSize(value.position) +
            FfiConverterOptionalTypePlacesTimestamp.allocationSize(value.dateAdded) +
            FfiConverterOptionalTypePlacesTimestamp.allocationSize(value.lastModified)
    }

    override fun write(value: InsertableBookmarkSeparator, buf: ByteBuffer) {
            FfiConverterOptionalTypeGuid.write(value.guid, buf)
            FfiConverterString.write(value.parentGuid, buf)
            FfiConverterTypeBookmarkPosition.write(value.position, buf)
            FfiConverterOptionalTypePlacesTimestamp.write(value.dateAdded, buf)
            FfiConverterOptionalTypePlacesTimestamp.write(value.lastModified, buf)
    }
}
