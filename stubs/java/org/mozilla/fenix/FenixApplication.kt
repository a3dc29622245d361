// Stand-in for the browser framework's Application: it holds the browser's components and starts the
// engine's side (here only the engine's application context) and Nimbus (here only its context).
package org.mozilla.fenix

import android.app.Application
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.fenix.components.Components
import org.mozilla.gecko.GeckoAppShell

open class FenixApplication : Application() {
    val components by lazy { Components(this) }

    override fun onCreate() {
        super.onCreate()
        GeckoAppShell.setApplicationContext(this)
        NullVariables.instance.context = this
    }
}
