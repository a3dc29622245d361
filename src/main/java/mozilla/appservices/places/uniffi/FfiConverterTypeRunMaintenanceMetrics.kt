/*
 * Serializes RunMaintenanceMetrics field by field into a byte buffer and back: the pruned-visits
 * flag, then the database size before and after.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeRunMaintenanceMetrics : FfiConverterRustBuffer<RunMaintenanceMetrics> {
    override fun read(buf: ByteBuffer): RunMaintenanceMetrics {
        // Fields are read in the order write emits them. Reordering either side would misread
        // every later field.
        return RunMaintenanceMetrics(
            prunedVisits =
            FfiConverterBoolean.read(buf),
            dbSizeBefore =
            FfiConverterUInt.read(buf),
            dbSizeAfter =
            FfiConverterUInt.read(buf),
        )
    }

    /**
     * The size is the sum of each field converter's size.
     */
    override fun allocationSize(value: RunMaintenanceMetrics) = (
        FfiConverterBoolean.allocationSize(value.prunedVisits) +
            FfiConverterUInt.allocationSize(value.dbSizeBefore) +
            FfiConverterUInt.allocationSize(value.dbSizeAfter)
        )

    override fun write(value: RunMaintenanceMetrics, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.prunedVisits, buf)
        FfiConverterUInt.write(value.dbSizeBefore, buf)
        FfiConverterUInt.write(value.dbSizeAfter, buf)
    }
}
