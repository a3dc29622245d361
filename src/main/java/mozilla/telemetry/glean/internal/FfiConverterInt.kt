/*
 * Ints cross unchanged, and in a buffer they take exactly four bytes.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

public object FfiConverterInt : FfiConverter<Int, Int> {
    override fun lift(value: Int) = value
    override fun read(buf: ByteBuffer) = buf.getInt()
    override fun lower(value: Int) = value
    /**
     * This is the exact size that write puts.
     */
    override fun allocationSize(value: Int) = 4
    override fun write(value: Int, buf: ByteBuffer) {
        buf.putInt(value)
    }
}
