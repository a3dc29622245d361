/*
 * Carries a TimespanMetric across the native boundary as a pointer. lower and lift map between the
 * object and the pointer. read and write put the pointer's address in the buffer as an 8-byte
 * long, which is why allocationSize returns 8.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeTimespanMetric: FfiConverter<TimespanMetric, Pointer> {

    /**
     * The lambda returns its argument unchanged, so this yields the pointer that callWithPointer
     * supplies.
     */
    override fun lower(value: TimespanMetric): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): TimespanMetric {
        return TimespanMetric(value)
    }

    override fun read(buf: ByteBuffer): TimespanMetric {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: TimespanMetric) = 8

    override fun write(value: TimespanMetric, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
