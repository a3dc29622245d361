/*
 * Carries a StringMetric as a native pointer. lift wraps a pointer in a new object, and lower
 * takes the pointer back out. Buffer reads and writes hold that pointer as an 8-byte long, which
 * matches the fixed allocationSize.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeStringMetric: FfiConverter<StringMetric, Pointer> {

    override fun lower(value: StringMetric): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): StringMetric {
        return StringMetric(value)
    }

    /**
     * Reads exactly the 8 bytes that write stores, so the buffer position stays aligned for
     * whatever follows.
     */
    override fun read(buf: ByteBuffer): StringMetric {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: StringMetric) = 8

    override fun write(value: StringMetric, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
