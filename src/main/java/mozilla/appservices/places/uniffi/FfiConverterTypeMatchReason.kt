/*
 * Encodes a MatchReason as a four-byte Int holding its ordinal plus one, so the first constant is
 * sent as 1.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMatchReason: FfiConverterRustBuffer<MatchReason> {
    override fun read(buf: ByteBuffer) = try {
        // A value of 0, or one above the number of constants, gives an out-of-range index, which
        // is rethrown as a RuntimeException.
        MatchReason.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MatchReason) = 4

    override fun write(value: MatchReason, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
