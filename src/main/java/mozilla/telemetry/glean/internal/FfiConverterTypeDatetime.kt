/*
 * Serializes a Datetime as eight 4-byte integers in a fixed order. Year and offsetSeconds go
 * through the signed Int converter, and the six fields from month to nanosecond go through the
 * unsigned one.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

public object FfiConverterTypeDatetime : FfiConverterRustBuffer<Datetime> {
    override fun read(buf: ByteBuffer): Datetime {
        return Datetime(
            year = FfiConverterInt.read(buf),
            month = FfiConverterUInt.read(buf),
            day = FfiConverterUInt.read(buf),
            hour = FfiConverterUInt.read(buf),
            minute = FfiConverterUInt.read(buf),
            second = FfiConverterUInt.read(buf),
            nanosecond = FfiConverterUInt.read(buf),
            offsetSeconds = FfiConverterInt.read(buf),
        )
    }

    /**
     * Eight 4-byte fields.
     */
    override fun allocationSize(value: Datetime) = 32

    /**
     * This must mirror read's order. Swapping two UInt fields would keep the size at 32 but return
     * the values in the wrong fields.
     */
    override fun write(value: Datetime, buf: ByteBuffer) {
        FfiConverterInt.write(value.year, buf)
        FfiConverterUInt.write(value.month, buf)
        FfiConverterUInt.write(value.day, buf)
        FfiConverterUInt.write(value.hour, buf)
        FfiConverterUInt.write(value.minute, buf)
        FfiConverterUInt.write(value.second, buf)
        FfiConverterUInt.write(value.nanosecond, buf)
        FfiConverterInt.write(value.offsetSeconds, buf)
    }
}
