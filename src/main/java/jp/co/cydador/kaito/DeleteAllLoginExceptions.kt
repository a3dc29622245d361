/*
 * Removes every saved login exception through the DAO in an IO-dispatched coroutine that is not
 * bound to the caller's scope.
 */
package jp.co.cydador.kaito

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun deleteAllLoginExceptions() {
    GlobalScope.launch(Dispatchers.IO) {
        val loginExceptionDao = KAITOKotlinBridge.core.loginExceptionStorage.database.value.loginExceptionDao()
        loginExceptionDao.deleteAllLoginExceptions()
    }
}
