/*
 * Converts MemoryDistributionMetric objects to native pointers and back. The pointer travels
 * through buffers as an 8-byte long, which is why allocationSize is a fixed 8.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeMemoryDistributionMetric: FfiConverter<MemoryDistributionMetric, Pointer> {
    override fun lift(value: Pointer): MemoryDistributionMetric {
        return MemoryDistributionMetric(value)
    }

    override fun read(buf: ByteBuffer): MemoryDistributionMetric {
        // Reads the address that write stored and wraps it, via lift, in a new object.
        return lift(Pointer(buf.getLong()))
    }

    override fun lower(value: MemoryDistributionMetric): Pointer {
        return value.callWithPointer { it }
    }

    override fun allocationSize(value: MemoryDistributionMetric) = 8

    override fun write(value: MemoryDistributionMetric, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
