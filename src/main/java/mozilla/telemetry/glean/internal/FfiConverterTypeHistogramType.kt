/*
 * Maps HistogramType values to a 4-byte integer one above the ordinal, so the first constant is
 * written as 1 and read back as values()[1 - 1]. An unknown integer raises a RuntimeException.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

public object FfiConverterTypeHistogramType: FfiConverterRustBuffer<HistogramType> {
    override fun read(buf: ByteBuffer) = try {
        HistogramType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: HistogramType) = 4

    override fun write(value: HistogramType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
