package mozilla.telemetry.glean.internal

/**
 * What the uploader is to do next: send a ping, wait before asking again, or stop.
 */
public sealed class PingUploadTask {
    public data class Upload(
        val documentId: String,
        val path: String,
        val body: List<UByte>,
        val headers: Map<String, String>,
    ) : PingUploadTask()

    /**
     * Time is how long to wait before asking for the next task.
     */
    public data class Wait(val time: ULong) : PingUploadTask()

    /**
     * Done has no data of its own; the byte only gives the variant a field.
     */
    public data class Done(val unused: Byte) : PingUploadTask()
}
