/*
 * Passes a ULong as a signed Long with identical bits, so values above Long.MAX_VALUE travel as
 * negatives and convert back unchanged; buffers store it in 8 bytes.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

public object FfiConverterULong: FfiConverter<ULong, Long> {
    override fun lift(value: Long): ULong {
        return value.toULong()
    }

    override fun read(buf: ByteBuffer): ULong {
        return lift(buf.getLong())
    }

    override fun lower(value: ULong): Long {
        return value.toLong()
    }

    override fun allocationSize(value: ULong): Int = 8

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}
