package mozilla.appservices.sync15

import com.sun.jna.Library

// The native functions these bindings call; JNA binds each by its name.
internal interface _UniFFILib : Library {
    companion object {
        /**
         * Loaded on first use; if loading throws, the next access tries again.
         */
        internal val INSTANCE: _UniFFILib by lazy { loadIndirect<_UniFFILib>(componentName = "sync15") }
    }

    fun ffi_sync15_rustbuffer_alloc(size: Int, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun ffi_sync15_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Unit
}
