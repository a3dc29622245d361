/*
 * Encodes Lifetime values as their ordinal plus one in 4 bytes. read undoes the offset, so a
 * stored 2 yields the second constant, and an out-of-range value throws a RuntimeException.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

public object FfiConverterTypeLifetime: FfiConverterRustBuffer<Lifetime> {
    override fun read(buf: ByteBuffer) = try {
        Lifetime.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: Lifetime) = 4

    override fun write(value: Lifetime, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
