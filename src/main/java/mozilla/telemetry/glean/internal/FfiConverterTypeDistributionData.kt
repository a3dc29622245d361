/*
 * Serializes DistributionData as its bucket map, then sum, then count, with sum and count as
 * longs.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

public object FfiConverterTypeDistributionData : FfiConverterRustBuffer<DistributionData> {
    /**
     * Maps Long keys to Long values. It is built once and reused by every read, size and write.
     */
    private val buckets = FfiConverterMap(FfiConverterLong, FfiConverterLong)

    override fun read(buf: ByteBuffer): DistributionData {
        return DistributionData(
            values = buckets.read(buf),
            sum = FfiConverterLong.read(buf),
            count = FfiConverterLong.read(buf),
        )
    }

    /**
     * Sum and count add 8 bytes each, which gives the 16.
     */
    override fun allocationSize(value: DistributionData) = buckets.allocationSize(value.values) + 16

    override fun write(value: DistributionData, buf: ByteBuffer) {
        buckets.write(value.values, buf)
        FfiConverterLong.write(value.sum, buf)
        FfiConverterLong.write(value.count, buf)
    }
}
