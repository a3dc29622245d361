/*
 * Declares the native entry points of the account component, which JNA binds on first use of
 * INSTANCE. Every function takes a RustCallStatus last; the native side fills it in and
 * checkCallStatus inspects it after return, so a function returning Unit reports failure only
 * through it. Method functions take the object pointer first. Strings, records, lists and
 * optionals go as RustBuffer.ByValue lowered by the converters, booleans go as a Byte, and results
 * come back as buffers for lifting.
 */
package mozilla.appservices.fxaclient

import com.sun.jna.Library
import com.sun.jna.Pointer

// The native functions these bindings call; JNA binds each by its name.
internal interface _UniFFILib : Library {
    companion object {
        /**
         * Loaded lazily on first access from the library findLibraryName picks: the one named by
         * the system property uniffi.component.fxa_client.libraryOverride, or else megazord. If
         * Native.load throws, lazy stores nothing and the next access tries again.
         */
        internal val INSTANCE: _UniFFILib by lazy { loadIndirect<_UniFFILib>(componentName = "fxa_client") }
    }

    /**
     * Called by RustBuffer.alloc and RustBuffer.free through rustCall, so an error status here
     * becomes an InternalException.
     */
    fun ffi_fxa_client_rustbuffer_alloc(size: Int, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun ffi_fxa_client_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Unit
    /**
     * Takes an FxaConfig lowered into a buffer and returns the pointer a native object handle
     * wraps. FFIObject calls freeRustArcPtr on such a handle only once its call counter drops to
     * zero after destroy.
     */
    fun uniffi_fxa_client_fn_constructor_firefoxaccount_new(`config`: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer?
    fun uniffi_fxa_client_fn_constructor_firefoxaccount_from_json(`data`: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer
    fun uniffi_fxa_client_fn_free_firefoxaccount(`ptr`: Pointer, uniffi_out_err: RustCallStatus): Unit
    /**
     * A returned buffer like this one is freed when it is lifted through liftFromRustBuffer.
     */
    fun uniffi_fxa_client_fn_method_firefoxaccount_authorize_code_using_session_token(`ptr`: Pointer, `params`: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    /**
     * metrics is an optional MetricsParams, so a null still goes as a buffer holding a single 0
     * tag byte.
     */
    fun uniffi_fxa_client_fn_method_firefoxaccount_begin_oauth_flow(`ptr`: Pointer, `scopes`: RustBuffer.ByValue, `entrypoint`: RustBuffer.ByValue, `metrics`: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_fxa_client_fn_method_firefoxaccount_begin_pairing_flow(`ptr`: Pointer, `pairingUrl`: RustBuffer.ByValue, `scopes`: RustBuffer.ByValue, `entrypoint`: RustBuffer.ByValue, `metrics`: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_fxa_client_fn_method_firefoxaccount_check_authorization_status(`ptr`: Pointer, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_fxa_client_fn_method_firefoxaccount_clear_access_token_cache(`ptr`: Pointer, uniffi_out_err: RustCallStatus): Unit
    fun uniffi_fxa_client_fn_method_firefoxaccount_clear_device_name(`ptr`: Pointer, uniffi_out_err: RustCallStatus): Unit
    fun uniffi_fxa_client_fn_method_firefoxaccount_complete_oauth_flow(`ptr`: Pointer, `code`: RustBuffer.ByValue, `state`: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Unit
    fun uniffi_fxa_client_fn_method_firefoxaccount_disconnect(`ptr`: Pointer, uniffi_out_err: RustCallStatus): Unit
    fun uniffi_fxa_client_fn_method_firefoxaccount_ensure_capabilities(`ptr`: Pointer, `supportedCapabilities`: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Unit
    fun uniffi_fxa_client_fn_method_firefoxaccount_gather_telemetry(`ptr`: Pointer, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    /**
     * ttl goes through the optional Long converter: null becomes a 1-byte buffer and a value a
     * 9-byte one.
     */
    fun uniffi_fxa_client_fn_method_firefoxaccount_get_access_token(`ptr`: Pointer, `scope`: RustBuffer.ByValue, `ttl`: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_fxa_client_fn_method_firefoxaccount_get_attached_clients(`ptr`: Pointer, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_fxa_client_fn_method_firefoxaccount_get_connection_success_url(`ptr`: Pointer, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_fxa_client_fn_method_firefoxaccount_get_current_device_id(`ptr`: Pointer, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    /**
     * ignoreCache is the Byte that FfiConverterBoolean lowers, 1 or 0.
     */
    fun uniffi_fxa_client_fn_method_firefoxaccount_get_devices(`ptr`: Pointer, `ignoreCache`: Byte, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_fxa_client_fn_method_firefoxaccount_get_manage_account_url(`ptr`: Pointer, `entrypoint`: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_fxa_client_fn_method_firefoxaccount_get_manage_devices_url(`ptr`: Pointer, `entrypoint`: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_fxa_client_fn_method_firefoxaccount_get_pairing_authority_url(`ptr`: Pointer, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_fxa_client_fn_method_firefoxaccount_get_profile(`ptr`: Pointer, `ignoreCache`: Byte, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_fxa_client_fn_method_firefoxaccount_get_session_token(`ptr`: Pointer, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_fxa_client_fn_method_firefoxaccount_get_token_server_endpoint_url(`ptr`: Pointer, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_fxa_client_fn_method_firefoxaccount_handle_push_message(`ptr`: Pointer, `payload`: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_fxa_client_fn_method_firefoxaccount_handle_session_token_change(`ptr`: Pointer, `sessionToken`: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Unit
    /**
     * deviceType is typed with the sync15 package's RustBuffer, a separate JNA structure class, so
     * it must be lowered with that package's converter.
     */
    fun uniffi_fxa_client_fn_method_firefoxaccount_initialize_device(`ptr`: Pointer, `name`: RustBuffer.ByValue, `deviceType`: mozilla.appservices.sync15.RustBuffer.ByValue, `supportedCapabilities`: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Unit
    fun uniffi_fxa_client_fn_method_firefoxaccount_poll_device_commands(`ptr`: Pointer, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_fxa_client_fn_method_firefoxaccount_send_single_tab(`ptr`: Pointer, `targetDeviceId`: RustBuffer.ByValue, `title`: RustBuffer.ByValue, `url`: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Unit
    fun uniffi_fxa_client_fn_method_firefoxaccount_set_device_name(`ptr`: Pointer, `displayName`: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Unit
    fun uniffi_fxa_client_fn_method_firefoxaccount_set_push_subscription(`ptr`: Pointer, `subscription`: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Unit
    fun uniffi_fxa_client_fn_method_firefoxaccount_to_json(`ptr`: Pointer, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
}
