/*
 * Converts a list of RemoteTabRecord values to and from a ByteBuffer as a 4-byte Int count
 * followed by each record in order, handing each element to FfiConverterTypeRemoteTabRecord.
 */
package mozilla.appservices.remotetabs

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeRemoteTabRecord: FfiConverterRustBuffer<List<RemoteTabRecord>> {
    override fun read(buf: ByteBuffer): List<RemoteTabRecord> {
        val len = buf.getInt()
        return List<RemoteTabRecord>(len) {
            FfiConverterTypeRemoteTabRecord.read(buf)
        }
    }

    override fun allocationSize(value: List<RemoteTabRecord>): Int {
        val spaceForLength = 4
        // An empty list costs only the 4-byte count, and since string sizes are upper bounds the
        // sum is too.
        val spaceForItems = value.map { FfiConverterTypeRemoteTabRecord.allocationSize(it) }.sum()
        return spaceForLength + spaceForItems
    }

    override fun write(value: List<RemoteTabRecord>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRemoteTabRecord.write(it, buf)
        }
    }
}
