/*
 * Converts a ClientRemoteTabs value to and from a ByteBuffer as an untagged run of fields: client
 * id, client name, device type, last-modified Long, then the list of remote tab records. Read,
 * write and allocationSize walk the fields in that same order, so changing one means changing all
 * three.
 */
package mozilla.appservices.remotetabs

import java.nio.ByteBuffer

import mozilla.appservices.sync15.FfiConverterTypeDeviceType

public object FfiConverterTypeClientRemoteTabs: FfiConverterRustBuffer<ClientRemoteTabs> {
    override fun read(buf: ByteBuffer): ClientRemoteTabs {
        // Arguments are evaluated left to right and each read advances buf, so this order must
        // match both the constructor's parameters and the order write uses.
        return ClientRemoteTabs(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeDeviceType.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterSequenceTypeRemoteTabRecord.read(buf),
        )
    }

    override fun allocationSize(value: ClientRemoteTabs): Int {
        return (
            FfiConverterString.allocationSize(value.clientId) +
            FfiConverterString.allocationSize(value.clientName) +
            FfiConverterTypeDeviceType.allocationSize(value.deviceType) +
            FfiConverterLong.allocationSize(value.lastModified) +
            FfiConverterSequenceTypeRemoteTabRecord.allocationSize(value.remoteTabs)
        )
    }

    override fun write(value: ClientRemoteTabs, buf: ByteBuffer) {
            FfiConverterString.write(value.clientId, buf)
            FfiConverterString.write(value.clientName, buf)
            FfiConverterTypeDeviceType.write(value.deviceType, buf)
            FfiConverterLong.write(value.lastModified, buf)
            FfiConverterSequenceTypeRemoteTabRecord.write(value.remoteTabs, buf)
    }
}
