/*
 * Passes a RemoteSettings object across the FFI as a raw native pointer: lower takes the pointer
 * from the object, lift wraps a pointer in a new RemoteSettings, and the buffer forms store it as
 * a 64-bit value.
 */
package mozilla.appservices.remotesettings

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeRemoteSettings: FfiConverter<RemoteSettings, Pointer> {
    override fun lower(value: RemoteSettings): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): RemoteSettings {
        return RemoteSettings(value)            
    }

    override fun read(buf: ByteBuffer): RemoteSettings {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Matches the fixed 8-byte putLong in write, whatever the object holds.
     */
    override fun allocationSize(value: RemoteSettings) = 8
                    

    override fun write(value: RemoteSettings, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
