package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

/**
 * A Boolean crosses as one byte: 1 for true, 0 for false; any non-zero byte lifts to true.
 */
public object FfiConverterBoolean : FfiConverter<Boolean, Byte> {
    /**
     * Lift accepts any byte, so a lift and lower round trip turns 2 into 1.
     */
    override fun lift(value: Byte) = value.toInt() != 0
    override fun read(buf: ByteBuffer) = lift(buf.get())
    override fun lower(value: Boolean): Byte = if (value) 1 else 0
    override fun allocationSize(value: Boolean) = 1
    override fun write(value: Boolean, buf: ByteBuffer) {
        buf.put(lower(value))
    }
}
