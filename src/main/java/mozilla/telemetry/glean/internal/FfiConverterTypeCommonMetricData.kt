/*
 * Serializes CommonMetricData, the metadata each metric constructor takes, by running one
 * converter per field in a fixed order: category, name, sendInPings, lifetime, disabled,
 * dynamicLabel. The metric classes lower it into a RustBuffer before each native constructor call.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

/**
 * The fields one after another, in the order of the record.
 */
public object FfiConverterTypeCommonMetricData : FfiConverterRustBuffer<CommonMetricData> {
    /**
     * Each read consumes its field's bytes and leaves the buffer at the next field, so the
     * argument order here is the wire order.
     */
    override fun read(buf: ByteBuffer): CommonMetricData {
        return CommonMetricData(
            category = FfiConverterString.read(buf),
            name = FfiConverterString.read(buf),
            sendInPings = FfiConverterSequenceString.read(buf),
            lifetime = FfiConverterTypeLifetime.read(buf),
            disabled = FfiConverterBoolean.read(buf),
            dynamicLabel = FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * Example: category "a", name "bc", no pings and no label give 7 + 10 + 4 + 1 bytes, plus the
     * lifetime and boolean sizes.
     */
    override fun allocationSize(value: CommonMetricData) = (
            FfiConverterString.allocationSize(value.category) +
            FfiConverterString.allocationSize(value.name) +
            FfiConverterSequenceString.allocationSize(value.sendInPings) +
            FfiConverterTypeLifetime.allocationSize(value.lifetime) +
            FfiConverterBoolean.allocationSize(value.disabled) +
            FfiConverterOptionalString.allocationSize(value.dynamicLabel)
    )

    /**
     * This must follow read's field order. A swap would shift every later field on the reading
     * side.
     */
    override fun write(value: CommonMetricData, buf: ByteBuffer) {
        FfiConverterString.write(value.category, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterSequenceString.write(value.sendInPings, buf)
        FfiConverterTypeLifetime.write(value.lifetime, buf)
        FfiConverterBoolean.write(value.disabled, buf)
        FfiConverterOptionalString.write(value.dynamicLabel, buf)
    }
}
