/*
 * Encodes a MemoryUnit as a 4-byte integer equal to its ordinal plus one.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

public object FfiConverterTypeMemoryUnit : FfiConverterRustBuffer<MemoryUnit> {
    /**
     * Example: wire value 3 maps to index 2, MEGABYTE. A value of 0 or 5 falls outside the array
     * and is rethrown as a RuntimeException.
     */
    override fun read(buf: ByteBuffer) = try {
        // Wire values are 1-based.
        MemoryUnit.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MemoryUnit) = 4

    override fun write(value: MemoryUnit, buf: ByteBuffer) {
        // Reordering the enum constants would change every wire value.
        buf.putInt(value.ordinal + 1)
    }
}
