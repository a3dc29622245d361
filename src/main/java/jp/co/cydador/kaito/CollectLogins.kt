/*
 * Lists saved logins and appends one bundle per login to the caller's list, holding its guid as
 * id, its origin as hostname, and its username.
 */
package jp.co.cydador.kaito

import org.mozilla.gecko.util.GeckoBundle

internal suspend fun collectLogins(array: MutableList<GeckoBundle>) {
    // The list that map returns is discarded, so the bundles reach the caller only through
    // array.add.
    KAITOKotlinBridge.core.passwordsStorage.list().map { login ->
        GeckoBundle().apply {
            putString("id", login.guid)
            putString("hostname", login.origin)
            putString("username", login.username)
        }.also { it ->
            array.add(it)
        }
    }
}
