/*
 * Converts PlacesConnection objects to and from native pointers, either passed directly or stored
 * in a byte buffer as an 8-byte address.
 */
package mozilla.appservices.places.uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypePlacesConnection : FfiConverter<PlacesConnection, Pointer> {
    override fun lower(value: PlacesConnection): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): PlacesConnection {
        // Each lift builds a new PlacesConnection wrapper around the given pointer.
        return PlacesConnection(value)
    }

    override fun read(buf: ByteBuffer): PlacesConnection {
        // Pointers are read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * This fixed size matches the single Long that read and write use.
     */
    override fun allocationSize(value: PlacesConnection) = 8

    override fun write(value: PlacesConnection, buf: ByteBuffer) {
        // Pointers are written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
