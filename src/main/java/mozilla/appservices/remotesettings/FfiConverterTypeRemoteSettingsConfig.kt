/*
 * Encodes a RemoteSettingsConfig as an optional serverUrl, an optional bucketName and a required
 * collectionName, in that order. read passes the values positionally to the constructor, so read,
 * allocationSize and write must keep this same order.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

public object FfiConverterTypeRemoteSettingsConfig: FfiConverterRustBuffer<RemoteSettingsConfig> {
    override fun read(buf: ByteBuffer): RemoteSettingsConfig {
        return RemoteSettingsConfig(
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * FfiConverterString reserves 3 bytes per char plus 4, so a collectionName of "abc" adds 13
     * bytes.
     */
    override fun allocationSize(value: RemoteSettingsConfig): Int {
        return FfiConverterOptionalString.allocationSize(value.serverUrl) +
            FfiConverterOptionalString.allocationSize(value.bucketName) +
            FfiConverterString.allocationSize(value.collectionName)
    }

    override fun write(value: RemoteSettingsConfig, buf: ByteBuffer) {
            FfiConverterOptionalString.write(value.serverUrl, buf)
            FfiConverterOptionalString.write(value.bucketName, buf)
            FfiConverterString.write(value.collectionName, buf)
    }
}
