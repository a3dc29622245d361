/*
 * Turns an unexpected call error into a generic InternalException, freeing the error buffer
 * unread.
 */
package mozilla.appservices.autofill

internal object NullCallStatusErrorHandler: CallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
