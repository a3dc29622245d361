/*
 * Converts lists of TopFrecentSiteInfo to and from a buffer layout of an int count and then the
 * elements, each handled by FfiConverterTypeTopFrecentSiteInfo; read and write must agree on this
 * order.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeTopFrecentSiteInfo: FfiConverterRustBuffer<List<TopFrecentSiteInfo>> {
    override fun read(buf: ByteBuffer): List<TopFrecentSiteInfo> {
        val len = buf.getInt()
        return List<TopFrecentSiteInfo>(len) {
            FfiConverterTypeTopFrecentSiteInfo.read(buf)
        }
    }

    override fun allocationSize(value: List<TopFrecentSiteInfo>): Int {
        val sizeForLength = 4
        val sizeForItems = value.map { FfiConverterTypeTopFrecentSiteInfo.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<TopFrecentSiteInfo>, buf: ByteBuffer) {
        buf.putInt(value.size)
        // Items are written in list iteration order, which is the order read rebuilds them in.
        value.iterator().forEach {
            FfiConverterTypeTopFrecentSiteInfo.write(it, buf)
        }
    }
}
