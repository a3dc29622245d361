/*
 * Flow collector that turns each emitted list of login exceptions into bundles holding id and url.
 * It logs each entry and appends the bundle to the list given at construction.
 */
package jp.co.cydador.kaito

import kotlinx.coroutines.flow.FlowCollector
import mozilla.components.feature.logins.exceptions.LoginException
import org.mozilla.gecko.util.GeckoBundle

internal class LoginExceptionCollector(private val array: MutableList<GeckoBundle>):
    FlowCollector<List<LoginException>> {
    /**
     * Each emission only appends and never clears, so a second emission adds its entries after the
     * first ones.
     */
    override suspend fun emit(value: List<LoginException>) {
        value.forEach {
            KAITOLogger.d(
                "KAITOKotlinBridge", "loginException { " +
                    "id:${it.id}, " +
                    "url:${it.origin}" +
                    " }"
            )

            GeckoBundle().apply {
                // The exception id is stored as a long, unlike the login ids, which are string
                // guids.
                putLong("id", it.id)
                putString("url", it.origin)
            }.also { b ->
                array.add(b)
            }
        }
    }
}
