/*
 * Maps each UploadTaskAction to a 4-byte Int equal to its ordinal plus one, and maps it back.
 */
package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

public object FfiConverterTypeUploadTaskAction : FfiConverterRustBuffer<UploadTaskAction> {
    override fun allocationSize(value: UploadTaskAction) = 4

    override fun read(buf: ByteBuffer) = try {
        // Wire values start at 1, so 2 reads as values()[1], while 0 or a value past the last
        // entry fails the index.
        UploadTaskAction.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun write(value: UploadTaskAction, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

}
