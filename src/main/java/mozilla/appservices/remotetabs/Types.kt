/*
 * Records of remote tabs and the errors of tabs calls, with converters that carry them across the
 * native boundary. A client bundles its device type, modification time and tabs, and each tab
 * keeps its full URL history. A failed call's error buffer is lifted through the companion
 * ErrorHandler into a TabsApiException. The converter objects build the optional and list forms
 * from their element converters.
 */
package mozilla.appservices.remotetabs

import mozilla.appservices.sync15.DeviceType

data class RemoteTabRecord(
    var title: String,
    var urlHistory: List<String>,
    var icon: String?,
    var lastUsed: Long,
)

data class ClientRemoteTabs(
    var clientId: String,
    var clientName: String,
    var deviceType: DeviceType,
    var lastModified: Long,
    var remoteTabs: List<RemoteTabRecord>,
)

/**
 * Each subclass stores its reason and also passes it up as the exception message, so message and
 * reason hold the same text.
 */
sealed class TabsApiException(message: String) : Exception(message) {
    class SyncException(val reason: String) : TabsApiException(reason)
    class SqlException(val reason: String) : TabsApiException(reason)
    class UnexpectedTabsException(val reason: String) : TabsApiException(reason)

    // named so that TabsApiException itself can be passed as the error handler
    companion object ErrorHandler : CallStatusErrorHandler<TabsApiException> {
        /**
         * Lifts a failed call's error buffer into the TabsApiException that the call throws.
         */
        override fun lift(error_buf: RustBuffer.ByValue) = FfiConverterTypeTabsApiError.lift(error_buf)
    }
}

object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)

object FfiConverterSequenceString : FfiConverterSequence<String>(FfiConverterString)

/**
 * Each ClientRemoteTabs element is encoded with FfiConverterTypeClientRemoteTabs.
 */
object FfiConverterSequenceTypeClientRemoteTabs : FfiConverterSequence<ClientRemoteTabs>(FfiConverterTypeClientRemoteTabs)
