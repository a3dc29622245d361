// Stand-in for the browser framework's BrowserStore: the browser's state, in memory; it keeps the
// actions dispatched to it (for the engine, which is not here) and the recently closed tabs.
package mozilla.components.browser.state.store

import java.util.Collections
import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.RecentlyClosedAction

class BrowserStore {
    val dispatched: MutableList<BrowserAction> = Collections.synchronizedList(mutableListOf())
    val closedTabs: MutableList<String> = Collections.synchronizedList(mutableListOf())

    fun dispatch(action: BrowserAction) {
        dispatched.add(action)
        if (action == RecentlyClosedAction.RemoveAllClosedTabAction) closedTabs.clear()
    }
}
