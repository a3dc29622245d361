package mozilla.telemetry.glean.internal

/**
 * A distribution of samples over buckets that the metric defines.
 */
public interface CustomDistributionMetricInterface {
    /**
     * The whole list of samples is passed in one call.
     */
    fun accumulateSamples(samples: List<Long>)

    fun testGetNumRecordedErrors(errorType: ErrorType): Int

    fun testGetValue(pingName: String?): DistributionData?
}
