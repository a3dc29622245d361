/*
 * Encodes a value that may be null as a one-byte flag, followed by the inner converter's bytes
 * only when the flag is 1. The objects at the end bind this to Int, string lists and string maps
 * by delegation.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

/**
 * An optional value: a 0 byte for null, or a 1 byte followed by the value.
 */
internal class FfiConverterOptional<T>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<T?> {
    /**
     * Only a 0 byte reads as null. Any other flag hands the buffer to the inner read, which must
     * find the value's bytes right after the flag.
     */
    override fun read(buf: ByteBuffer): T? = if (buf.get().toInt() == 0) null else inner.read(buf)

    /**
     * Null costs 1 byte. A present value costs 1 plus its inner size.
     */
    override fun allocationSize(value: T?) = if (value == null) 1 else 1 + inner.allocationSize(value)

    override fun write(value: T?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            inner.write(value, buf)
        }
    }
}

internal object FfiConverterOptionalInt : FfiConverterRustBuffer<Int?> by FfiConverterOptional(FfiConverterInt)

internal object FfiConverterOptionalSequenceTypeCowString :
    FfiConverterRustBuffer<List<String>?> by FfiConverterOptional(FfiConverterSequenceString)

internal object FfiConverterOptionalMapStringString :
    FfiConverterRustBuffer<Map<String, String>?> by FfiConverterOptional(FfiConverterMapStringString)
