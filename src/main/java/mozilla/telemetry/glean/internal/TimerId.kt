package mozilla.telemetry.glean.internal

/**
 * Identifies one running timing measurement.
 */
public data class TimerId(
    val id: ULong,
)
