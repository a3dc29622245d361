/*
 * Converts PlacesApi objects to and from raw native pointers for foreign calls, either passed
 * directly or packed into a byte buffer as an 8-byte address.
 */
package mozilla.appservices.places.uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypePlacesApi : FfiConverter<PlacesApi, Pointer> {
    override fun lower(value: PlacesApi): Pointer {
        // Returns the pointer that callWithPointer hands to the block.
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): PlacesApi {
        return PlacesApi(value)
    }

    override fun read(buf: ByteBuffer): PlacesApi {
        // Pointers are read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: PlacesApi) = 8

    override fun write(value: PlacesApi, buf: ByteBuffer) {
        // Pointers are written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
