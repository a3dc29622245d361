package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

/**
 * Lifted and lowered on its own, a string is the whole RustBuffer (its len is the byte count);
 * inside another value it is an Int byte count followed by the UTF-8 bytes.
 */
internal object FfiConverterString : FfiConverter<String, RustBuffer.ByValue> {
    /**
     * Takes ownership of value: the finally block frees it even when decoding throws, so callers
     * must not free it again.
     */
    override fun lift(value: RustBuffer.ByValue): String {
        try {
            val byteArr = ByteArray(value.len)
            // asByteBuffer is null when data is null; the !! then throws, and the buffer is still
            // freed.
            value.asByteBuffer()!!.get(byteArr)
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            RustBuffer.free(value)
        }
    }

    override fun read(buf: ByteBuffer): String {
        // The byte count comes first; a negative count makes ByteArray throw.
        val byteArr = ByteArray(buf.getInt())
        buf.get(byteArr)
        return byteArr.toString(Charsets.UTF_8)
    }

    override fun lower(value: String): RustBuffer.ByValue {
        val byteArr = value.toByteArray(Charsets.UTF_8)
        val rbuf = RustBuffer.alloc(byteArr.size)
        rbuf.asByteBuffer()!!.put(byteArr)
        return rbuf
    }

    /**
     * At most 3 UTF-8 bytes per UTF-16 char, plus the Int byte count.
     */
    override fun allocationSize(value: String) = value.length * 3 + 4

    override fun write(value: String, buf: ByteBuffer) {
        // Encoded before the count is written, so the count is in bytes, not chars; e.g. "é" is 1
        // char but 2 bytes.
        val byteArr = value.toByteArray(Charsets.UTF_8)
        buf.putInt(byteArr.size)
        buf.put(byteArr)
    }
}
