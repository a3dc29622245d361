/*
 * Serializes an InternalConfiguration record field by field into a buffer and rebuilds it from
 * one, handing each field to the converter for its type. read, write and allocationSize must list
 * the fields in one identical order, because the buffer holds no names or tags. A mismatch would
 * shift every later field onto the wrong converter. allocationSize sums the per-field sizes so a
 * caller can size the buffer before calling write.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

public object FfiConverterTypeInternalConfiguration: FfiConverterRustBuffer<InternalConfiguration> {
    /**
     * Reads the fields strictly in the order write emits them. The named arguments only match
     * values to constructor parameters; they do not choose positions in the buffer.
     */
    override fun read(buf: ByteBuffer): InternalConfiguration {
        return InternalConfiguration(
            dataPath = FfiConverterString.read(buf),
            applicationId = FfiConverterString.read(buf),
            languageBindingName = FfiConverterString.read(buf),
            uploadEnabled = FfiConverterBoolean.read(buf),
            maxEvents = FfiConverterOptionalUInt.read(buf),
            delayPingLifetimeIo = FfiConverterBoolean.read(buf),
            appBuild = FfiConverterString.read(buf),
            useCoreMps = FfiConverterBoolean.read(buf),
            trimDataToRegisteredPings = FfiConverterBoolean.read(buf),
            logLevel = FfiConverterOptionalTypeLevelFilter.read(buf),
            rateLimit = FfiConverterOptionalTypePingRateLimit.read(buf),
        )
    }

    /**
     * The total is the sum of each field's own size, covering the same eleven fields that write
     * emits and in the same order.
     */
    override fun allocationSize(value: InternalConfiguration) = (
            FfiConverterString.allocationSize(value.dataPath) +
            FfiConverterString.allocationSize(value.applicationId) +
            FfiConverterString.allocationSize(value.languageBindingName) +
            FfiConverterBoolean.allocationSize(value.uploadEnabled) +
            FfiConverterOptionalUInt.allocationSize(value.maxEvents) +
            FfiConverterBoolean.allocationSize(value.delayPingLifetimeIo) +
            FfiConverterString.allocationSize(value.appBuild) +
            FfiConverterBoolean.allocationSize(value.useCoreMps) +
            FfiConverterBoolean.allocationSize(value.trimDataToRegisteredPings) +
            FfiConverterOptionalTypeLevelFilter.allocationSize(value.logLevel) +
            FfiConverterOptionalTypePingRateLimit.allocationSize(value.rateLimit)
    )

    override fun write(value: InternalConfiguration, buf: ByteBuffer) {
            FfiConverterString.write(value.dataPath, buf)
            FfiConverterString.write(value.applicationId, buf)
            FfiConverterString.write(value.languageBindingName, buf)
            FfiConverterBoolean.write(value.uploadEnabled, buf)
            // maxEvents, logLevel and rateLimit are nullable, so they go through the Optional
            // converters, which take the nullable values directly and do the encoding themselves.
            FfiConverterOptionalUInt.write(value.maxEvents, buf)
            FfiConverterBoolean.write(value.delayPingLifetimeIo, buf)
            FfiConverterString.write(value.appBuild, buf)
            FfiConverterBoolean.write(value.useCoreMps, buf)
            FfiConverterBoolean.write(value.trimDataToRegisteredPings, buf)
            FfiConverterOptionalTypeLevelFilter.write(value.logLevel, buf)
            FfiConverterOptionalTypePingRateLimit.write(value.rateLimit, buf)
    }
}
