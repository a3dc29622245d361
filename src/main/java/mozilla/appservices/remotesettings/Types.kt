/*
 * Holds the data of a remote settings response: a list of records plus lastModified_s. Each record
 * has an optional Attachment and keeps its remaining fields as a JSONObject.
 */
package mozilla.appservices.remotesettings

import org.json.JSONObject

data class Attachment(
    var filename: String,
    var mimetype: String,
    var location: String,
    var hash: String,
    var size: ULong,
)

data class RemoteSettingsRecord(
    var id: String,
    var lastModified: ULong,
    var deleted: Boolean,
    var attachment: Attachment?,
    var fields: JSONObject,
)

data class RemoteSettingsResponse(
    var records: List<RemoteSettingsRecord>,
    var lastModified_s: ULong,
)

object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)
