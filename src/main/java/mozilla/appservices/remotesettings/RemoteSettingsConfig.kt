package mozilla.appservices.remotesettings

/**
 * Configuration for a remote settings client
 *
 * ## Fields:
 * - `serverUrl`: The remote settings server URL, or null
 * - `bucketName`: The name of the bucket, or null
 * - `collectionName`: The name of the collection
 */

data class RemoteSettingsConfig (
    var serverUrl: String? = null,
    var bucketName: String? = null,
    var collectionName: String
)
