/*
 * Encodes tab history entries as a 4-byte count plus each entry in order, so the entries keep
 * their sequence across the buffer.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

object FfiConverterSequenceTypeTabHistoryEntry: FfiConverterRustBuffer<List<TabHistoryEntry>> {
    override fun read(buf: ByteBuffer): List<TabHistoryEntry> {
        val len = buf.getInt()
        return List<TabHistoryEntry>(len) {
            FfiConverterTypeTabHistoryEntry.read(buf)
        }
    }

    override fun allocationSize(value: List<TabHistoryEntry>): Int {
        val sizeForLength = 4
        // Each entry's own size is summed, so an empty list needs only the 4 count bytes.
        val sizeForItems = value.map { FfiConverterTypeTabHistoryEntry.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<TabHistoryEntry>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeTabHistoryEntry.write(it, buf)
        }
    }
}
