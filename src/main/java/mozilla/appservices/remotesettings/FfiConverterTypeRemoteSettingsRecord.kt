/*
 * Encodes a RemoteSettingsRecord as an id string, a lastModified ULong, a deleted Boolean, an
 * optional Attachment and the fields object, in that order, delegating each field to its
 * converter. read hands the decoded values positionally to the constructor, so all three methods
 * must list the fields in the same order. FfiConverterSequenceTypeRemoteSettingsRecord uses this
 * converter for each list element.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

public object FfiConverterTypeRemoteSettingsRecord: FfiConverterRustBuffer<RemoteSettingsRecord> {
    override fun read(buf: ByteBuffer): RemoteSettingsRecord {
        return RemoteSettingsRecord(
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalTypeAttachment.read(buf),
            FfiConverterTypeRsJsonObject.read(buf),
        )
    }

    override fun allocationSize(value: RemoteSettingsRecord): Int {
        // Part of this total is an estimate, because the id string is sized at 3 bytes per char
        // plus 4.
        return FfiConverterString.allocationSize(value.id) +
            FfiConverterULong.allocationSize(value.lastModified) +
            FfiConverterBoolean.allocationSize(value.deleted) +
            FfiConverterOptionalTypeAttachment.allocationSize(value.attachment) +
            FfiConverterTypeRsJsonObject.allocationSize(value.fields)
    }

    override fun write(value: RemoteSettingsRecord, buf: ByteBuffer) {
            FfiConverterString.write(value.id, buf)
            FfiConverterULong.write(value.lastModified, buf)
            FfiConverterBoolean.write(value.deleted, buf)
            // Writes a 0 byte for a missing attachment, otherwise 1 followed by the attachment.
            FfiConverterOptionalTypeAttachment.write(value.attachment, buf)
            FfiConverterTypeRsJsonObject.write(value.fields, buf)
    }
}
