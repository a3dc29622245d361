/*
 * Converts UByte to and from a signed Byte with the same bits, so 255u travels as -1 and reads
 * back as 255u.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

public object FfiConverterUByte : FfiConverter<UByte, Byte> {
    override fun lift(value: Byte) = value.toUByte()
    override fun read(buf: ByteBuffer) = lift(buf.get())
    override fun lower(value: UByte) = value.toByte()
    override fun allocationSize(value: UByte) = 1
    override fun write(value: UByte, buf: ByteBuffer) {
        buf.put(value.toByte())
    }
}
