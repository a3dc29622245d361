/*
 * Device kinds of a sync client, encoded in a buffer as a 4-byte integer equal to the ordinal plus
 * one.
 */
package mozilla.appservices.sync15

import java.nio.ByteBuffer

/**
 * Read and write go by ordinal, so inserting or reordering entries changes the numbers on the
 * wire.
 */
enum class DeviceType {
    DESKTOP,
    MOBILE,
    TABLET,
    VR,
    TV,
    UNKNOWN,
}

// An enum goes as its ordinal + 1.
object FfiConverterTypeDeviceType : FfiConverterRustBuffer<DeviceType> {
    override fun read(buf: ByteBuffer) = try {
        // Example: 2 reads as MOBILE, while 0 or 7 falls outside the array and fails.
        DeviceType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: DeviceType) = 4

    override fun write(value: DeviceType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
