// Stand-in for the browser framework's browser activity (the engine's view is not here): once open it
// is the app's current activity, as the app's dialogs and viewers expect.
package org.mozilla.fenix

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import jp.co.cydador.kaito.KAITOSystem

class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KAITOSystem.context = this
    }
}
