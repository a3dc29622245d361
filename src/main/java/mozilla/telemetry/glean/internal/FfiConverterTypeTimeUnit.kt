/*
 * Encodes a TimeUnit as a 4-byte int equal to its ordinal plus one. Decoding subtracts one and
 * uses the result to index values().
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

public object FfiConverterTypeTimeUnit: FfiConverterRustBuffer<TimeUnit> {
    override fun read(buf: ByteBuffer): TimeUnit {
        return try {
            // For example, ordinal 0 is written as 1 and read back as index 0. A stored 0, or any
            // value above the constant count, falls outside the array and becomes a
            // RuntimeException.
            TimeUnit.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: TimeUnit) = 4

    override fun write(value: TimeUnit, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
