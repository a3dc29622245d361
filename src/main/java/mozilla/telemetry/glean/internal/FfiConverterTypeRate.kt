/*
 * Serializes a Rate as numerator then denominator, each a signed 4-byte Int.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

public object FfiConverterTypeRate : FfiConverterRustBuffer<Rate> {
    override fun read(buf: ByteBuffer) = Rate(
        numerator = FfiConverterInt.read(buf),
        denominator = FfiConverterInt.read(buf),
    )

    /**
     * The size is fixed: two 4-byte Ints.
     */
    override fun allocationSize(value: Rate) = 8

    override fun write(value: Rate, buf: ByteBuffer) {
        FfiConverterInt.write(value.numerator, buf)
        FfiConverterInt.write(value.denominator, buf)
    }
}
