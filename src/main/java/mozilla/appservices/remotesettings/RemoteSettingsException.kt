/*
 * Defines the error cases the native remote settings calls can raise, with one subclass per case,
 * each carrying only a message. The companion acts as the handler passed to rustCallWithError and
 * lifts an error buffer into the matching subclass via FfiConverterTypeRemoteSettingsError.
 */
package mozilla.appservices.remotesettings

public sealed class RemoteSettingsException(message: String): Exception(message) {
    public class RequestException(message: String) : RemoteSettingsException(message)
    public class BackoffException(message: String) : RemoteSettingsException(message)
    public class ResponseException(message: String) : RemoteSettingsException(message)
    public class AttachmentsUnsupportedException(message: String) : RemoteSettingsException(message)
    public class FileException(message: String) : RemoteSettingsException(message)
    public class JsonException(message: String) : RemoteSettingsException(message)
    public class UrlParsingException(message: String) : RemoteSettingsException(message)
    
    companion object ErrorHandler : CallStatusErrorHandler<RemoteSettingsException> {
        override fun lift(error_buf: RustBuffer.ByValue): RemoteSettingsException = FfiConverterTypeRemoteSettingsError.lift(error_buf)
    }
    
}
