/*
 * Handles an optional LevelFilter in the buffer: a 0 byte stands for null, otherwise a 1 byte
 * precedes the value written by FfiConverterTypeLevelFilter.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeLevelFilter: FfiConverterRustBuffer<LevelFilter?> {
    override fun read(buf: ByteBuffer): LevelFilter? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeLevelFilter.read(buf)
    }

    override fun allocationSize(value: LevelFilter?): Int {
        if (value == null) {
            return 1
        } else {
            return 1 + FfiConverterTypeLevelFilter.allocationSize(value)
        }
    }

    override fun write(value: LevelFilter?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag goes first because read checks it before handing the buffer on.
            buf.put(1)
            FfiConverterTypeLevelFilter.write(value, buf)
        }
    }
}
