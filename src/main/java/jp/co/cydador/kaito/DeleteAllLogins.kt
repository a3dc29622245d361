/*
 * Deletes each stored login by its guid, one at a time, in a coroutine launched on the receiver
 * scope; an empty list deletes nothing.
 */
package jp.co.cydador.kaito

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.deleteAllLogins() {
    launch {
        val logins = KAITOKotlinBridge.core.passwordsStorage.list()
        for (login in logins) {
            val guid = login.guid
            val passwordsStorage = KAITOKotlinBridge.core.passwordsStorage
            passwordsStorage.delete(guid)
        }
    }
}
