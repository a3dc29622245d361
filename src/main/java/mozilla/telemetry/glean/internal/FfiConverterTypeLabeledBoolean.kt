/*
 * Passes LabeledBoolean objects to and from native code as pointers. read and write store the
 * address as an 8-byte long, while lift and lower convert between that pointer and the wrapper
 * object.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeLabeledBoolean: FfiConverter<LabeledBoolean, Pointer> {
    override fun lift(value: Pointer): LabeledBoolean {
        return LabeledBoolean(value)
    }

    override fun read(buf: ByteBuffer): LabeledBoolean {
        return lift(Pointer(buf.getLong()))
    }

    override fun lower(value: LabeledBoolean): Pointer {
        return value.callWithPointer { it }
    }

    override fun allocationSize(value: LabeledBoolean) = 8

    override fun write(value: LabeledBoolean, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
