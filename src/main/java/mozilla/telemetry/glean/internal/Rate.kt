package mozilla.telemetry.glean.internal

/**
 * A recorded rate, kept as its two parts.
 */
public data class Rate(
    val numerator: Int,
    val denominator: Int,
)
