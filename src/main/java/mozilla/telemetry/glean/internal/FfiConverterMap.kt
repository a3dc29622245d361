/*
 * Encodes maps in a buffer by pairing a key converter with a value converter, and the order of
 * entries is kept.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

/**
 * A map: an Int count followed by each key and its value; the order of the entries is kept.
 */
internal class FfiConverterMap<K, V>(
    private val keys: FfiConverter<K, *>,
    private val values: FfiConverter<V, *>,
) : FfiConverterRustBuffer<Map<K, V>> {
    override fun read(buf: ByteBuffer): Map<K, V> {
        val map = LinkedHashMap<K, V>()
        // The count comes first, then each key before its value, in the same order that write
        // uses.
        repeat(buf.getInt()) {
            val k = keys.read(buf)
            // A repeated key keeps its last value but stays at the position where it first
            // appeared.
            map[k] = values.read(buf)
        }
        return map
    }

    /**
     * For example, a map of Int to Int with 2 entries gets 4 + 2 × (4 + 4) = 20 bytes.
     */
    override fun allocationSize(value: Map<K, V>) =
        4 + value.entries.sumOf { (k, v) -> keys.allocationSize(k) + values.allocationSize(v) }

    override fun write(value: Map<K, V>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            keys.write(k, buf)
            values.write(v, buf)
        }
    }
}

/**
 * Every interface member is forwarded to one FfiConverterMap built from two string converters.
 */
internal object FfiConverterMapStringString :
    FfiConverterRustBuffer<Map<String, String>> by FfiConverterMap(FfiConverterString, FfiConverterString)
