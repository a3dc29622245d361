/*
 * Serializes a history visit record to and from a ByteBuffer as seven fields in a fixed order:
 * url, optional title, timestamp, visit transition, hidden flag, optional preview image URL and
 * remote flag. read, allocationSize and write each walk that same sequence by handing every field
 * to its own converter, so changing the order in one method but not the others would misalign
 * every field after it.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeHistoryVisitInfo: FfiConverterRustBuffer<HistoryVisitInfo> {
    override fun read(buf: ByteBuffer): HistoryVisitInfo {
        // The arguments are positional and follow the constructor's parameter order; the two
        // Booleans are isHidden and then isRemote, so swapping them would still decode without
        // error but would exchange the two flags.
        return HistoryVisitInfo(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterTypeVisitTransition.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalTypeUrl.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: HistoryVisitInfo): Int {
        return FfiConverterString.allocationSize(value.url) +
            FfiConverterOptionalString.allocationSize(value.title) +
            FfiConverterLong.allocationSize(value.timestamp) +
            FfiConverterTypeVisitTransition.allocationSize(value.visitType) +
            FfiConverterBoolean.allocationSize(value.isHidden) +
            FfiConverterOptionalTypeUrl.allocationSize(value.previewImageUrl) +
            FfiConverterBoolean.allocationSize(value.isRemote)
    }

    override fun write(value: HistoryVisitInfo, buf: ByteBuffer) {
            FfiConverterString.write(value.url, buf)
            FfiConverterOptionalString.write(value.title, buf)
            FfiConverterLong.write(value.timestamp, buf)
            FfiConverterTypeVisitTransition.write(value.visitType, buf)
            FfiConverterBoolean.write(value.isHidden, buf)
            FfiConverterOptionalTypeUrl.write(value.previewImageUrl, buf)
            FfiConverterBoolean.write(value.isRemote, buf)
    }
}
