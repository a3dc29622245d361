/*
 * Bytes cross unchanged, and in a buffer they take exactly one byte.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

public object FfiConverterByte : FfiConverter<Byte, Byte> {
    override fun lift(value: Byte) = value
    override fun read(buf: ByteBuffer) = buf.get()
    override fun lower(value: Byte) = value
    /**
     * This is the exact size that write puts.
     */
    override fun allocationSize(value: Byte) = 1
    override fun write(value: Byte, buf: ByteBuffer) {
        buf.put(value)
    }
}
