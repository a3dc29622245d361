// Stand-in for the Nimbus SDK's feature plumbing (org.mozilla.experiments.nimbus.internal): the holder
// that builds a feature from its variables, the interfaces of the generated features and manifests,
// and the map helpers that the generated code calls.
package org.mozilla.experiments.nimbus.internal

import org.json.JSONObject
import org.mozilla.experiments.nimbus.FeaturesInterface
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.Variables

interface FMLObjectInterface {
    fun toJSONObject(): JSONObject
}

interface FMLFeatureInterface : FMLObjectInterface

/** A generated set of features: told which SDK to read, and to forget what it read. */
interface FeatureManifestInterface<T> {
    val coenrollingFeatureIds: List<String>

    fun initialize(getSdk: () -> FeaturesInterface?)

    fun invalidateCachedValues()
}

/**
 * Builds one feature from the variables that the SDK holds for it, or from NullVariables (the
 * feature's defaults) while there is no SDK, and keeps it until told to build it again.
 */
class FeatureHolder<T>(
    private val featureId: String,
    private var getSdk: () -> FeaturesInterface?,
    private var create: (Variables) -> T,
) {
    private var cachedValue: T? = null

    @Synchronized
    fun value(): T =
        cachedValue ?: create(getSdk()?.getVariables(featureId) ?: NullVariables.instance).also { cachedValue = it }

    @Synchronized
    fun withSdk(getSdk: () -> FeaturesInterface?) {
        this.getSdk = getSdk
        cachedValue = null
    }

    // drops the cached feature: the next value() reads the variables again
    @Synchronized
    fun withCachedValue() {
        cachedValue = null
    }

    @Synchronized
    fun withInitializer(create: (Variables) -> T) {
        this.create = create
        cachedValue = null
    }
}

fun <K, V, K1> Map<K, V>.mapKeysNotNull(transform: (K) -> K1?): Map<K1, V> =
    entries.mapNotNull { (k, v) -> transform(k)?.let { it to v } }.toMap()

fun <K, V, V1> Map<K, V>.mapValuesNotNull(transform: (V) -> V1?): Map<K, V1> =
    entries.mapNotNull { (k, v) -> transform(v)?.let { k to it } }.toMap()

/** This map over the defaults: a key in both is merged by valueMerger(this, default) if one is given. */
fun <K, V> Map<K, V>.mergeWith(defaults: Map<K, V>, valueMerger: ((V, V) -> V)? = null): Map<K, V> {
    val result = defaults.toMutableMap()
    forEach { (k, v) ->
        val default = defaults[k]
        result[k] = if (default != null && valueMerger != null) valueMerger(v, default) else v
    }
    return result
}
