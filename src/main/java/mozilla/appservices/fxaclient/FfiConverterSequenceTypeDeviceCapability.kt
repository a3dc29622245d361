/*
 * Serializes a list of device capabilities: write emits the count as an Int and then each
 * capability, read consumes the same layout, and allocationSize predicts its size.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

object FfiConverterSequenceTypeDeviceCapability: FfiConverterRustBuffer<List<DeviceCapability>> {
    override fun read(buf: ByteBuffer): List<DeviceCapability> {
        val len = buf.getInt()
        return List<DeviceCapability>(len) {
            FfiConverterTypeDeviceCapability.read(buf)
        }
    }

    override fun allocationSize(value: List<DeviceCapability>): Int {
        val sizeForLength = 4
        val sizeForItems = value.map { FfiConverterTypeDeviceCapability.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<DeviceCapability>, buf: ByteBuffer) {
        // The count goes first because read sizes the list from it.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeDeviceCapability.write(it, buf)
        }
    }
}
