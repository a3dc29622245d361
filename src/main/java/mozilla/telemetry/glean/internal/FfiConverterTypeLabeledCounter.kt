/*
 * Converts LabeledCounter handles. read turns an 8-byte long from the buffer into a Pointer and
 * lifts it into a new LabeledCounter, while write lowers the object to its pointer and stores the
 * numeric address.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeLabeledCounter: FfiConverter<LabeledCounter, Pointer> {
    override fun lift(value: Pointer): LabeledCounter {
        return LabeledCounter(value)
    }

    override fun read(buf: ByteBuffer): LabeledCounter {
        return lift(Pointer(buf.getLong()))
    }

    override fun lower(value: LabeledCounter): Pointer {
        return value.callWithPointer { it }
    }

    override fun allocationSize(value: LabeledCounter) = 8

    override fun write(value: LabeledCounter, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
