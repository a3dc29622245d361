/*
 * Serializes a PingRateLimit as the unsigned long secondsPerInterval followed by the unsigned int
 * pingsPerInterval.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

public object FfiConverterTypePingRateLimit : FfiConverterRustBuffer<PingRateLimit> {
    override fun read(buf: ByteBuffer) = PingRateLimit(
        secondsPerInterval = FfiConverterULong.read(buf),
        pingsPerInterval = FfiConverterUInt.read(buf),
    )

    /**
     * The size is fixed: 8 bytes for the seconds plus 4 for the ping count.
     */
    override fun allocationSize(value: PingRateLimit) = 12

    override fun write(value: PingRateLimit, buf: ByteBuffer) {
        FfiConverterULong.write(value.secondsPerInterval, buf)
        FfiConverterUInt.write(value.pingsPerInterval, buf)
    }
}
