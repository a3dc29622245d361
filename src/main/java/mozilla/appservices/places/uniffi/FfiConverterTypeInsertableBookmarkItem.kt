package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

/**
 * A tagged union: a 4-byte Int variant tag, then the chosen variant's fields.
 */
public object FfiConverterTypeInsertableBookmarkItem: FfiConverterRustBuffer<InsertableBookmarkItem>{
    override fun read(buf: ByteBuffer): InsertableBookmarkItem {
        // Tags are 1-based: 1 bookmark, 2 folder, 3 separator. Any other value, including 0, is
        // rejected rather than guessed.
        return when(buf.getInt()) {
            1 -> InsertableBookmarkItem.Bookmark(FfiConverterTypeInsertableBookmark.read(buf))
            2 -> InsertableBookmarkItem.Folder(FfiConverterTypeInsertableBookmarkFolder.read(buf))
            3 -> InsertableBookmarkItem.Separator(FfiConverterTypeInsertableBookmarkSeparator.read(buf))
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Each leading 4 is the tag written by putInt in write.
     */
    override fun allocationSize(value: InsertableBookmarkItem): Int {
        return when(value) {
            is InsertableBookmarkItem.Bookmark -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4
                    + FfiConverterTypeInsertableBookmark.allocationSize(value.b)
                )
            }
            is InsertableBookmarkItem.Folder -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4
                    + FfiConverterTypeInsertableBookmarkFolder.allocationSize(value.f)
                )
            }
            is InsertableBookmarkItem.Separator -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4
                    + FfiConverterTypeInsertableBookmarkSeparator.allocationSize(value.s)
                )
            }
        }
    }

    override fun write(value: InsertableBookmarkItem, buf: ByteBuffer) {
        when(value) {
            is InsertableBookmarkItem.Bookmark -> {
                // Must equal the tag that read maps to Bookmark; changing one side alone misreads
                // every item.
                buf.putInt(1)
                FfiConverterTypeInsertableBookmark.write(value.b, buf)
                Unit
            }
            is InsertableBookmarkItem.Folder -> {
                buf.putInt(2)
                FfiConverterTypeInsertableBookmarkFolder.write(value.f, buf)
                Unit
            }
            is InsertableBookmarkItem.Separator -> {
                buf.putInt(3)
                FfiConverterTypeInsertableBookmarkSeparator.write(value.s, buf)
                Unit
            }
        }
    }
}
