/*
 * Serializes SearchResult into a byte buffer and back in a fixed order: url, title, frecency, then
 * the list of match reasons, each through its own converter.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeSearchResult : FfiConverterRustBuffer<SearchResult> {
    override fun read(buf: ByteBuffer): SearchResult {
        // The argument order here is the reading order and must match write. Named arguments keep
        // it independent of the constructor's parameter order.
        return SearchResult(
            url =
            FfiConverterString.read(buf),
            title =
            FfiConverterString.read(buf),
            frecency =
            FfiConverterLong.read(buf),
            reasons =
            FfiConverterSequenceTypeMatchReason.read(buf),
        )
    }

    /**
     * Sums the sizes of all four fields, including the whole reasons sequence, so a buffer of this
     * length fits one write.
     */
    override fun allocationSize(value: SearchResult) = (
        FfiConverterString.allocationSize(value.url) +
            FfiConverterString.allocationSize(value.title) +
            FfiConverterLong.allocationSize(value.frecency) +
            FfiConverterSequenceTypeMatchReason.allocationSize(value.reasons)
        )

    override fun write(value: SearchResult, buf: ByteBuffer) {
        FfiConverterString.write(value.url, buf)
        FfiConverterString.write(value.title, buf)
        FfiConverterLong.write(value.frecency, buf)
        FfiConverterSequenceTypeMatchReason.write(value.reasons, buf)
    }
}
