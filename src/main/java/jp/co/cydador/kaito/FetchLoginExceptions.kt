/*
 * Collects login exceptions into the list but stops after 500 ms and returns null on timeout.
 */
package jp.co.cydador.kaito

import kotlinx.coroutines.withTimeoutOrNull
import org.mozilla.gecko.util.GeckoBundle

internal suspend fun fetchLoginExceptions(array: MutableList<GeckoBundle>) =
    withTimeoutOrNull(500) {
        collectLoginExceptions(array)
    }
