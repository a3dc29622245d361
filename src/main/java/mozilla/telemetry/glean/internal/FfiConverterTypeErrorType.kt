/*
 * Encodes ErrorType values as a 4-byte integer equal to the ordinal plus one. read subtracts one
 * to index values(), and any out-of-range integer, including zero, becomes a RuntimeException.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

public object FfiConverterTypeErrorType: FfiConverterRustBuffer<ErrorType> {
    override fun read(buf: ByteBuffer) = try {
        ErrorType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ErrorType) = 4

    override fun write(value: ErrorType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
