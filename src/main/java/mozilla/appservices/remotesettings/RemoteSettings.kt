/*
 * Wraps a native remote settings client held by pointer. The config constructor lowers the config
 * and creates the native object, and each method runs the matching native function on the pointer
 * via callWithPointer, with failures raised as RemoteSettingsException. Record responses are
 * lifted from the returned buffer by FfiConverterTypeRemoteSettingsResponse.
 */
package mozilla.appservices.remotesettings

import com.sun.jna.Pointer

// Client for a remote settings collection, backed by a Rust object
public class RemoteSettings: FFIObject, RemoteSettingsInterface {

    /**
     * Adopts an existing native pointer without creating a new native object.
     */
    constructor(
        pointer: Pointer) : super(pointer)

    constructor(
        remoteSettingsConfig: RemoteSettingsConfig) :
        this(
    
    rustCallWithError(RemoteSettingsException) { _status ->
_UniFFILib.INSTANCE.uniffi_remote_settings_fn_constructor_remotesettings_new(FfiConverterTypeRemoteSettingsConfig.lower(remoteSettingsConfig), 
        _status)
}
    )

    /**
     * Frees the underlying Rust object.
     */
    override fun freeRustArcPtr() {
        rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_remote_settings_fn_free_remotesettings(this.pointer, status)
}
    }

    @Throws(RemoteSettingsException::class)
    override fun downloadAttachmentToPath(
        attachmentId: String, path: String) =
    callWithPointer {
    // Both strings are lowered before the native call, which returns nothing on success.
    rustCallWithError(RemoteSettingsException) { _status ->
    _UniFFILib.INSTANCE.uniffi_remote_settings_fn_method_remotesettings_download_attachment_to_path(
        it,
        FfiConverterString.lower(attachmentId), FfiConverterString.lower(path), _status)
}
    }
    @Throws(RemoteSettingsException::class)
    
    override fun getRecords(): RemoteSettingsResponse =
        callWithPointer {
    rustCallWithError(RemoteSettingsException) { _status ->
    _UniFFILib.INSTANCE.uniffi_remote_settings_fn_method_remotesettings_get_records(
        it,  _status)
}
    }.let {
        // Lifting runs after callWithPointer returns, turning the returned buffer into the records
        // plus their last-modified value.
        FfiConverterTypeRemoteSettingsResponse.lift(it)
    }
    
    @Throws(RemoteSettingsException::class)
    
    override fun getRecordsSince(sinceArg: kotlin.ULong): RemoteSettingsResponse =
        callWithPointer {
    rustCallWithError(RemoteSettingsException) { _status ->
    _UniFFILib.INSTANCE.uniffi_remote_settings_fn_method_remotesettings_get_records_since(
        it,
        FfiConverterULong.lower(sinceArg), _status)
}
    }.let {
        FfiConverterTypeRemoteSettingsResponse.lift(it)
    }
    
}
