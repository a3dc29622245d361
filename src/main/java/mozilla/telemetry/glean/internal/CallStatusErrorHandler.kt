package mozilla.telemetry.glean.internal

/**
 * Turns the error buffer of a failed call into the exception that the call declares.
 */
internal interface CallStatusErrorHandler<E> {
    /**
     * Returns the exception rather than throwing it, leaving the throw to the caller.
     */
    fun lift(error_buf: RustBuffer.ByValue): E
}
