/*
 * Moves EventMetric objects across the native boundary as raw pointers. lift wraps a Pointer in a
 * new EventMetric and lower extracts the pointer the object holds. read and write carry that
 * address in a buffer as an 8-byte long.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeEventMetric: FfiConverter<EventMetric, Pointer> {
    override fun lift(value: Pointer): EventMetric {
        return EventMetric(value)
    }

    override fun read(buf: ByteBuffer): EventMetric {
        return lift(Pointer(buf.getLong()))
    }

    override fun lower(value: EventMetric): Pointer {
        return value.callWithPointer { it }
    }

    override fun allocationSize(value: EventMetric) = 8

    override fun write(value: EventMetric, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
