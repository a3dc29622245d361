// Stand-in for the browser framework's password storage (whose store is a native library): the saved
// logins kept in memory, with add, get, list, update and delete.
package mozilla.components.service.sync.logins

import java.util.UUID
import mozilla.components.concept.storage.Login
import mozilla.components.concept.storage.LoginEntry

class SyncableLoginsStorage {
    private val logins = LinkedHashMap<String, Login>()

    suspend fun add(entry: LoginEntry): Login = synchronized(logins) {
        entry.toLogin(UUID.randomUUID().toString()).also { logins[it.guid] = it }
    }

    suspend fun get(guid: String): Login? = synchronized(logins) { logins[guid] }

    suspend fun list(): List<Login> = synchronized(logins) { logins.values.toList() }

    suspend fun update(guid: String, entry: LoginEntry): Login = synchronized(logins) {
        require(guid in logins) { "No such login: $guid" }
        entry.toLogin(guid).also { logins[guid] = it }
    }

    suspend fun delete(guid: String): Boolean = synchronized(logins) { logins.remove(guid) != null }

    private fun LoginEntry.toLogin(guid: String) =
        Login(guid, username, password, origin, formActionOrigin, httpRealm)
}
