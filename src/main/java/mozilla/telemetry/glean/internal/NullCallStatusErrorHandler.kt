/*
 * Turns any native call error into a generic InternalException, ignoring the buffer's contents.
 */
package mozilla.telemetry.glean.internal

internal object NullCallStatusErrorHandler: CallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        // The buffer is freed before the exception is built, since its contents are never read.
        RustBuffer.free(error_buf);
        return InternalException("Unexpected CALL_ERROR");
    }
}
