// Stand-in for the browser framework's BrowserStore: the browser's state, in memory; it keeps the
// actions dispatched to it (for the engine, which is not here).
package mozilla.components.browser.state.store

import java.util.Collections
import mozilla.components.browser.state.action.BrowserAction

class BrowserStore {
    val dispatched: MutableList<BrowserAction> = Collections.synchronizedList(mutableListOf())

    fun dispatch(action: BrowserAction) {
        dispatched.add(action)
    }
}
