/*
 * Converts an AuthorizationInfo, whose only field is the active flag, to and from a ByteBuffer by
 * passing that Boolean to the Boolean converter for reading, sizing and writing.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

public object FfiConverterTypeAuthorizationInfo: FfiConverterRustBuffer<AuthorizationInfo> {
    override fun read(buf: ByteBuffer): AuthorizationInfo {
        return AuthorizationInfo(
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: AuthorizationInfo) = (
            FfiConverterBoolean.allocationSize(value.active)
    )

    override fun write(value: AuthorizationInfo, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.active, buf)
    }
}
