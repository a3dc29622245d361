package mozilla.appservices.remotetabs

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeTabsBridgedEngine: FfiConverter<TabsBridgedEngine, Pointer> {

    override fun lower(value: TabsBridgedEngine): Pointer {
        // This hands back the raw pointer held by value.
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): TabsBridgedEngine {
        return TabsBridgedEngine(value)
    }

    override fun read(buf: ByteBuffer): TabsBridgedEngine {
        // The Long value represents a pointer, which is stored as a 4 byte value on 32 bit systems and 8 bytes on 64 bit systems
        // When reading the value, we need to make sure we read the same number of bytes that was written to make sure we are in sync
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Always 8 bytes, because read and write use getLong and putLong whatever the pointer width.
     */
    override fun allocationSize(value: TabsBridgedEngine) = 8

    override fun write(value: TabsBridgedEngine, buf: ByteBuffer) {
        // The Long value represents a pointer, which is stored as a 4 byte value on 32 bit systems and 8 bytes on 64 bit systems
        // When writing the value, make sure we always write 8 bytes so that we advance the remote buffer to the correct position
        // Unused bytes will be equal to zero
        buf.putLong(Pointer.nativeValue(lower(value)))
    }

}
