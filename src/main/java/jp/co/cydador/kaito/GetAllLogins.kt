/*
 * Launches a child coroutine that fills the list with saved logins, and the list is complete only
 * when the returned Job ends.
 */
package jp.co.cydador.kaito

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.mozilla.gecko.util.GeckoBundle

private fun CoroutineScope.getAllLogins(array: MutableList<GeckoBundle>) = launch {
    collectLogins(array)
}
