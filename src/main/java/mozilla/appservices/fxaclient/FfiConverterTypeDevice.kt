/*
 * Converts a Device to and from a ByteBuffer as eight fields written back to back. These are the
 * id and displayName strings, the device type from the sync15 converters, a capability list, an
 * optional push subscription, two Booleans for pushEndpointExpired and isCurrentDevice, and an
 * optional lastAccessTime. read, write and allocationSize walk the fields in the same order, and
 * each nested converter advances the buffer itself.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

import mozilla.appservices.sync15.FfiConverterTypeDeviceType

public object FfiConverterTypeDevice: FfiConverterRustBuffer<Device> {
    override fun read(buf: ByteBuffer): Device {
        return Device(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeDeviceType.read(buf),
            FfiConverterSequenceTypeDeviceCapability.read(buf),
            FfiConverterOptionalTypeDevicePushSubscription.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalLong.read(buf),
        )
    }

    override fun allocationSize(value: Device) = (
            FfiConverterString.allocationSize(value.id)
            + FfiConverterString.allocationSize(value.displayName)
            + FfiConverterTypeDeviceType.allocationSize(value.deviceType)
            + FfiConverterSequenceTypeDeviceCapability.allocationSize(value.capabilities)
            + FfiConverterOptionalTypeDevicePushSubscription.allocationSize(value.pushSubscription)
            + FfiConverterBoolean.allocationSize(value.pushEndpointExpired)
            + FfiConverterBoolean.allocationSize(value.isCurrentDevice)
            + FfiConverterOptionalLong.allocationSize(value.lastAccessTime)
    )

    /**
     * The two Booleans are told apart only by their position, so swapping pushEndpointExpired and
     * isCurrentDevice here without also changing read would silently exchange their values.
     */
    override fun write(value: Device, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
        FfiConverterString.write(value.displayName, buf)
        FfiConverterTypeDeviceType.write(value.deviceType, buf)
        FfiConverterSequenceTypeDeviceCapability.write(value.capabilities, buf)
        FfiConverterOptionalTypeDevicePushSubscription.write(value.pushSubscription, buf)
        FfiConverterBoolean.write(value.pushEndpointExpired, buf)
        FfiConverterBoolean.write(value.isCurrentDevice, buf)
        FfiConverterOptionalLong.write(value.lastAccessTime, buf)
    }
}
