/*
 * Reads and writes a nullable Datetime as one tag byte, then FfiConverterTypeDatetime's bytes only
 * when the tag marks a value.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeDatetime: FfiConverterRustBuffer<Datetime?> {
    override fun read(buf: ByteBuffer): Datetime? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeDatetime.read(buf)
    }

    override fun allocationSize(value: Datetime?): Int {
        if (value == null) {
            // A null takes just the tag byte, matching the single put(0) in write.
            return 1
        } else {
            return 1 + FfiConverterTypeDatetime.allocationSize(value)
        }
    }

    override fun write(value: Datetime?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeDatetime.write(value, buf)
        }
    }
}
