/*
 * Serializes TopFrecentSiteInfo into a byte buffer and back: a required url string followed by a
 * title that may be null.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeTopFrecentSiteInfo : FfiConverterRustBuffer<TopFrecentSiteInfo> {
    override fun read(buf: ByteBuffer): TopFrecentSiteInfo {
        // The title goes through the optional-string converter, so a null title round-trips. It is
        // read after url, matching write.
        return TopFrecentSiteInfo(
            url =
            FfiConverterString.read(buf),
            title =
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: TopFrecentSiteInfo) = (
        FfiConverterString.allocationSize(value.url) +
            FfiConverterOptionalString.allocationSize(value.title)
        )

    override fun write(value: TopFrecentSiteInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.url, buf)
        FfiConverterOptionalString.write(value.title, buf)
    }
}
