// Stand-in for the browser engine's Engine implementation: the engine itself is not here, so it keeps
// in `cleared` what it was asked to clear, and answers success.
package mozilla.components.browser.engine.gecko

import java.util.Collections
import mozilla.components.concept.engine.Engine

class GeckoEngine : Engine {
    val cleared: MutableList<Engine.BrowsingData> = Collections.synchronizedList(mutableListOf())

    override fun clearData(
        data: Engine.BrowsingData,
        host: String?,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // The host is ignored here and success is reported at once.
        cleared.add(data)
        onSuccess()
    }
}
