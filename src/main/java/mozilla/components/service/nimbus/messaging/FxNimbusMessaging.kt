/*
 * Shared holder of the messaging feature, built lazily from an SDK supplier that may return null.
 */
package mozilla.components.service.nimbus.messaging

import org.mozilla.experiments.nimbus.FeaturesInterface
import org.mozilla.experiments.nimbus.internal.FeatureHolder

/** Holds the messaging feature; the app installs its defaults with withInitializer. */
object FxNimbusMessaging {
    /**
     * This stays a supplier that returns null until initialize replaces it.
     */
    var getSdk: () -> FeaturesInterface? = { null }

    val features = Features()

    fun initialize(getSdk: () -> FeaturesInterface?) {
        // The supplier is stored first because the next line may create the holder, which then
        // captures the new supplier.
        FxNimbusMessaging.getSdk = getSdk
        features.messaging.withSdk(getSdk)
    }

    fun invalidateCachedValues() {
        features.messaging.withCachedValue()
    }

    class Features {
        /**
         * The holder is created on first access and captures getSdk as it is at that moment.
         */
        val messaging: FeatureHolder<Messaging> by lazy {
            FeatureHolder("messaging", getSdk) { Messaging(it) }
        }
    }
}
