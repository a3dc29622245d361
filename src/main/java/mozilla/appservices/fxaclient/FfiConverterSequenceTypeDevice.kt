/*
 * Encodes a device list as a 4-byte count, then each device in list order, using
 * FfiConverterTypeDevice for every element.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

object FfiConverterSequenceTypeDevice: FfiConverterRustBuffer<List<Device>> {
    override fun read(buf: ByteBuffer): List<Device> {
        val len = buf.getInt()
        return List<Device>(len) {
            FfiConverterTypeDevice.read(buf)
        }
    }

    override fun allocationSize(value: List<Device>): Int {
        val sizeForLength = 4
        val sizeForItems = value.map { FfiConverterTypeDevice.allocationSize(it) }.sum()
        // Two devices sized 10 and 20 bytes give 4 + 30 = 34.
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Device>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeDevice.write(it, buf)
        }
    }
}
