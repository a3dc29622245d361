/*
 * Converts a DevicePushSubscription to and from a ByteBuffer as three strings: endpoint, publicKey
 * and authKey, in that order. The allocation size is the sum of the three string sizes, and read
 * must consume the strings in the same order that write puts them.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

public object FfiConverterTypeDevicePushSubscription: FfiConverterRustBuffer<DevicePushSubscription> {
    override fun read(buf: ByteBuffer): DevicePushSubscription {
        return DevicePushSubscription(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: DevicePushSubscription) = (
            FfiConverterString.allocationSize(value.endpoint)
            + FfiConverterString.allocationSize(value.publicKey)
            + FfiConverterString.allocationSize(value.authKey)
    )

    override fun write(value: DevicePushSubscription, buf: ByteBuffer) {
        FfiConverterString.write(value.endpoint, buf)
        FfiConverterString.write(value.publicKey, buf)
        FfiConverterString.write(value.authKey, buf)
    }
}
