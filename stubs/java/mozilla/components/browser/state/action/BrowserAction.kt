// Stand-in for the browser framework's store actions (browser-state): the ones the app dispatches.
package mozilla.components.browser.state.action

sealed class BrowserAction

sealed class EngineAction : BrowserAction() {
    object PurgeHistoryAction : EngineAction()

    data class LoadUrlAction(val url: String) : EngineAction()
}

sealed class RecentlyClosedAction : BrowserAction() {
    object RemoveAllClosedTabAction : RecentlyClosedAction()
}
