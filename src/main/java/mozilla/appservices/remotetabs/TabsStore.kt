/*
 * Kotlin handle to a native tabs store. The path constructor asks the native library to create the
 * store and keeps the returned pointer. Each method passes that pointer to the matching native
 * function inside rustCall, converting lists and results with FfiConverter types. freeRustArcPtr
 * releases the native object.
 */
package mozilla.appservices.remotetabs

import com.sun.jna.Pointer

class TabsStore: FFIObject, TabsStoreInterface {

    /**
     * The path is lowered to a RustBuffer; if the native constructor reports failure, rustCall
     * throws before the pointer constructor runs.
     */
    constructor(`path`: String) :
        this(
        rustCall { status ->
            _UniFFILib.INSTANCE.uniffi_tabs_fn_constructor_tabsstore_new(
        FfiConverterString.lower(`path`),status)
 })
        

    constructor(pointer: Pointer) : super(pointer)

    override fun freeRustArcPtr() {
        rustCall { status ->
            _UniFFILib.INSTANCE.uniffi_tabs_fn_free_tabsstore(this.pointer, status)
        }
    }

    
    override fun getAll(): List<ClientRemoteTabs> {
            return FfiConverterSequenceTypeClientRemoteTabs.lift(
    callWithPointer {
    rustCall { status -> _UniFFILib.INSTANCE.uniffi_tabs_fn_method_tabsstore_get_all(it, status)}})
    }
    

    override fun registerWithSyncManager() =
        callWithPointer {
    rustCall { status -> _UniFFILib.INSTANCE.uniffi_tabs_fn_method_tabsstore_register_with_sync_manager(it, status)}}
    

    override fun setLocalTabs(`remoteTabs`: List<RemoteTabRecord>) =
        callWithPointer {
    rustCall { status -> _UniFFILib.INSTANCE.uniffi_tabs_fn_method_tabsstore_set_local_tabs(it, FfiConverterSequenceTypeRemoteTabRecord.lower(`remoteTabs`),status)}}
    

    /**
     * The returned native pointer is lifted into a TabsBridgedEngine by its converter.
     */
    override fun bridgedEngine(): TabsBridgedEngine =
        FfiConverterTypeTabsBridgedEngine.lift(
        callWithPointer {
    rustCall { status -> _UniFFILib.INSTANCE.uniffi_tabs_fn_method_tabsstore_bridged_engine(it, status)}})
    
}
