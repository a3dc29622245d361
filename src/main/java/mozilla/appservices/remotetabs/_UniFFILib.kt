/*
 * Declares, as a JNA interface, the native functions of the tabs library. These cover
 * constructors, methods and free functions for TabsStore and TabsBridgedEngine, RustBuffer
 * management, a contract version query, and one checksum query per method and constructor. Method
 * functions take the object pointer first and a RustCallStatus last, which the native side fills
 * with the outcome.
 */
package mozilla.appservices.remotetabs

import com.sun.jna.Library
import com.sun.jna.Pointer

interface _UniFFILib : Library {
    companion object {
        /**
         * The library is loaded on first access and the version and checksum checks run once
         * inside the lazy initialiser. If they throw, the exception surfaces from that first
         * access and lazy stays uninitialised, so a later access retries the load.
         */
        internal val INSTANCE: _UniFFILib by lazy {
            loadIndirect<_UniFFILib>(componentName = "tabs")
            .also { lib: _UniFFILib ->
                uniffiCheckContractApiVersion(lib)
                uniffiCheckApiChecksums(lib)
            }
        }
    }

    /**
     * The returned pointer is what TabsStore keeps and later passes to
     * uniffi_tabs_fn_free_tabsstore in freeRustArcPtr.
     */
    fun uniffi_tabs_fn_constructor_tabsstore_new(`path`: RustBuffer.ByValue,
    uniffi_out_err: RustCallStatus
    ): Pointer
    /**
     * The list comes back serialized in a RustBuffer passed by value, which TabsStore decodes with
     * FfiConverterSequenceTypeClientRemoteTabs.
     */
    fun uniffi_tabs_fn_method_tabsstore_get_all(
        `ptr`: Pointer,
    uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue
    fun uniffi_tabs_fn_method_tabsstore_register_with_sync_manager(
        `ptr`: Pointer,
    uniffi_out_err: RustCallStatus
    ): Unit
    fun uniffi_tabs_fn_method_tabsstore_set_local_tabs(
        `ptr`: Pointer,
        `remoteTabs`: RustBuffer.ByValue,
    uniffi_out_err: RustCallStatus
    ): Unit
    /**
     * Returns a pointer to a separate native object, which has its own free function,
     * uniffi_tabs_fn_free_tabsbridgedengine.
     */
    fun uniffi_tabs_fn_method_tabsstore_bridged_engine(
        `ptr`: Pointer,
    uniffi_out_err: RustCallStatus
    ): Pointer
    /**
     * These four rustbuffer functions manage RustBuffer memory on the native side; because buffers
     * travel by value, reserve returns the buffer to use afterwards rather than changing its
     * argument.
     */
    fun ffi_tabs_rustbuffer_alloc(`size`: Int,
    uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue
    fun ffi_tabs_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,
    uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue
    fun ffi_tabs_rustbuffer_free(`buf`: RustBuffer.ByValue,
    uniffi_out_err: RustCallStatus
    ): Unit
    fun ffi_tabs_rustbuffer_reserve(`buf`: RustBuffer.ByValue,`additional`: Int,
    uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue
    /**
     * Sync timestamps cross the boundary as a 64-bit Long in both directions.
     */
    fun uniffi_tabs_fn_method_tabsbridgedengine_last_sync(
        `ptr`: Pointer,
    uniffi_out_err: RustCallStatus
    ): Long
    fun uniffi_tabs_fn_method_tabsbridgedengine_set_last_sync(
        `ptr`: Pointer,
        `lastSync`: Long,
    uniffi_out_err: RustCallStatus
    ): Unit
    fun uniffi_tabs_fn_method_tabsbridgedengine_sync_id(
        `ptr`: Pointer,
    uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue
    fun uniffi_tabs_fn_method_tabsbridgedengine_reset_sync_id(
        `ptr`: Pointer,
    uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue
    /**
     * The new sync id goes in serialized in a RustBuffer, and the result comes back serialized the
     * same way.
     */
    fun uniffi_tabs_fn_method_tabsbridgedengine_ensure_current_sync_id(
        `ptr`: Pointer,
        `newSyncId`: RustBuffer.ByValue,
    uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue
    fun uniffi_tabs_fn_method_tabsbridgedengine_prepare_for_sync(
        `ptr`: Pointer,
        `data`: RustBuffer.ByValue,
    uniffi_out_err: RustCallStatus
    ): Unit
    fun uniffi_tabs_fn_method_tabsbridgedengine_sync_started(
        `ptr`: Pointer,
    uniffi_out_err: RustCallStatus
    ): Unit
    fun uniffi_tabs_fn_method_tabsbridgedengine_store_incoming(
        `ptr`: Pointer,
        `incoming`: RustBuffer.ByValue,
    uniffi_out_err: RustCallStatus
    ): Unit
    fun uniffi_tabs_fn_method_tabsbridgedengine_apply(
        `ptr`: Pointer,
    uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue
    /**
     * Takes a timestamp as a Long plus the uploaded ids serialized in one RustBuffer.
     */
    fun uniffi_tabs_fn_method_tabsbridgedengine_set_uploaded(
        `ptr`: Pointer,
        `newTimestamp`: Long,
        `uploadedIds`: RustBuffer.ByValue,
    uniffi_out_err: RustCallStatus
    ): Unit
    fun uniffi_tabs_fn_method_tabsbridgedengine_sync_finished(
        `ptr`: Pointer,
    uniffi_out_err: RustCallStatus
    ): Unit
    fun uniffi_tabs_fn_method_tabsbridgedengine_reset(
        `ptr`: Pointer,
    uniffi_out_err: RustCallStatus
    ): Unit
    fun uniffi_tabs_fn_method_tabsbridgedengine_wipe(
        `ptr`: Pointer,
    uniffi_out_err: RustCallStatus
    ): Unit
    fun uniffi_tabs_fn_free_tabsbridgedengine(
        `ptr`: Pointer,
    uniffi_out_err: RustCallStatus
    ): Unit
    fun uniffi_tabs_fn_free_tabsstore(
        `ptr`: Pointer,
    uniffi_out_err: RustCallStatus
    ): Unit
    /**
     * Takes no status argument; uniffiCheckContractApiVersion calls it before any other function.
     */
    fun ffi_tabs_uniffi_contract_version(
    ): Int
    /**
     * Each checksum function takes no status argument and returns a Short that
     * uniffiCheckApiChecksums compares against a fixed constant.
     */
    fun uniffi_tabs_checksum_method_tabsstore_get_all(
    ): Short
    fun uniffi_tabs_checksum_method_tabsstore_set_local_tabs(
    ): Short
    fun uniffi_tabs_checksum_method_tabsstore_register_with_sync_manager(
    ): Short
    fun uniffi_tabs_checksum_method_tabsstore_bridged_engine(
    ): Short
    fun uniffi_tabs_checksum_method_tabsbridgedengine_last_sync(
    ): Short
    fun uniffi_tabs_checksum_method_tabsbridgedengine_set_last_sync(
    ): Short
    fun uniffi_tabs_checksum_method_tabsbridgedengine_sync_id(
    ): Short
    fun uniffi_tabs_checksum_method_tabsbridgedengine_reset_sync_id(
    ): Short
    fun uniffi_tabs_checksum_method_tabsbridgedengine_ensure_current_sync_id(
    ): Short
    fun uniffi_tabs_checksum_method_tabsbridgedengine_prepare_for_sync(
    ): Short
    fun uniffi_tabs_checksum_method_tabsbridgedengine_sync_started(
    ): Short
    fun uniffi_tabs_checksum_method_tabsbridgedengine_store_incoming(
    ): Short
    fun uniffi_tabs_checksum_method_tabsbridgedengine_apply(
    ): Short
    fun uniffi_tabs_checksum_method_tabsbridgedengine_set_uploaded(
    ): Short
    fun uniffi_tabs_checksum_method_tabsbridgedengine_sync_finished(
    ): Short
    fun uniffi_tabs_checksum_method_tabsbridgedengine_reset(
    ): Short
    fun uniffi_tabs_checksum_method_tabsbridgedengine_wipe(
    ): Short
    fun uniffi_tabs_checksum_constructor_tabsstore_new(
    ): Short
    
}
