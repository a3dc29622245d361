/*
 * Passes UrlMetric objects across the native boundary as raw pointers: lower hands out the
 * object's pointer, lift wraps a pointer in a new UrlMetric, and read and write store it as an
 * 8-byte long.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeUrlMetric: FfiConverter<UrlMetric, Pointer> {
    override fun lower(value: UrlMetric): Pointer = value.callWithPointer { it }

    override fun lift(value: Pointer): UrlMetric {
        return UrlMetric(value)
    }

    override fun read(buf: ByteBuffer): UrlMetric {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: UrlMetric) = 8

    override fun write(value: UrlMetric, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
