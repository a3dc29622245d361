package mozilla.appservices.remotetabs

import java.nio.ByteBuffer

public object FfiConverterTypeTabsApiError : FfiConverterRustBuffer<TabsApiException> {
    override fun read(buf: ByteBuffer): TabsApiException {
        
        // The leading Int selects the variant: 1 sync, 2 SQL, 3 unexpected. These numbers must
        // match write. Any other value means the buffer is out of step, and it is rejected.
        return when(buf.getInt()) {
            1 -> TabsApiException.SyncException(
                FfiConverterString.read(buf),
                )
            2 -> TabsApiException.SqlException(
                FfiConverterString.read(buf),
                )
            3 -> TabsApiException.UnexpectedTabsException(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: TabsApiException): Int {
        // This when is an expression without else, so it must cover every variant. A new variant
        // fails to compile until it is sized here.
        return when(value) {
            is TabsApiException.SyncException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4
                + FfiConverterString.allocationSize(value.reason)
            )
            is TabsApiException.SqlException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4
                + FfiConverterString.allocationSize(value.reason)
            )
            is TabsApiException.UnexpectedTabsException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4
                + FfiConverterString.allocationSize(value.reason)
            )
        }
    }

    override fun write(value: TabsApiException, buf: ByteBuffer) {
        when(value) {
            is TabsApiException.SyncException -> {
                // The tag is written before the reason string, so read can pick the variant first.
                buf.putInt(1)
                FfiConverterString.write(value.reason, buf)
                Unit
            }
            is TabsApiException.SqlException -> {
                buf.putInt(2)
                FfiConverterString.write(value.reason, buf)
                Unit
            }
            is TabsApiException.UnexpectedTabsException -> {
                buf.putInt(3)
                FfiConverterString.write(value.reason, buf)
                Unit
            }
        }
    }

}
