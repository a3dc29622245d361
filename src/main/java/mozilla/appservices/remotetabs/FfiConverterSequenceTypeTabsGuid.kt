/*
 * Converts a list of strings as a 4-byte Int count followed by each string, which
 * FfiConverterString writes as its own 4-byte UTF-8 length and bytes.
 */
package mozilla.appservices.remotetabs

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeTabsGuid: FfiConverterRustBuffer<List<String>> {
    override fun read(buf: ByteBuffer): List<String> {
        val len = buf.getInt()
        return List<String>(len) {
            FfiConverterString.read(buf)
        }
    }

    override fun allocationSize(value: List<String>): Int {
        val spaceForLength = 4
        // An upper bound: ["ab"] gives 4 + (2*3 + 4) = 14, though write uses only 10.
        val spaceForItems = value.map { FfiConverterString.allocationSize(it) }.sum()
        return spaceForLength + spaceForItems
    }

    override fun write(value: List<String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterString.write(it, buf)
        }
    }
}
