/*
 * Encodes a LoginsApiException as a 4-byte integer tag from 1 to 6 that picks the variant,
 * followed by a reason string for every variant except IncorrectKey, which carries only the tag.
 * read, write and allocationSize must agree on the tag for each variant and on which variants
 * carry a string.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

object FfiConverterTypeLoginsApiError : FfiConverterRustBuffer<LoginsApiException> {
    override fun read(buf: ByteBuffer): LoginsApiException {
        // An unknown tag, for example 0 or 7, cannot be mapped to a variant and fails with a
        // RuntimeException instead of returning a value.
        return when(buf.getInt()) {
            1 -> LoginsApiException.InvalidRecord(FfiConverterString.read(buf))
            2 -> LoginsApiException.NoSuchRecord(FfiConverterString.read(buf))
            3 -> LoginsApiException.IncorrectKey()
            4 -> LoginsApiException.Interrupted(FfiConverterString.read(buf))
            5 -> LoginsApiException.SyncAuthInvalid(FfiConverterString.read(buf))
            6 -> LoginsApiException.UnexpectedLoginsApiException(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * The size is 4 bytes for the tag written by putInt plus the reason string's size, so
     * IncorrectKey needs only the 4 bytes.
     */
    override fun allocationSize(value: LoginsApiException): Int {
        // This when must cover every variant for the function to return a value, so adding a
        // variant needs a new branch here, in write and in read.
        when(value) {
            is LoginsApiException.InvalidRecord -> return 4 + FfiConverterString.allocationSize(value.reason)
            is LoginsApiException.NoSuchRecord -> return 4 + FfiConverterString.allocationSize(value.reason)
            is LoginsApiException.IncorrectKey -> return 4
            is LoginsApiException.Interrupted -> return 4 + FfiConverterString.allocationSize(value.reason)
            is LoginsApiException.SyncAuthInvalid -> return 4 + FfiConverterString.allocationSize(value.reason)
            is LoginsApiException.UnexpectedLoginsApiException -> return 4 + FfiConverterString.allocationSize(value.reason)
        }
    }

    override fun write(value: LoginsApiException, buf: ByteBuffer) {
        when(value) {
            is LoginsApiException.InvalidRecord -> {
                buf.putInt(1)
                FfiConverterString.write(value.reason, buf)
            }
            is LoginsApiException.NoSuchRecord -> {
                buf.putInt(2)
                FfiConverterString.write(value.reason, buf)
            }
            is LoginsApiException.IncorrectKey -> {
                buf.putInt(3);
                Unit
            }
            is LoginsApiException.Interrupted -> {
                buf.putInt(4)
                FfiConverterString.write(value.reason, buf)
            }
            is LoginsApiException.SyncAuthInvalid -> {
                buf.putInt(5)
                FfiConverterString.write(value.reason, buf)
            }
            is LoginsApiException.UnexpectedLoginsApiException -> {
                buf.putInt(6)
                FfiConverterString.write(value.reason, buf)
            }
        }
    }
}
