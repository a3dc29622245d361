/*
 * Encodes a List<Long> as a 4-byte Int count followed by each element, written in order by
 * FfiConverterLong.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

internal object FfiConverterSequenceLong: FfiConverterRustBuffer<List<Long>> {
    override fun read(buf: ByteBuffer): List<Long> {
        val count = buf.getInt()
        return List(count) {
            FfiConverterLong.read(buf)
        }
    }

    override fun allocationSize(value: List<Long>): Int {
        // The count prefix is one Int from putInt, so it always takes 4 bytes.
        val sizeForLength = 4
        val sizeForItems = value.map { FfiConverterLong.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Long>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterLong.write(it, buf)
        }
    }
}
