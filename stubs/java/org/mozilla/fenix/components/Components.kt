// Stand-in for the browser framework's components (the browser app's Components, Core and UseCases):
// the engine, the storages and the store that the app reaches through KAITOKotlinBridge.
package org.mozilla.fenix.components

import android.content.Context
import mozilla.components.browser.engine.gecko.GeckoEngine
import mozilla.components.browser.icons.BrowserIcons
import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.browser.storage.sync.PlacesHistoryStorage
import mozilla.components.feature.logins.exceptions.LoginExceptionStorage
import mozilla.components.feature.sitepermissions.OnDiskSitePermissionsStorage
import mozilla.components.service.sync.logins.SyncableLoginsStorage

class Components(context: Context) {
    val core by lazy { Core(context) }
    val useCases by lazy { UseCases(core.store) }
}

class Core(context: Context) {
    val engine = GeckoEngine()
    val store = BrowserStore()
    val icons = BrowserIcons()
    val historyStorage = PlacesHistoryStorage()
    val passwordsStorage = SyncableLoginsStorage()
    val loginExceptionStorage = LoginExceptionStorage()
    val permissionStorage = OnDiskSitePermissionsStorage(context)
}

class UseCases(store: BrowserStore) {
    val sessionUseCases = SessionUseCases(store)

    class SessionUseCases(store: BrowserStore) {
        val loadUrl = LoadUrlUseCase(store)
    }

    class LoadUrlUseCase(private val store: BrowserStore) {
        operator fun invoke(url: String) = store.dispatch(EngineAction.LoadUrlAction(url))
    }
}
