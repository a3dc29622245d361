/*
 * Converts AuthorizationParameters to and from a ByteBuffer as seven fields in a fixed order. Four
 * required values (clientId, the scope list, state and accessType) come first, followed by three
 * optional strings (codeChallenge, codeChallengeMethod and keysJwk). Field boundaries are marked
 * only by what each converter writes, so read, write and allocationSize must list the fields
 * identically.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

public object FfiConverterTypeAuthorizationParameters: FfiConverterRustBuffer<AuthorizationParameters> {
    override fun read(buf: ByteBuffer): AuthorizationParameters {
        // The order of these reads has to match the order in which write puts the fields, since
        // each read consumes bytes from the current buffer position.
        return AuthorizationParameters(
            FfiConverterString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: AuthorizationParameters) = (
            FfiConverterString.allocationSize(value.clientId)
            + FfiConverterSequenceString.allocationSize(value.scope)
            + FfiConverterString.allocationSize(value.state)
            + FfiConverterString.allocationSize(value.accessType)
            + FfiConverterOptionalString.allocationSize(value.codeChallenge)
            + FfiConverterOptionalString.allocationSize(value.codeChallengeMethod)
            + FfiConverterOptionalString.allocationSize(value.keysJwk)
    )

    override fun write(value: AuthorizationParameters, buf: ByteBuffer) {
        FfiConverterString.write(value.clientId, buf)
        FfiConverterSequenceString.write(value.scope, buf)
        FfiConverterString.write(value.state, buf)
        FfiConverterString.write(value.accessType, buf)
        FfiConverterOptionalString.write(value.codeChallenge, buf)
        FfiConverterOptionalString.write(value.codeChallengeMethod, buf)
        FfiConverterOptionalString.write(value.keysJwk, buf)
    }
}
