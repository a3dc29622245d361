/*
 * Converts a PingUploadTask to and from bytes as a 4-byte tag that picks the variant, followed
 * only by that variant's fields. Read, allocationSize and write each switch on the variant and
 * must agree on tags and field order, because read relies on the tag alone to know what follows.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

/**
 * A 4-byte variant tag (1 Upload, 2 Wait, 3 Done) followed by that variant's fields.
 */
public object FfiConverterTypePingUploadTask : FfiConverterRustBuffer<PingUploadTask> {
    /**
     * The body is a list of UByte, so it costs a 4-byte count plus each byte's own encoding.
     */
    private val body = FfiConverterSequence(FfiConverterUByte)

    override fun read(buf: ByteBuffer): PingUploadTask {
        // The tag is consumed first. An unknown tag, such as 0 or 4, throws before any field is
        // read.
        return when (buf.getInt()) {
            1 -> PingUploadTask.Upload(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                body.read(buf),
                FfiConverterMapStringString.read(buf),
            )
            2 -> PingUploadTask.Wait(FfiConverterULong.read(buf))
            3 -> PingUploadTask.Done(FfiConverterByte.read(buf))
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The when here is an expression over a sealed class, so it must cover every variant. Example:
     * Wait needs 4 bytes plus the ULong size. Upload with documentId "ab" and path "c" needs 4 +
     * 10 + 7 bytes plus its body and headers.
     */
    override fun allocationSize(value: PingUploadTask) = 4 + when (value) {
        is PingUploadTask.Upload -> FfiConverterString.allocationSize(value.documentId) +
            FfiConverterString.allocationSize(value.path) +
            body.allocationSize(value.body) +
            FfiConverterMapStringString.allocationSize(value.headers)
        is PingUploadTask.Wait -> FfiConverterULong.allocationSize(value.time)
        is PingUploadTask.Done -> FfiConverterByte.allocationSize(value.unused)
    }

    /**
     * Each branch writes its tag before its fields, in the same order read expects them.
     */
    override fun write(value: PingUploadTask, buf: ByteBuffer) {
        when (value) {
            is PingUploadTask.Upload -> {
                buf.putInt(1)
                FfiConverterString.write(value.documentId, buf)
                FfiConverterString.write(value.path, buf)
                body.write(value.body, buf)
                FfiConverterMapStringString.write(value.headers, buf)
            }
            is PingUploadTask.Wait -> {
                buf.putInt(2)
                FfiConverterULong.write(value.time, buf)
            }
            is PingUploadTask.Done -> {
                buf.putInt(3)
                FfiConverterByte.write(value.unused, buf)
            }
        }
    }
}
