/*
 * Converts a RemoteSettingsResponse to and from a byte buffer as its record sequence followed by
 * an 8-byte unsigned last-modified value. Each part is sized, read and written by its own
 * converter.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

public object FfiConverterTypeRemoteSettingsResponse: FfiConverterRustBuffer<RemoteSettingsResponse> {
    override fun read(buf: ByteBuffer): RemoteSettingsResponse {
        return RemoteSettingsResponse(
            FfiConverterSequenceTypeRemoteSettingsRecord.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: RemoteSettingsResponse): Int {
        return FfiConverterSequenceTypeRemoteSettingsRecord.allocationSize(value.records) +
                FfiConverterULong.allocationSize(value.lastModified_s)
    }

    override fun write(value: RemoteSettingsResponse, buf: ByteBuffer) {
        // Write order must match read order: records first, then the timestamp.
        FfiConverterSequenceTypeRemoteSettingsRecord.write(value.records, buf)
        FfiConverterULong.write(value.lastModified_s, buf)
    }
}
