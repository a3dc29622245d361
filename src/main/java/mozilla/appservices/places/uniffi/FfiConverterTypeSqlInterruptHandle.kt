/*
 * Converts SqlInterruptHandle objects to and from native pointers, either passed directly or
 * stored in a byte buffer as an 8-byte address.
 */
package mozilla.appservices.places.uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeSqlInterruptHandle : FfiConverter<SqlInterruptHandle, Pointer> {
    override fun lower(value: SqlInterruptHandle): Pointer {
        // Returns the pointer that callWithPointer hands to the block.
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): SqlInterruptHandle {
        return SqlInterruptHandle(value)
    }

    override fun read(buf: ByteBuffer): SqlInterruptHandle {
        // Pointers are read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Eight bytes matches the single Long that read and write use.
     */
    override fun allocationSize(value: SqlInterruptHandle) = 8

    override fun write(value: SqlInterruptHandle, buf: ByteBuffer) {
        // Pointers are written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
