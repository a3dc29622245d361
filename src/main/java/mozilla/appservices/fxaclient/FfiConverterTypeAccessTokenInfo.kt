/*
 * Converts an access token record to and from a byte buffer field by field: scope, token, optional
 * scoped key, then expiry.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

object FfiConverterTypeAccessTokenInfo: FfiConverterRustBuffer<AccessTokenInfo> {
    override fun read(buf: ByteBuffer): AccessTokenInfo {
        // Fields are read in the same order write uses, so reordering either side misaligns every
        // following field.
        return AccessTokenInfo(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeScopedKey.read(buf),
            FfiConverterLong.read(buf),
        )
    }

    override fun allocationSize(value: AccessTokenInfo): Int
            = FfiConverterString.allocationSize(value.scope) +
                    FfiConverterString.allocationSize(value.token) +
                    FfiConverterOptionalTypeScopedKey.allocationSize(value.key) +
                    FfiConverterLong.allocationSize(value.expiresAt)

    override fun write(value: AccessTokenInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.scope, buf)
        FfiConverterString.write(value.token, buf)
        FfiConverterOptionalTypeScopedKey.write(value.key, buf)
        FfiConverterLong.write(value.expiresAt, buf)
    }
}
