/*
 * Encodes a nullable Attachment as a one-byte presence tag, followed by the
 * FfiConverterTypeAttachment encoding when a value is present; read, allocationSize and write must
 * agree on this layout.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeAttachment: FfiConverterRustBuffer<Attachment?> {
    override fun read(buf: ByteBuffer): Attachment? {
        // Any nonzero tag counts as present, although write only ever emits 1.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeAttachment.read(buf)
    }

    override fun allocationSize(value: Attachment?): Int {
        if (value == null) {
            return 1
        } else {
            return 1 + FfiConverterTypeAttachment.allocationSize(value)
        }
    }

    override fun write(value: Attachment?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeAttachment.write(value, buf)
        }
    }
}
