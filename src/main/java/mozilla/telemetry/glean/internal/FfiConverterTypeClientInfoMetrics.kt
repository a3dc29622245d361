/*
 * Serializes ClientInfoMetrics as two strings followed by a datetime. Read, allocationSize and
 * write must visit the fields in the same order, because the bytes do not mark where one field
 * ends.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

public object FfiConverterTypeClientInfoMetrics : FfiConverterRustBuffer<ClientInfoMetrics> {
    /**
     * Named arguments are evaluated in the order written, so the buffer is consumed as appBuild,
     * then appDisplayVersion, then appBuildDate.
     */
    override fun read(buf: ByteBuffer) = ClientInfoMetrics(
        appBuild = FfiConverterString.read(buf),
        appDisplayVersion = FfiConverterString.read(buf),
        appBuildDate = FfiConverterTypeDatetime.read(buf),
    )

    /**
     * This is an upper bound, since each string term assumes 3 bytes per char.
     */
    override fun allocationSize(value: ClientInfoMetrics) = (
            FfiConverterString.allocationSize(value.appBuild) +
            FfiConverterString.allocationSize(value.appDisplayVersion) +
            FfiConverterTypeDatetime.allocationSize(value.appBuildDate)
    )

    override fun write(value: ClientInfoMetrics, buf: ByteBuffer) {
        FfiConverterString.write(value.appBuild, buf)
        FfiConverterString.write(value.appDisplayVersion, buf)
        FfiConverterTypeDatetime.write(value.appBuildDate, buf)
    }
}
