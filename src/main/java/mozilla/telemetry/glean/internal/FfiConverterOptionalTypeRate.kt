/*
 * Wraps FfiConverterTypeRate to carry a nullable Rate: one tag byte, with 0 meaning null, then the
 * inner encoding only when a value follows.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeRate: FfiConverterRustBuffer<Rate?> {
    override fun read(buf: ByteBuffer): Rate? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRate.read(buf)
    }

    override fun allocationSize(value: Rate?): Int {
        if (value == null) {
            return 1
        } else {
            return 1 + FfiConverterTypeRate.allocationSize(value)
        }
    }

    override fun write(value: Rate?, buf: ByteBuffer) {
        if (value == null) {
            // Null writes nothing after the tag, so read returns right after consuming the tag
            // byte.
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeRate.write(value, buf)
        }
    }
}
