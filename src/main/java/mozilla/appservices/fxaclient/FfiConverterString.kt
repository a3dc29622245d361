package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

object FfiConverterString: FfiConverter<String, RustBuffer.ByValue> {
    // Note: we don't inherit from FfiConverterRustBuffer, because we use a
    // special encoding when lowering/lifting.  We can use `RustBuffer.len` to
    // store our length and avoid writing it out to the buffer.
    override fun lift(value: RustBuffer.ByValue): String {
        // The buffer is freed even if copying throws, so it must not be used after lift returns.
        try {
            val byteArr = ByteArray(value.len)
            value.asByteBuffer()!!.get(byteArr)
            return String(byteArr)
        } finally {
            RustBuffer.free(value)
        }
    }

    override fun lower(value: String): RustBuffer.ByValue {
        val byteArr = value.toByteArray()
        // Sized from the UTF-8 byte count, not value.length.
        val rbuf = RustBuffer.alloc(byteArr.size)
        rbuf.asByteBuffer()!!.put(byteArr)
        return rbuf
    }

    // Worst case: every UTF-16 char becomes 3 UTF-8 bytes, plus the 4-byte length prefix.
    override fun allocationSize(value: String) = 4 + (value.length * 3)

    override fun read(buf: ByteBuffer): String {
        val len = buf.getInt()
        val byteArr = ByteArray(len)
        buf.get(byteArr)
        return String(byteArr)
    }

    override fun write(value: String, buf: ByteBuffer) {
        val byteArr = value.toByteArray()
        // Writes the byte count, not the char count: "é" is 1 char but 2 bytes.
        buf.putInt(byteArr.size)
        buf.put(byteArr)
    }
}
