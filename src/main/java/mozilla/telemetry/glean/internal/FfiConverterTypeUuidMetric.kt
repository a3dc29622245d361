/*
 * Passes UuidMetric objects across the native boundary as raw pointers: lower hands out the
 * object's pointer, lift wraps a pointer in a new UuidMetric, and read and write store it as an
 * 8-byte long.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeUuidMetric: FfiConverter<UuidMetric, Pointer> {
    override fun lower(value: UuidMetric): Pointer = value.callWithPointer { it }

    override fun lift(value: Pointer): UuidMetric {
        return UuidMetric(value)
    }

    override fun read(buf: ByteBuffer): UuidMetric {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: UuidMetric) = 8

    override fun write(value: UuidMetric, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
