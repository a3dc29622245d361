/*
 * Encodes a page of history visits as the visit sequence followed by two Longs, bound and then
 * offset, and read, allocationSize and write all share that order.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeHistoryVisitInfosWithBound: FfiConverterRustBuffer<HistoryVisitInfosWithBound> {
    override fun read(buf: ByteBuffer): HistoryVisitInfosWithBound {
        // Both trailing values are Longs, so reading them in the wrong order would not fail but
        // would silently exchange bound and offset.
        return HistoryVisitInfosWithBound(
            FfiConverterSequenceTypeHistoryVisitInfo.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
        )
    }

    override fun allocationSize(value: HistoryVisitInfosWithBound): Int {
        return FfiConverterSequenceTypeHistoryVisitInfo.allocationSize(value.infos) +
            FfiConverterLong.allocationSize(value.bound) +
            FfiConverterLong.allocationSize(value.offset)
    }

    override fun write(value: HistoryVisitInfosWithBound, buf: ByteBuffer) {
            FfiConverterSequenceTypeHistoryVisitInfo.write(value.infos, buf)
            FfiConverterLong.write(value.bound, buf)
            FfiConverterLong.write(value.offset, buf)
    }
}
