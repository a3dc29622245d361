package mozilla.appservices.autofill

import com.sun.jna.Library
import com.sun.jna.Pointer

// The native functions these bindings call; JNA binds each by its name.
internal interface _UniFFILib : Library {
    companion object {
        /**
         * Loaded on first use, so the native library is only opened when a binding function is
         * first called.
         */
        internal val INSTANCE: _UniFFILib by lazy { loadIndirect<_UniFFILib>(componentName = "autofill") }
    }

    fun ffi_autofill_rustbuffer_alloc(size: Int, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun ffi_autofill_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Unit
    fun uniffi_autofill_fn_free_store(`ptr`: Pointer, uniffi_out_err: RustCallStatus): Unit
}
