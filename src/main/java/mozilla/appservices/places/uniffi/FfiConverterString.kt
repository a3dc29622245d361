/*
 * Converts Kotlin strings to UTF-8 bytes in two ways: lift and lower move a whole RustBuffer that
 * holds only the bytes, while read and write embed a 4-byte length and then the bytes inside a
 * shared ByteBuffer.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer
import kotlin.text.Charsets

@Suppress("NOTHING_TO_INLINE")
object FfiConverterString: FfiConverter<String, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): String {
        try {
            val byteArr = ByteArray(value.len)
            value.asByteBuffer()!!.get(byteArr)
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            // Runs even when copying or decoding throws, so value is released on every path.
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
        val rbuf = RustBuffer.alloc(byteArr.size)
        rbuf.asByteBuffer()!!.put(byteArr)
        return rbuf
    }

    // We aren't sure exactly how many bytes our string will be once it's UTF-8
    // encoded.  Allocate 3 bytes per unicode codepoint will always be enough.
    override fun allocationSize(value: String): Int {
        val sizeForLength = 4
        // Example: "héllo" has length 5, so 4 + 15 = 19 bytes are reserved, though write emits
        // only 4 + 6.
        val sizeForString = value.length * 3
        return sizeForLength + sizeForString
    }

    override fun write(value: String, buf: ByteBuffer) {
        val byteArr = value.toByteArray(Charsets.UTF_8)
        buf.putInt(byteArr.size)
        buf.put(byteArr)
    }


}
