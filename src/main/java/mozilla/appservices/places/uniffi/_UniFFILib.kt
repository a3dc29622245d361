/*
 * Declares the places native functions that JNA binds by name: the alloc and free pair behind
 * RustBuffer, and one free function for each native handle class.
 */
package mozilla.appservices.places.uniffi

import com.sun.jna.Library
import com.sun.jna.Pointer

// The native functions these bindings call; JNA binds each by its name.
internal interface _UniFFILib : Library {
    companion object {
        /**
         * The library loads on first use, and its name comes from findLibraryName, so setting
         * uniffi.component.places.libraryOverride replaces megazord.
         */
        internal val INSTANCE: _UniFFILib by lazy { loadIndirect<_UniFFILib>(componentName = "places") }
    }

    fun ffi_places_rustbuffer_alloc(size: Int, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun ffi_places_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Unit
    fun uniffi_places_fn_free_placesapi(`ptr`: Pointer, uniffi_out_err: RustCallStatus): Unit
    fun uniffi_places_fn_free_placesconnection(`ptr`: Pointer, uniffi_out_err: RustCallStatus): Unit
    fun uniffi_places_fn_free_sqlinterrupthandle(`ptr`: Pointer, uniffi_out_err: RustCallStatus): Unit
}
