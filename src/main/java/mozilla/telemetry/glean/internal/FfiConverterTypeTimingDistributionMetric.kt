/*
 * Carries a TimingDistributionMetric as a native pointer. lift wraps a pointer in a new object,
 * and lower extracts it through callWithPointer. In a buffer the pointer is one 8-byte long, so
 * allocationSize stays at 8 to match read and write.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeTimingDistributionMetric: FfiConverter<TimingDistributionMetric, Pointer> {

    override fun lower(value: TimingDistributionMetric): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): TimingDistributionMetric {
        return TimingDistributionMetric(value)
    }

    override fun read(buf: ByteBuffer): TimingDistributionMetric {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: TimingDistributionMetric) = 8

    /**
     * Stores the pointer's numeric address taken from lower, so read can turn it back into a
     * Pointer and lift it into an object.
     */
    override fun write(value: TimingDistributionMetric, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
