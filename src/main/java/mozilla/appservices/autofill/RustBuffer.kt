/*
 * Mirrors a Rust-owned byte buffer as a JNA structure whose declared field order must match the
 * native layout. Companion helpers allocate and free such buffers through the native library.
 */
package mozilla.appservices.autofill

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A byte buffer allocated and freed on the Rust side.
 *
 * @suppress
 */
@Structure.FieldOrder("capacity", "len", "data")
public open class RustBuffer : Structure() {
    @JvmField
    public var capacity: Int = 0
    @JvmField
    public var len: Int = 0
    @JvmField
    public var data: Pointer? = null

    public class ByValue: RustBuffer(), Structure.ByValue
    public class ByReference: RustBuffer(), Structure.ByReference

    public fun asByteBuffer(): ByteBuffer? {
        // Returns null when data is null. Otherwise it views len bytes from the start in
        // big-endian order.
        return this.data?.getByteBuffer(0, this.len.toLong())?.also {
            it.order(ByteOrder.BIG_ENDIAN)
        }
    }

    public companion object {
        internal fun alloc(size: Int = 0) = rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_autofill_rustbuffer_alloc(size, status).also {
                // A null data pointer is turned into an exception carrying the requested size.
                if(it.data == null) {
                   throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=$size)")
                }
            }
        }

        internal fun free(buf: RustBuffer.ByValue) = rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_autofill_rustbuffer_free(buf, status)
        }
    }
}
