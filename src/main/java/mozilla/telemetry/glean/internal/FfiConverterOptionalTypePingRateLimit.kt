/*
 * Serialises an optional PingRateLimit as a presence byte followed by
 * FfiConverterTypePingRateLimit's encoding, and reverses this on read.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypePingRateLimit: FfiConverterRustBuffer<PingRateLimit?> {
    override fun read(buf: ByteBuffer): PingRateLimit? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypePingRateLimit.read(buf)
    }

    override fun allocationSize(value: PingRateLimit?): Int {
        if (value == null) {
            return 1
        } else {
            // For example, an inner size of n gives n + 1, one byte more than the inner converter
            // reports.
            return 1 + FfiConverterTypePingRateLimit.allocationSize(value)
        }
    }

    override fun write(value: PingRateLimit?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypePingRateLimit.write(value, buf)
        }
    }
}
