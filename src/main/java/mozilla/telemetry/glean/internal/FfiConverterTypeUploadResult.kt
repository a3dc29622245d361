package mozilla.telemetry.glean.internal

import java.nio.ByteBuffer

/**
 * Encodes UploadResult as a 4-byte variant tag followed by that variant's single field.
 * allocationSize, read and write must all use the same tags, 1 to 4.
 */
public object FfiConverterTypeUploadResult : FfiConverterRustBuffer<UploadResult> {
    /**
     * Each size is the 4-byte tag plus the one field. HttpStatus reserves an Int field, and the
     * other variants reserve their byte field even though it is named unused.
     */
    override fun allocationSize(value: UploadResult): Int {
        return when(value) {
            is UploadResult.RecoverableFailure -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4 + FfiConverterByte.allocationSize(value.unused)
            )
            is UploadResult.UnrecoverableFailure -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4 + FfiConverterByte.allocationSize(value.unused)
            )
            is UploadResult.HttpStatus -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4 + FfiConverterInt.allocationSize(value.code)
            )
            is UploadResult.Done -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4 + FfiConverterByte.allocationSize(value.unused)
            )
        }
    }

    override fun read(buf: ByteBuffer) : UploadResult {
        // Tags start at 1. Any other value, including 0, throws instead of falling back to a
        // default variant, and no field is read.
        return when(buf.getInt()) {
            1 -> UploadResult.RecoverableFailure(
                FfiConverterByte.read(buf),
                )
            2 -> UploadResult.UnrecoverableFailure(
                FfiConverterByte.read(buf),
                )
            3 -> UploadResult.HttpStatus(
                FfiConverterInt.read(buf),
                )
            4 -> UploadResult.Done(
                FfiConverterByte.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun write(value: UploadResult, buf: ByteBuffer) {
        // These tag numbers must mirror read, or a value decodes as a different variant. The
        // unused byte is still written, so the written length matches allocationSize.
        when(value) {
            is UploadResult.RecoverableFailure -> {
                buf.putInt(1)
                FfiConverterByte.write(value.unused, buf)
                Unit
            }
            is UploadResult.UnrecoverableFailure -> {
                buf.putInt(2)
                FfiConverterByte.write(value.unused, buf)
                Unit
            }
            is UploadResult.HttpStatus -> {
                buf.putInt(3)
                FfiConverterInt.write(value.code, buf)
                Unit
            }
            is UploadResult.Done -> {
                buf.putInt(4)
                FfiConverterByte.write(value.unused, buf)
                Unit
            }
        }
    }
}
