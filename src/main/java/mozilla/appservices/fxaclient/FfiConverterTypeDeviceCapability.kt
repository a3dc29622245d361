/*
 * Encodes a DeviceCapability as a 4-byte Int equal to its ordinal plus one, so the first constant
 * is written as 1. read subtracts one and rejects 0 or any out-of-range value.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

public object FfiConverterTypeDeviceCapability : FfiConverterRustBuffer<DeviceCapability> {
    override fun read(buf: ByteBuffer) = try {
        DeviceCapability.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: DeviceCapability) = 4

    override fun write(value: DeviceCapability, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
