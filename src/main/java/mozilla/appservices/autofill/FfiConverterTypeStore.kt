/*
 * Passes a Store across the foreign boundary as its raw native pointer. lower hands out that
 * pointer, lift wraps a pointer in a new Store, and read and write encode it as an 8-byte long.
 */
package mozilla.appservices.autofill

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeStore: FfiConverter<Store, Pointer> {

    override fun lower(value: Store): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): Store {
        return Store(value)
    }

    override fun read(buf: ByteBuffer): Store {
        // Pointers are read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: Store) = 8

    override fun write(value: Store, buf: ByteBuffer) {
        // Pointers are written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
