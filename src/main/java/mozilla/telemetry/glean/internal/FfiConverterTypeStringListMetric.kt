/*
 * Passes a StringListMetric across the native boundary as a raw pointer. lower and lift convert
 * between the object and the pointer. read and write store that pointer in a buffer as one 8-byte
 * long, so allocationSize is fixed at 8.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeStringListMetric: FfiConverter<StringListMetric, Pointer> {

    /**
     * The lambda returns its argument, so the result is the pointer that callWithPointer passes
     * in.
     */
    override fun lower(value: StringListMetric): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): StringListMetric {
        return StringListMetric(value)
    }

    override fun read(buf: ByteBuffer): StringListMetric {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: StringListMetric) = 8

    override fun write(value: StringListMetric, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
