/*
 * Converts an AttachedClient to and from a ByteBuffer as eight fields placed back to back, each
 * handled by its own field converter, with no tag in front of the record. read, write and
 * allocationSize all walk the fields in the same order (clientId, deviceId, deviceType,
 * isCurrentSession, name, createdTime, lastAccessTime, scope), so changing the order in one of
 * them means changing it in all three.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

import mozilla.appservices.sync15.FfiConverterTypeDeviceType

public object FfiConverterTypeAttachedClient: FfiConverterRustBuffer<AttachedClient> {
    override fun read(buf: ByteBuffer): AttachedClient {
        // Each read consumes bytes from the current buffer position, so these positional arguments
        // must stay in the same order that write uses.
        return AttachedClient(
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterTypeDeviceType.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterOptionalSequenceString.read(buf),
        )
    }

    /**
     * Sums the sizes each field's converter reports, in the same field order as write.
     */
    override fun allocationSize(value: AttachedClient) = (
            FfiConverterOptionalString.allocationSize(value.clientId)
            + FfiConverterOptionalString.allocationSize(value.deviceId)
            + FfiConverterTypeDeviceType.allocationSize(value.deviceType)
            + FfiConverterBoolean.allocationSize(value.isCurrentSession)
            + FfiConverterOptionalString.allocationSize(value.name)
            + FfiConverterOptionalLong.allocationSize(value.createdTime)
            + FfiConverterOptionalLong.allocationSize(value.lastAccessTime)
            + FfiConverterOptionalSequenceString.allocationSize(value.scope)
    )

    override fun write(value: AttachedClient, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.clientId, buf)
        FfiConverterOptionalString.write(value.deviceId, buf)
        FfiConverterTypeDeviceType.write(value.deviceType, buf)
        FfiConverterBoolean.write(value.isCurrentSession, buf)
        FfiConverterOptionalString.write(value.name, buf)
        FfiConverterOptionalLong.write(value.createdTime, buf)
        FfiConverterOptionalLong.write(value.lastAccessTime, buf)
        FfiConverterOptionalSequenceString.write(value.scope, buf)
    }
}
