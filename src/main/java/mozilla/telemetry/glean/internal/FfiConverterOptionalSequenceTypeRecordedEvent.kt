/*
 * Encodes a nullable list of RecordedEvent as a one-byte tag, followed by the list's encoding from
 * FfiConverterSequenceTypeRecordedEvent when the tag is not 0.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

internal object FfiConverterOptionalSequenceTypeRecordedEvent: FfiConverterRustBuffer<List<RecordedEvent>?> {
    override fun read(buf: ByteBuffer): List<RecordedEvent>? {
        // Any tag other than 0 counts as present, though write only ever emits 1.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeRecordedEvent.read(buf)
    }

    override fun allocationSize(value: List<RecordedEvent>?): Int {
        if (value == null) {
            return 1
        } else {
            return 1 + FfiConverterSequenceTypeRecordedEvent.allocationSize(value)
        }
    }

    override fun write(value: List<RecordedEvent>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeRecordedEvent.write(value, buf)
        }
    }
}
