/*
 * Declares the remote-tabs sync operations that TabsBridgedEngine carries out through native
 * calls. Every method, including the plain getters, is declared to throw TabsApiException, so
 * callers must handle it on any call.
 */
package mozilla.appservices.remotetabs

interface TabsBridgedEngineInterface {
    @Throws(TabsApiException::class)
    fun apply(): List<String>

    @Throws(TabsApiException::class)
    fun ensureCurrentSyncId(newSyncId: String): String

    @Throws(TabsApiException::class)
    fun lastSync(): Long

    @Throws(TabsApiException::class)
    fun prepareForSync(clientData: String): Unit

    @Throws(TabsApiException::class)
    fun reset(): Unit

    @Throws(TabsApiException::class)
    fun resetSyncId(): String

    @Throws(TabsApiException::class)
    fun setLastSync(lastSync: Long): Unit

    /**
     * uploadedIds are plain Strings here, although the implementation lowers them as a sequence of
     * tabs guids.
     */
    @Throws(TabsApiException::class)
    fun setUploaded(timestamp: Long, uploadedIds: List<String>): Unit

    @Throws(TabsApiException::class)
    fun storeIncoming(incomingEnvelopesAsJson: List<String>): Unit

    @Throws(TabsApiException::class)
    fun syncFinished(): Unit

    /**
     * Nullable, unlike the String returned by resetSyncId and ensureCurrentSyncId.
     */
    @Throws(TabsApiException::class)
    fun syncId(): String?

    @Throws(TabsApiException::class)
    fun syncStarted(): Unit

    @Throws(TabsApiException::class)
    fun wipe(): Unit
}
