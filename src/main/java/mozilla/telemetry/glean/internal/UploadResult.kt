package mozilla.telemetry.glean.internal

/**
 * The outcome of one ping upload, handed back to Glean.
 */
public sealed class UploadResult {
    public data class RecoverableFailure(val unused: Byte) : UploadResult()

    public data class UnrecoverableFailure(val unused: Byte) : UploadResult()

    /**
     * Code is the HTTP status of the response; the other variants carry only a placeholder byte.
     */
    public data class HttpStatus(val code: Int) : UploadResult()

    public data class Done(val unused: Byte) : UploadResult()
}
