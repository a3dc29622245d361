package mozilla.telemetry.glean.internal

/**
 * One stored event: when it happened (in seconds), which event it is, and its extras.
 */
public data class RecordedEvent(
    val timestamp_s: ULong,
    val category: String,
    val name: String,
    val extra: Map<String, String>?,
)
