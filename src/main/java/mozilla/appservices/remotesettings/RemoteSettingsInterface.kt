/*
 * Declares the client operations that RemoteSettings implements, so callers can depend on the
 * interface; each operation may throw RemoteSettingsException.
 */
package mozilla.appservices.remotesettings

public interface RemoteSettingsInterface {
    @Throws(RemoteSettingsException::class)
    fun downloadAttachmentToPath(attachmentId: String, path: String): Unit
    @Throws(RemoteSettingsException::class)
    fun getRecords(): RemoteSettingsResponse
    @Throws(RemoteSettingsException::class)
    fun getRecordsSince(sinceArg: kotlin.ULong): RemoteSettingsResponse
}
