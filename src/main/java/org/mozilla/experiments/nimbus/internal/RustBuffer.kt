/*
 * JNA mirror of the native buffer struct, with fields in the order capacity, len, data. The
 * companion allocates and frees buffers through _UniFFILib.INSTANCE. asByteBuffer exposes the used
 * bytes as a big-endian ByteBuffer.
 */
package org.mozilla.experiments.nimbus.internal

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteOrder

@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Int = 0
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    class ByValue: RustBuffer(), Structure.ByValue

    companion object {
        internal fun alloc(size: Int): RustBuffer.ByValue {
           return rustCall() { status ->
               _UniFFILib.INSTANCE.ffi_nimbus_rustbuffer_alloc(size, status).also {
                   // A null data pointer would make asByteBuffer return null, so alloc throws here
                   // and names the requested size.
                   if(it.data == null) {
                       throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
                   }
               }
           }
        }

        internal fun free(buf: RustBuffer.ByValue) = rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_nimbus_rustbuffer_free(buf, status)
        }
    }

    @Suppress("TooGenericExceptionThrown")
    fun asByteBuffer() =
        this.data?.getByteBuffer(0, this.len.toLong())?.also {
            it.order(ByteOrder.BIG_ENDIAN)
        }
}
