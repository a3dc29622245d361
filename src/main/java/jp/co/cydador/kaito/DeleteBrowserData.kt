/*
 * Clears history storage, purges engine history, empties the icon cache and drops recently closed
 * tabs, in that order, inside one coroutine on the receiver scope.
 */
package jp.co.cydador.kaito

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.action.RecentlyClosedAction

fun CoroutineScope.deleteBrowserData() {
    launch {
        KAITOKotlinBridge.core.historyStorage.deleteEverything()

        KAITOKotlinBridge.core.store.dispatch(EngineAction.PurgeHistoryAction)

        KAITOKotlinBridge.core.icons.clear()

        KAITOKotlinBridge.core.store.dispatch(RecentlyClosedAction.RemoveAllClosedTabAction)
    }
}
