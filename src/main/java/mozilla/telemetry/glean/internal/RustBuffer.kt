package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A byte buffer allocated and freed on the Rust side; len bytes of data are in use, capacity are
 * reserved.
 */
@Structure.FieldOrder("capacity", "len", "data")
public open class RustBuffer : Structure() {
    /**
     * FieldOrder fixes capacity, len, data, which must match the native struct's layout; swapping
     * fields misreads every buffer.
     */
    @JvmField
    public var capacity: Int = 0
    @JvmField
    public var len: Int = 0
    @JvmField
    public var data: Pointer? = null

    /**
     * ByValue passes the struct itself rather than a pointer, because native calls take and return
     * buffers that way.
     */
    public class ByValue : RustBuffer(), Structure.ByValue

    /**
     * A big-endian view over the len bytes in use, valid until the buffer is freed; null when
     * there is no data.
     */
    public fun asByteBuffer(): ByteBuffer? =
        data?.getByteBuffer(0, len.toLong())?.order(ByteOrder.BIG_ENDIAN)

    public companion object {
        internal fun alloc(size: Int = 0) = rustCall { status ->
            _UniFFILib.INSTANCE.ffi_glean_rustbuffer_alloc(size, status).also {
                // A null data pointer is rejected here, so any buffer returned by alloc has data
                // for asByteBuffer.
                if (it.data == null) {
                    throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=$size)")
                }
            }
        }

        // Returns the buffer to the native side; any view from asByteBuffer is invalid after this.
        internal fun free(buf: RustBuffer.ByValue) = rustCall { status ->
            _UniFFILib.INSTANCE.ffi_glean_rustbuffer_free(buf, status)
        }
    }
}
