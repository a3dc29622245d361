/*
 * Encodes a nullable RecordedExperiment as a leading tag byte and, when non-null, the bytes
 * produced by FfiConverterTypeRecordedExperiment; all three methods share this layout.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeRecordedExperiment: FfiConverterRustBuffer<RecordedExperiment?> {
    override fun read(buf: ByteBuffer): RecordedExperiment? {
        // Reading a 0 tag returns null without touching the bytes that follow.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRecordedExperiment.read(buf)
    }

    override fun allocationSize(value: RecordedExperiment?): Int {
        if (value == null) {
            return 1
        } else {
            return 1 + FfiConverterTypeRecordedExperiment.allocationSize(value)
        }
    }

    override fun write(value: RecordedExperiment?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeRecordedExperiment.write(value, buf)
        }
    }
}
