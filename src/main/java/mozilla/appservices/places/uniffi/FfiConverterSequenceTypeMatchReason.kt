/*
 * Reads and writes a list of MatchReason as an int count plus each element in sequence, with
 * FfiConverterTypeMatchReason handling every element.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeMatchReason: FfiConverterRustBuffer<List<MatchReason>> {
    override fun read(buf: ByteBuffer): List<MatchReason> {
        val len = buf.getInt()
        return List<MatchReason>(len) {
            FfiConverterTypeMatchReason.read(buf)
        }
    }

    override fun allocationSize(value: List<MatchReason>): Int {
        val sizeForLength = 4
        val sizeForItems = value.map { FfiConverterTypeMatchReason.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<MatchReason>, buf: ByteBuffer) {
        // The count goes first so that read knows how many element reads to make.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeMatchReason.write(it, buf)
        }
    }
}
