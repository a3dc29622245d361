/*
 * Carries a TextMetric over the native boundary as a pointer. The buffer form is that pointer's
 * address written as one 8-byte long, so read, write and allocationSize must all agree on 8 bytes.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeTextMetric: FfiConverter<TextMetric, Pointer> {

    override fun lower(value: TextMetric): Pointer {
        return value.callWithPointer { it }
    }

    /**
     * Builds a new TextMetric around the pointer, and read relies on this to rebuild the object
     * from the stored long.
     */
    override fun lift(value: Pointer): TextMetric {
        return TextMetric(value)
    }

    override fun read(buf: ByteBuffer): TextMetric {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: TextMetric) = 8

    override fun write(value: TextMetric, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
