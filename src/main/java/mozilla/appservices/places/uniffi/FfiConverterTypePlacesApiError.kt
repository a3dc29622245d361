/*
 * Serializes PlacesApiException values to and from a byte buffer as a 4-byte Int variant tag
 * followed by the reason string. read, allocationSize and write must agree on the tag numbering
 * and on the field order, because the bytes one side writes are the bytes the other side reads.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypePlacesApiError : FfiConverterRustBuffer<PlacesApiException> {
    override fun read(buf: ByteBuffer): PlacesApiException {

        // The tag selects the variant, so 3 yields PlacesConnectionBusy. The reason string is read
        // only after the tag, as write emits it. Any tag outside 1 to 6 throws RuntimeException
        // before any string is read.
        return when (buf.getInt()) {
            1 -> PlacesApiException.UnexpectedPlacesException(FfiConverterString.read(buf))
            2 -> PlacesApiException.UrlParseFailed(FfiConverterString.read(buf))
            3 -> PlacesApiException.PlacesConnectionBusy(FfiConverterString.read(buf))
            4 -> PlacesApiException.OperationInterrupted(FfiConverterString.read(buf))
            5 -> PlacesApiException.UnknownBookmarkItem(FfiConverterString.read(buf))
            6 -> PlacesApiException.InvalidBookmarkOperation(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: PlacesApiException): Int {
        // This when expression has no else, so it must cover every exception subtype. A new
        // variant needs a branch here.
        val sizeForField = when (value) {
            is PlacesApiException.UnexpectedPlacesException -> {
                FfiConverterString.allocationSize(value.reason)
            }
            is PlacesApiException.UrlParseFailed -> {
                FfiConverterString.allocationSize(value.reason)
            }
            is PlacesApiException.PlacesConnectionBusy -> {
                FfiConverterString.allocationSize(value.reason)
            }
            is PlacesApiException.OperationInterrupted -> {
                FfiConverterString.allocationSize(value.reason)
            }
            is PlacesApiException.UnknownBookmarkItem -> {
                FfiConverterString.allocationSize(value.reason)
            }
            is PlacesApiException.InvalidBookmarkOperation -> {
                FfiConverterString.allocationSize(value.reason)
            }
        }
        // The 4 bytes hold the Int tag. For example, a reason whose string needs 10 bytes gives
        // 14.
        return 4 + sizeForField
    }

    override fun write(value: PlacesApiException, buf: ByteBuffer) {
        // Each branch writes the tag that read maps back to the same variant, then the reason.
        // Changing a number here without changing read breaks round trips.
        when (value) {
            is PlacesApiException.UnexpectedPlacesException -> {
                buf.putInt(1)
                FfiConverterString.write(value.reason, buf)
                Unit
            }
            is PlacesApiException.UrlParseFailed -> {
                buf.putInt(2)
                FfiConverterString.write(value.reason, buf)
                Unit
            }
            is PlacesApiException.PlacesConnectionBusy -> {
                buf.putInt(3)
                FfiConverterString.write(value.reason, buf)
                Unit
            }
            is PlacesApiException.OperationInterrupted -> {
                buf.putInt(4)
                FfiConverterString.write(value.reason, buf)
                Unit
            }
            is PlacesApiException.UnknownBookmarkItem -> {
                buf.putInt(5)
                FfiConverterString.write(value.reason, buf)
                Unit
            }
            is PlacesApiException.InvalidBookmarkOperation -> {
                buf.putInt(6)
                FfiConverterString.write(value.reason, buf)
                Unit
            }
        }
    }
}
