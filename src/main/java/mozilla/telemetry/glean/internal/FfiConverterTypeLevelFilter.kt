/*
 * Writes LevelFilter constants as 4-byte integers shifted up by one from the ordinal and reverses
 * the shift on read. An integer outside 1..values().size becomes a RuntimeException.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

public object FfiConverterTypeLevelFilter: FfiConverterRustBuffer<LevelFilter> {
    override fun read(buf: ByteBuffer) = try {
        LevelFilter.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: LevelFilter) = 4

    override fun write(value: LevelFilter, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
