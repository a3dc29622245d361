/*
 * Converts LoginFields to and from a sequential byte buffer as five values in a fixed order:
 * origin, httpRealm, formActionOrigin, usernameField, passwordField. The buffer holds no field
 * names, so read, write and allocationSize must list the fields in the same order.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

object FfiConverterTypeLoginFields: FfiConverterRustBuffer<LoginFields> {
    override fun read(buf: ByteBuffer): LoginFields {
        return LoginFields(
            origin = FfiConverterString.read(buf),
            httpRealm = FfiConverterOptionalString.read(buf),
            formActionOrigin = FfiConverterOptionalString.read(buf),
            usernameField = FfiConverterString.read(buf),
            passwordField = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: LoginFields): Int {
        return FfiConverterString.allocationSize(value.origin) +
                FfiConverterOptionalString.allocationSize(value.httpRealm) +
                FfiConverterOptionalString.allocationSize(value.formActionOrigin) +
                FfiConverterString.allocationSize(value.usernameField) +
                FfiConverterString.allocationSize(value.passwordField)
    }

    override fun write(value: LoginFields, buf: ByteBuffer) {
        FfiConverterString.write(value.origin, buf)
        // httpRealm and formActionOrigin use the optional-string converter while the other three
        // use the plain string one, and read must pair each field with the same converter.
        FfiConverterOptionalString.write(value.httpRealm, buf)
        FfiConverterOptionalString.write(value.formActionOrigin, buf)
        FfiConverterString.write(value.usernameField, buf)
        FfiConverterString.write(value.passwordField, buf)
    }
}
