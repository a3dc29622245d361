package mozilla.telemetry.glean.internal

/**
 * The branch an active experiment has enrolled the client in, with its extra data.
 */
public data class RecordedExperiment(
    val branch: String,
    val extra: Map<String, String>?,
)
