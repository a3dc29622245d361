// Stand-in for the browser framework's login exceptions (the sites whose logins are never saved; a Room
// database upstream): kept in memory, with the database and DAO members the app calls. As upstream, the
// list is a Flow that never completes.
package mozilla.components.feature.logins.exceptions

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

interface LoginException {
    val id: Long
    val origin: String
}

data class LoginExceptionEntity(val id: Long, val origin: String)

class LoginExceptionAdapter(val entity: LoginExceptionEntity) : LoginException {
    override val id get() = entity.id
    override val origin get() = entity.origin
}

class LoginExceptionDao {
    private val nextId = AtomicLong(1)
    val exceptions = MutableStateFlow(emptyList<LoginExceptionEntity>())

    fun insertLoginException(origin: String) = exceptions.update { it + LoginExceptionEntity(nextId.getAndIncrement(), origin) }

    fun deleteLoginException(entity: LoginExceptionEntity) = exceptions.update { it - entity }

    fun deleteAllLoginExceptions() = exceptions.update { emptyList() }
}

class LoginExceptionDatabase {
    private val dao = LoginExceptionDao()

    fun loginExceptionDao() = dao
}

class LoginExceptionStorage {
    val database: Lazy<LoginExceptionDatabase> = lazy { LoginExceptionDatabase() }

    fun addLoginException(origin: String) = database.value.loginExceptionDao().insertLoginException(origin)

    fun getLoginExceptions(): Flow<List<LoginException>> =
        database.value.loginExceptionDao().exceptions.map { list -> list.map(::LoginExceptionAdapter) }

    fun findExceptionByOrigin(origin: String): LoginExceptionAdapter? =
        database.value.loginExceptionDao().exceptions.value.firstOrNull { it.origin == origin }?.let(::LoginExceptionAdapter)
}
