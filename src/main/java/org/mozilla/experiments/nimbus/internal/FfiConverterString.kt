package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer
import kotlin.text.Charsets

public object FfiConverterString : FfiConverter<String> {
    // Note: we don't inherit from FfiConverterRustBuffer, because we use a
    // special encoding when lowering/lifting.  We can use `RustBuffer.len` to
    // store our length and avoid writing it out to the buffer.
    override fun lift(value: RustBuffer.ByValue): String {
        // The buffer is freed even when decoding fails, so this call owns the RustBuffer it lifts.
        try {
            val byteArr = ByteArray(value.len)
            value.asByteBuffer()!!.get(byteArr)
            // Decoding uses UTF-8, the same charset as lower and write.
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            RustBuffer.free(value)
        }
    }

    override fun read(buf: ByteBuffer): String {
        val len = buf.getInt()
        // The length is a byte count, not a character count, matching what write puts before the
        // bytes.
        val byteArr = ByteArray(len)
        buf.get(byteArr)
        return byteArr.toString(Charsets.UTF_8)
    }

    override fun lower(value: String): RustBuffer.ByValue {
        val byteArr = value.toByteArray(Charsets.UTF_8)
        // The bytes are copied straight into a freshly allocated `RustBuffer`, without a length prefix.
        val rbuf = RustBuffer.alloc(byteArr.size)
        rbuf.asByteBuffer()!!.put(byteArr)
        return rbuf
    }

    // We aren't sure exactly how many bytes our string will be once it's UTF-8
    // encoded.  Allocate 3 bytes per unicode codepoint which will always be
    // enough.
    override fun allocationSize(value: String): Int {
        val sizeForLength = 4
        // One UTF-16 char never encodes to more than 3 UTF-8 bytes; a surrogate pair is 2 chars
        // for 4 bytes. For example, "abc" reserves 4 + 9 = 13 bytes.
        val sizeForString = value.length * 3
        return sizeForLength + sizeForString
    }

    override fun write(value: String, buf: ByteBuffer) {
        val byteArr = value.toByteArray(Charsets.UTF_8)
        // The actual encoded byte length is written, which may be less than the space reserved by
        // allocationSize.
        buf.putInt(byteArr.size)
        buf.put(byteArr)
    }
}
