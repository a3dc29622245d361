/*
 * Appends every login exception the storage flow emits to the caller's list, converting them
 * through LoginExceptionCollector.
 */
package jp.co.cydador.kaito

import org.mozilla.gecko.util.GeckoBundle

internal suspend fun collectLoginExceptions(array: MutableList<GeckoBundle>) {
    KAITOKotlinBridge.core.loginExceptionStorage
        .getLoginExceptions()
        .collect(LoginExceptionCollector(array))
}
