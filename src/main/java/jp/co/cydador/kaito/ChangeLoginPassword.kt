/*
 * Replaces the username and password of one stored login in a coroutine launched on the receiver
 * scope, keeping its origin, HTTP realm and form action origin.
 */
package jp.co.cydador.kaito

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mozilla.components.concept.storage.LoginEntry

fun CoroutineScope.changeLoginPassword(id : String, username : String, password : String) {
    launch {
        val core = KAITOKotlinBridge.core
        val login = core.passwordsStorage.get(id)
        val guid = login?.guid
        // If no login has this id, the non-null assertion throws inside the coroutine.
        val newLogin: LoginEntry = LoginEntry(
            origin = login!!.origin,
            httpRealm = login.httpRealm,
            formActionOrigin = login.formActionOrigin,
            password = password,
            username = username
        )

        val passwordsStorage = core.passwordsStorage
        passwordsStorage.update(guid!!, newLogin)
    }
}
