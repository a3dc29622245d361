/*
 * Serializes lists of InsertableBookmarkItem for buffer transfer: write puts the element count as
 * a 4-byte int, then each item through FfiConverterTypeInsertableBookmarkItem, and read reverses
 * this in the same order.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeInsertableBookmarkItem: FfiConverterRustBuffer<List<InsertableBookmarkItem>> {
    override fun read(buf: ByteBuffer): List<InsertableBookmarkItem> {
        val len = buf.getInt()
        return List<InsertableBookmarkItem>(len) {
            FfiConverterTypeInsertableBookmarkItem.read(buf)
        }
    }

    override fun allocationSize(value: List<InsertableBookmarkItem>): Int {
        val sizeForLength = 4
        // Worked size: three items sized 8, 12 and 5 bytes give 4 + 25 = 29.
        val sizeForItems = value.map { FfiConverterTypeInsertableBookmarkItem.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<InsertableBookmarkItem>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeInsertableBookmarkItem.write(it, buf)
        }
    }
}
