/*
 * Encodes a list as a 4-byte count followed by each item through the inner converter, in list
 * order. Read rebuilds the list by calling the inner read that many times.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

/**
 * A list: an Int count followed by the items back to back.
 */
internal class FfiConverterSequence<T>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<List<T>> {
    /**
     * A count of 0 yields an empty list and consumes no more bytes.
     */
    override fun read(buf: ByteBuffer): List<T> = List(buf.getInt()) { inner.read(buf) }

    /**
     * Example: strings "ab" and "c" give 4 + 10 + 7 = 21 bytes, an upper bound because strings are
     * sized at 3 bytes per char.
     */
    override fun allocationSize(value: List<T>) = 4 + value.sumOf { inner.allocationSize(it) }

    override fun write(value: List<T>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { inner.write(it, buf) }
    }
}

internal object FfiConverterSequenceString : FfiConverterRustBuffer<List<String>> by FfiConverterSequence(FfiConverterString)

internal object FfiConverterSequenceTypeRecordedEvent :
    FfiConverterRustBuffer<List<RecordedEvent>> by FfiConverterSequence(FfiConverterTypeRecordedEvent)
