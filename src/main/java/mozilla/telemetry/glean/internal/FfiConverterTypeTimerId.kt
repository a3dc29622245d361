/*
 * Converts a TimerId as its single unsigned long id, so read, write and allocationSize all hand
 * the work to the ULong converter.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

public object FfiConverterTypeTimerId: FfiConverterRustBuffer<TimerId> {
    override fun read(buf: ByteBuffer): TimerId {
        return TimerId(
            id = FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: TimerId) = (
            FfiConverterULong.allocationSize(value.id)
    )

    override fun write(value: TimerId, buf: ByteBuffer) {
        FfiConverterULong.write(value.id, buf)
    }
}
