package mozilla.telemetry.glean.internal

/**
 * A recorded distribution: the count of samples in each bucket (keyed by the bucket's lower
 * bound), the sum of all samples and their number.
 */
public data class DistributionData(
    val values: Map<Long, Long>,
    val sum: Long,
    val count: Long,
)
