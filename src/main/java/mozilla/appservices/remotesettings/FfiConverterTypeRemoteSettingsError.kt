/*
 * Maps RemoteSettingsException variants to and from a 4-byte variant number from 1 to 7. Reading a
 * variant also reads one string and passes it to that exception's constructor. Writing emits only
 * the number, and allocationSize counts only those 4 bytes.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

public object FfiConverterTypeRemoteSettingsError : FfiConverterRustBuffer<RemoteSettingsException> {
    override fun read(buf: ByteBuffer): RemoteSettingsException {

        // Numbers follow the order of these branches; any value outside 1 through 7 ends in a
        // RuntimeException rather than a default variant.
        return when(buf.getInt()) {
            1 -> RemoteSettingsException.JsonException(FfiConverterString.read(buf))
            2 -> RemoteSettingsException.FileException(FfiConverterString.read(buf))
            3 -> RemoteSettingsException.RequestException(FfiConverterString.read(buf))
            4 -> RemoteSettingsException.UrlParsingException(FfiConverterString.read(buf))
            5 -> RemoteSettingsException.BackoffException(FfiConverterString.read(buf))
            6 -> RemoteSettingsException.ResponseException(FfiConverterString.read(buf))
            7 -> RemoteSettingsException.AttachmentsUnsupportedException(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: RemoteSettingsException): Int {
        // Counts only the variant number, matching what write emits for every variant.
        return 4
    }

    override fun write(value: RemoteSettingsException, buf: ByteBuffer) {
        // Each branch's number must equal the one read maps back to the same variant;
        // BackoffException, for example, is 5 in both directions.
        when(value) {
            is RemoteSettingsException.JsonException -> {
                buf.putInt(1)
                Unit
            }
            is RemoteSettingsException.FileException -> {
                buf.putInt(2)
                Unit
            }
            is RemoteSettingsException.RequestException -> {
                buf.putInt(3)
                Unit
            }
            is RemoteSettingsException.UrlParsingException -> {
                buf.putInt(4)
                Unit
            }
            is RemoteSettingsException.BackoffException -> {
                buf.putInt(5)
                Unit
            }
            is RemoteSettingsException.ResponseException -> {
                buf.putInt(6)
                Unit
            }
            is RemoteSettingsException.AttachmentsUnsupportedException -> {
                buf.putInt(7)
                Unit
            }
        }.let { /* using the when as an expression makes it exhaustive */ }
    }
}
