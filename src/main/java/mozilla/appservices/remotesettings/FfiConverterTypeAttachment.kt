/*
 * Encodes an Attachment as its filename, mimetype, location and hash strings followed by its size
 * as a ULong, with no tag or count for the struct itself. read passes the values positionally to
 * the Attachment constructor, so read, allocationSize and write must list the fields in the same
 * order as each other and as the constructor.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

public object FfiConverterTypeAttachment: FfiConverterRustBuffer<Attachment> {
    /**
     * Arguments are evaluated left to right, so each read consumes the next field from buf.
     */
    override fun read(buf: ByteBuffer): Attachment {
        return Attachment(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: Attachment): Int {
        // String sizes are upper bounds of 3 bytes per char plus 4, so write may use less than
        // this total.
        return FfiConverterString.allocationSize(value.filename) +
            FfiConverterString.allocationSize(value.mimetype) +
            FfiConverterString.allocationSize(value.location) +
            FfiConverterString.allocationSize(value.hash) +
            FfiConverterULong.allocationSize(value.size)
    }

    override fun write(value: Attachment, buf: ByteBuffer) {
            FfiConverterString.write(value.filename, buf)
            FfiConverterString.write(value.mimetype, buf)
            FfiConverterString.write(value.location, buf)
            FfiConverterString.write(value.hash, buf)
            FfiConverterULong.write(value.size, buf)
    }
}
