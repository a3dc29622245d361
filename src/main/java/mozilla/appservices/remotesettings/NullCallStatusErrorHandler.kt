package mozilla.appservices.remotesettings

// This error is returned by exported functions when it encounters an unexpected error, that doesn't
// correspond to a variant in the `RemoteSettingsError` error enum.
public object NullCallStatusErrorHandler : CallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        // The buffer is freed without being read, so it does not leak.
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
