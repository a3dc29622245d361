/*
 * Converts a RecordedEvent to and from a byte buffer one field at a time: timestamp, category,
 * name, then an optional string map. Each field uses its own converter. read and write must use
 * the same field order, or every later field is decoded from the wrong bytes.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

public object FfiConverterTypeRecordedEvent: FfiConverterRustBuffer<RecordedEvent> {
    override fun read(buf: ByteBuffer): RecordedEvent {
        return RecordedEvent(
            timestamp_s = FfiConverterULong.read(buf),
            category = FfiConverterString.read(buf),
            name = FfiConverterString.read(buf),
            extra = FfiConverterOptionalMapStringString.read(buf),
        )
    }

    /**
     * Adds up the size of each field, so the total matches exactly the bytes that write emits for
     * this value.
     */
    override fun allocationSize(value: RecordedEvent) = (
            FfiConverterULong.allocationSize(value.timestamp_s) +
            FfiConverterString.allocationSize(value.category) +
            FfiConverterString.allocationSize(value.name) +
            FfiConverterOptionalMapStringString.allocationSize(value.extra)
    )

    override fun write(value: RecordedEvent, buf: ByteBuffer) {
        FfiConverterULong.write(value.timestamp_s, buf)
        FfiConverterString.write(value.category, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterOptionalMapStringString.write(value.extra, buf)
    }
}
