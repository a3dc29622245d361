package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

/**
 * Moves one Kotlin type across the boundary: lift and lower convert a single FFI value; read,
 * write and allocationSize handle the big-endian encoding inside a RustBuffer.
 */
public interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType

    fun lower(value: KotlinType): FfiType

    /**
     * read advances buf by exactly the bytes it takes, so encoded values can follow one another.
     */
    fun read(buf: ByteBuffer): KotlinType

    /**
     * An upper bound of the bytes that write puts.
     */
    fun allocationSize(value: KotlinType): Int

    fun write(value: KotlinType, buf: ByteBuffer)

    /**
     * The buffer is sized by allocationSize and its len then cut to what write has put.
     */
    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        val rbuf = RustBuffer.alloc(allocationSize(value))
        try {
            val buf = rbuf.asByteBuffer()!!
            write(value, buf)
            rbuf.len = buf.position()
            return rbuf
        } catch (e: Throwable) {
            RustBuffer.free(rbuf)
            throw e
        }
    }

    /**
     * Consumes the buffer: it is freed afterwards, and bytes left unread are an error.
     */
    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        val buf = rbuf.asByteBuffer()!!
        try {
            val item = read(buf)
            // Unread bytes mean read and the native writer disagree on the layout, so the value is
            // rejected rather than returned.
            if (buf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            RustBuffer.free(rbuf)
        }
    }
}
