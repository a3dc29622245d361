package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

/**
 * Each value is a 4-byte Int tag followed by that variant's fields. The tags are 1 for bookmark, 2
 * for separator and 3 for folder, and read and write must agree on them.
 */
public object FfiConverterTypeBookmarkItem: FfiConverterRustBuffer<BookmarkItem> {
    override fun read(buf: ByteBuffer): BookmarkItem {
        // Any tag outside 1..3 means the buffer is out of step with its writer, so reading stops
        // with an exception rather than guessing a variant.
        return when(buf.getInt()) {
            1 -> BookmarkItem.Bookmark(
                FfiConverterTypeBookmarkData.read(buf),
                )
            2 -> BookmarkItem.Separator(
                FfiConverterTypeBookmarkSeparator.read(buf),
                )
            3 -> BookmarkItem.Folder(
                FfiConverterTypeBookmarkFolder.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: BookmarkItem): Int {
        return when(value) {
            is BookmarkItem.Bookmark -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4 +
                    FfiConverterTypeBookmarkData.allocationSize(value.b)
                )
            }
            is BookmarkItem.Separator -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4 +
                    FfiConverterTypeBookmarkSeparator.allocationSize(value.s)
                )
            }
            is BookmarkItem.Folder -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4 +
                    FfiConverterTypeBookmarkFolder.allocationSize(value.f)
                )
            }
        }
    }

    /**
     * The tag is written before the payload so read can choose the matching converter before
     * touching the fields.
     */
    override fun write(value: BookmarkItem, buf: ByteBuffer) {
        when(value) {
            is BookmarkItem.Bookmark -> {
                buf.putInt(1)
                FfiConverterTypeBookmarkData.write(value.b, buf)
                Unit
            }
            is BookmarkItem.Separator -> {
                buf.putInt(2)
                FfiConverterTypeBookmarkSeparator.write(value.s, buf)
                Unit
            }
            is BookmarkItem.Folder -> {
                buf.putInt(3)
                FfiConverterTypeBookmarkFolder.write(value.f, buf)
                Unit
            }
        }
    }
}
