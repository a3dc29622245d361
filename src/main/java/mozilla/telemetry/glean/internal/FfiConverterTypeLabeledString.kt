/*
 * Carries LabeledString objects as native pointers, written to and read from buffers as a fixed
 * 8-byte address.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeLabeledString: FfiConverter<LabeledString, Pointer> {
    override fun lift(value: Pointer): LabeledString {
        return LabeledString(value)
    }

    override fun read(buf: ByteBuffer): LabeledString {
        return lift(Pointer(buf.getLong()))
    }

    override fun lower(value: LabeledString): Pointer {
        // The identity block returns the pointer held by the object unchanged, so lower yields the
        // same address that lift was given.
        return value.callWithPointer { it }
    }

    override fun allocationSize(value: LabeledString) = 8

    override fun write(value: LabeledString, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
