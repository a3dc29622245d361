/*
 * Public operations of a tabs store, which TabsStore implements over the native library.
 */
package mozilla.appservices.remotetabs

public interface TabsStoreInterface {
    
    fun getAll(): List<ClientRemoteTabs>
    
    fun registerWithSyncManager()
    
    fun setLocalTabs(remoteTabs: List<RemoteTabRecord>)
    
    fun bridgedEngine(): TabsBridgedEngine
    
}
