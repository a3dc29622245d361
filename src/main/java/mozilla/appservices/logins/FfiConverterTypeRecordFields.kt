/*
 * Converts RecordFields to and from a byte buffer as a string id followed by four Long values,
 * timesUsed, timeCreated, timeLastUsed and timePasswordChanged, in that order. The four Long
 * values share one type, so swapping their order in only one of read or write would not fail but
 * would silently mix up the values.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

object FfiConverterTypeRecordFields: FfiConverterRustBuffer<RecordFields> {
    override fun read(buf: ByteBuffer): RecordFields {
        return RecordFields(
            id = FfiConverterString.read(buf),
            timesUsed = FfiConverterLong.read(buf),
            timeCreated = FfiConverterLong.read(buf),
            timeLastUsed = FfiConverterLong.read(buf),
            timePasswordChanged = FfiConverterLong.read(buf),
        )
    }

    override fun allocationSize(value: RecordFields): Int {
        return FfiConverterString.allocationSize(value.id) +
                FfiConverterLong.allocationSize(value.timesUsed) +
                FfiConverterLong.allocationSize(value.timeCreated) +
                FfiConverterLong.allocationSize(value.timeLastUsed) +
                FfiConverterLong.allocationSize(value.timePasswordChanged)
    }

    override fun write(value: RecordFields, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
        FfiConverterLong.write(value.timesUsed, buf)
        FfiConverterLong.write(value.timeCreated, buf)
        FfiConverterLong.write(value.timeLastUsed, buf)
        FfiConverterLong.write(value.timePasswordChanged, buf)
    }
}
