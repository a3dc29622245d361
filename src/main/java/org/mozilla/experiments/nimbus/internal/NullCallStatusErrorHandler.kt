/*
 * Frees any error buffer it is handed without reading it, and always reports the same generic
 * InternalException in its place.
 */
package org.mozilla.experiments.nimbus.internal

object NullCallStatusErrorHandler: CallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
