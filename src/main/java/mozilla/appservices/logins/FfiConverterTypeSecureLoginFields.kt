/*
 * Converts SecureLoginFields to and from a byte buffer as two strings, password first and then
 * username. Both are plain strings, so reversing the order in only one of read and write would
 * swap them silently.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

object FfiConverterTypeSecureLoginFields: FfiConverterRustBuffer<SecureLoginFields> {
    override fun read(buf: ByteBuffer): SecureLoginFields {
        return SecureLoginFields(
            password = FfiConverterString.read(buf),
            username = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: SecureLoginFields): Int {
        return FfiConverterString.allocationSize(value.password) +
                FfiConverterString.allocationSize(value.username)
    }

    override fun write(value: SecureLoginFields, buf: ByteBuffer) {
        FfiConverterString.write(value.password, buf)
        FfiConverterString.write(value.username, buf)
    }
}
