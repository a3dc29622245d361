/*
 * Declares the remote settings native functions, which JNA binds by name when INSTANCE is first
 * used. The constructor takes a serialized config buffer and returns the object pointer that each
 * method function takes as its first argument. The free function releases that pointer, and the
 * record queries return a RustBuffer that has to be lifted.
 */
package mozilla.appservices.remotesettings

import com.sun.jna.Library
import com.sun.jna.Pointer

// The native functions these bindings call; JNA binds each by its name.
internal interface _UniFFILib : Library {
    companion object {
        internal val INSTANCE: _UniFFILib by lazy { loadIndirect<_UniFFILib>(componentName = "remote_settings") }
    }

    fun ffi_remote_settings_rustbuffer_alloc(size: Int, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun ffi_remote_settings_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Unit
    fun uniffi_remote_settings_fn_constructor_remotesettings_new(`remoteSettingsConfig`: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer
    fun uniffi_remote_settings_fn_free_remotesettings(`ptr`: Pointer, uniffi_out_err: RustCallStatus): Unit
    fun uniffi_remote_settings_fn_method_remotesettings_download_attachment_to_path(`ptr`: Pointer, `attachmentId`: RustBuffer.ByValue, `path`: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Unit
    fun uniffi_remote_settings_fn_method_remotesettings_get_records(`ptr`: Pointer, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    /**
     * since is passed as a plain Long rather than inside a buffer.
     */
    fun uniffi_remote_settings_fn_method_remotesettings_get_records_since(`ptr`: Pointer, `since`: Long, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
}
