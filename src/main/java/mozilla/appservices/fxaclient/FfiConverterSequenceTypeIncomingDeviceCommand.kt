/*
 * Moves lists of incoming device commands through a byte buffer as a 4-byte Int count followed by
 * the commands, each handled by FfiConverterTypeIncomingDeviceCommand.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

object FfiConverterSequenceTypeIncomingDeviceCommand: FfiConverterRustBuffer<List<IncomingDeviceCommand>> {
    override fun read(buf: ByteBuffer): List<IncomingDeviceCommand> {
        // A zero count yields an empty list without reading further bytes.
        val len = buf.getInt()
        return List<IncomingDeviceCommand>(len) {
            FfiConverterTypeIncomingDeviceCommand.read(buf)
        }
    }

    override fun allocationSize(value: List<IncomingDeviceCommand>): Int {
        // Four bytes hold the Int count that write puts first.
        val sizeForLength = 4
        val sizeForItems = value.map { FfiConverterTypeIncomingDeviceCommand.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<IncomingDeviceCommand>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeIncomingDeviceCommand.write(it, buf)
        }
    }
}
