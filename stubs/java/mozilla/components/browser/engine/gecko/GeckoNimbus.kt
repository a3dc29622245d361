// Stand-in for the browser engine's Nimbus features (mozilla.components.browser.engine.gecko): its
// pdf.js viewer feature, held and initialized like the app's own features.
package mozilla.components.browser.engine.gecko

import org.json.JSONObject
import org.mozilla.experiments.nimbus.FeaturesInterface
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface
import org.mozilla.experiments.nimbus.internal.FeatureHolder

object GeckoNimbus {
    private var getSdk: () -> FeaturesInterface? = { null }

    val features = Features()

    fun initialize(getSdk: () -> FeaturesInterface?) {
        GeckoNimbus.getSdk = getSdk
        features.pdfjs.withSdk(getSdk)
    }

    fun invalidateCachedValues() {
        features.pdfjs.withCachedValue()
    }

    class Features {
        val pdfjs: FeatureHolder<Pdfjs> by lazy {
            FeatureHolder("pdfjs", getSdk) { Pdfjs(it, false, false) }
        }
    }
}

/**
 * Whether the pdf.js viewer shows its download and open-in-app buttons: as the variables set it, else
 * the defaults given.
 */
class Pdfjs(
    private val _variables: Variables,
    private val downloadButtonDefault: Boolean,
    private val openInAppDefault: Boolean,
) : FMLFeatureInterface {
    val downloadButton: Boolean by lazy { _variables.getBool("download-button") ?: downloadButtonDefault }
    val openInApp: Boolean by lazy { _variables.getBool("open-in-app") ?: openInAppDefault }

    override fun toJSONObject() = JSONObject(mapOf("download-button" to downloadButton, "open-in-app" to openInApp))
}
