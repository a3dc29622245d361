/*
 * Passes a CounterMetric across the boundary as its native Pointer. Lift and lower convert
 * directly, and inside a buffer the pointer's address is written as an 8-byte long.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeCounterMetric : FfiConverter<CounterMetric, Pointer> {
    override fun lower(value: CounterMetric): Pointer = value.callWithPointer { it }

    override fun lift(value: Pointer) = CounterMetric(value)

    /**
     * Read turns the long back into a Pointer and wraps it in a new CounterMetric through lift.
     */
    override fun read(buf: ByteBuffer) = lift(Pointer(buf.getLong()))

    override fun allocationSize(value: CounterMetric) = 8

    override fun write(value: CounterMetric, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
