package mozilla.appservices.remotetabs

import java.nio.ByteBuffer

internal object FfiConverterString: FfiConverter<String, RustBuffer.ByValue> {
    // Note: we don't inherit from FfiConverterRustBuffer, because we use a
    // special encoding when lowering/lifting.  We can use `RustBuffer.len` to
    // store our length and avoid writing it out to the buffer.
    override fun lift(value: RustBuffer.ByValue): String {
        // The buffer is freed even if copying or decoding throws. Lifting therefore consumes the
        // value, and it must not be used again.
        try {
            val byteArr = ByteArray(value.len)
            value.asByteBuffer()!!.get(byteArr)
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            RustBuffer.free(value)
        }
    }

    override fun read(buf: ByteBuffer): String {
        val len = buf.getInt()
        val byteArr = ByteArray(len)
        buf.get(byteArr)
        return byteArr.toString(Charsets.UTF_8)
    }

    override fun lower(value: String): RustBuffer.ByValue {
        val byteArr = value.toByteArray(Charsets.UTF_8)
        // The byte count is stored in the buffer's len rather than written as a prefix.
        val rbuf = RustBuffer.alloc(byteArr.size)
        rbuf.asByteBuffer()!!.put(byteArr)
        return rbuf
    }
    
    override fun allocationSize(value: String): Int {
        // Upper bound: at most 3 UTF-8 bytes per UTF-16 char, plus 4 bytes for the length
        return value.length * 3 + 4
    }

    override fun write(value: String, buf: ByteBuffer) {
        val byteArr = value.toByteArray(Charsets.UTF_8)
        // The prefix counts UTF-8 bytes, not chars: "é" writes 2. Read relies on this to size its
        // array.
        buf.putInt(byteArr.size)
        buf.put(byteArr)
    }
}
