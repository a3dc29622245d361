/*
 * Maps a nullable DistributionData to a tag byte plus, if present, the bytes of
 * FfiConverterTypeDistributionData; read, allocationSize and write must follow the same layout.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeDistributionData: FfiConverterRustBuffer<DistributionData?> {
    override fun read(buf: ByteBuffer): DistributionData? {
        // The tag byte is consumed even for null, so the buffer position stays in step with the
        // writer.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeDistributionData.read(buf)
    }

    override fun allocationSize(value: DistributionData?): Int {
        if (value == null) {
            return 1
        } else {
            return 1 + FfiConverterTypeDistributionData.allocationSize(value)
        }
    }

    override fun write(value: DistributionData?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeDistributionData.write(value, buf)
        }
    }
}
