/*
 * Encodes the two-variant BookmarkPosition as a 4-byte Int tag followed by its payload, if any.
 * Tag 1 means Specific and is followed by a UInt index, while tag 2 means Append and has nothing
 * after it.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeBookmarkPosition: FfiConverterRustBuffer<BookmarkPosition> {
    override fun read(buf: ByteBuffer): BookmarkPosition {
        // An unknown tag throws rather than guessing, because the bytes after it could not be read
        // with any confidence.
        return when(buf.getInt()) {
            1 -> BookmarkPosition.Specific(
                FfiConverterUInt.read(buf),
                )
            2 -> BookmarkPosition.Append
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: BookmarkPosition): Int {
        return when(value) {
            is BookmarkPosition.Specific -> {
                // For example, Specific(3) takes 4 bytes for the tag plus whatever the UInt
                // converter reports for 3.
                4 + FfiConverterUInt.allocationSize(value.pos)
            }
            is BookmarkPosition.Append -> {
                4
            }
        }
    }

    override fun write(value: BookmarkPosition, buf: ByteBuffer) {
        when(value) {
            is BookmarkPosition.Specific -> {
                buf.putInt(1)
                FfiConverterUInt.write(value.pos, buf)
                Unit
            }
            is BookmarkPosition.Append -> {
                buf.putInt(2)
                Unit
            }
        }
    }
}
