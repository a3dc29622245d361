package mozilla.appservices.logins

import com.sun.jna.Pointer
import java.nio.ByteBuffer

object FfiConverterTypeLoginStore: FfiConverter<LoginStore, Pointer> {
    override fun lower(value: LoginStore): Pointer {
        return value.callWithPointer { it }
    }

    /**
     * Each lift wraps the pointer in a new LoginStore, so two reads of one address give two
     * distinct objects.
     */
    override fun lift(value: Pointer): LoginStore {
        return LoginStore(value)
    }

    override fun read(buf: ByteBuffer): LoginStore {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: LoginStore): Int {
        // Pointers are always written as 8 bytes.
        return 8
    }

    override fun write(value: LoginStore, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
