/*
 * Serializes a LoginEntry into a byte buffer and back by delegating to the LoginFields converter
 * and then the SecureLoginFields converter; read and write must keep that same order, and the size
 * is their sum.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

object FfiConverterTypeLoginEntry: FfiConverterRustBuffer<LoginEntry> {
    override fun read(buf: ByteBuffer): LoginEntry {
        return LoginEntry(
            fields = FfiConverterTypeLoginFields.read(buf),
            secFields = FfiConverterTypeSecureLoginFields.read(buf),
        )
    }

    override fun allocationSize(value: LoginEntry): Int {
        return FfiConverterTypeLoginFields.allocationSize(value.fields) +
                FfiConverterTypeSecureLoginFields.allocationSize(value.secFields)
    }

    override fun write(value: LoginEntry, buf: ByteBuffer) {
        FfiConverterTypeLoginFields.write(value.fields, buf)
        FfiConverterTypeSecureLoginFields.write(value.secFields, buf)
    }
}
