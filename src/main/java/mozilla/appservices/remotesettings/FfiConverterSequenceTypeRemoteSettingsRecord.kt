/*
 * Encodes a list of RemoteSettingsRecord as a 4-byte element count followed by each record's
 * encoding in list order; read rebuilds the list by calling the record reader that many times on
 * the same buffer.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeRemoteSettingsRecord: FfiConverterRustBuffer<List<RemoteSettingsRecord>> {
    override fun read(buf: ByteBuffer): List<RemoteSettingsRecord> {
        // The count is a signed Int, and List(len) throws on a negative value.
        val len = buf.getInt()
        return List<RemoteSettingsRecord>(len) {
            FfiConverterTypeRemoteSettingsRecord.read(buf)
        }
    }

    override fun allocationSize(value: List<RemoteSettingsRecord>): Int {
        val sizeForLength = 4
        // For example, two records sized 50 and 70 bytes give 4 + 120 = 124.
        val sizeForItems = value.map { FfiConverterTypeRemoteSettingsRecord.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RemoteSettingsRecord>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRemoteSettingsRecord.write(it, buf)
        }
    }
}
