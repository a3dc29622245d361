/*
 * Converts a RemoteTabRecord to and from a ByteBuffer as an untagged sequence of title,
 * URL-history string list, optional icon and lastUsed Long, with read, write and allocationSize
 * taking the fields in the same order.
 */
package mozilla.appservices.remotetabs

import java.nio.ByteBuffer

public object FfiConverterTypeRemoteTabRecord: FfiConverterRustBuffer<RemoteTabRecord> {
    override fun read(buf: ByteBuffer): RemoteTabRecord {
        return RemoteTabRecord(
            FfiConverterString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterLong.read(buf),
        )
    }

    /**
     * Because FfiConverterString counts 3 bytes per char plus 4, the result is an upper bound on
     * what write uses.
     */
    override fun allocationSize(value: RemoteTabRecord): Int {
        return (
            FfiConverterString.allocationSize(value.title) +
            FfiConverterSequenceString.allocationSize(value.urlHistory) +
            FfiConverterOptionalString.allocationSize(value.icon) +
            FfiConverterLong.allocationSize(value.lastUsed)
        )
    }

    override fun write(value: RemoteTabRecord, buf: ByteBuffer) {
            FfiConverterString.write(value.title, buf)
            FfiConverterSequenceString.write(value.urlHistory, buf)
            FfiConverterOptionalString.write(value.icon, buf)
            FfiConverterLong.write(value.lastUsed, buf)
    }
}
