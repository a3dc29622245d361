package mozilla.telemetry.glean.internal

/**
 * A distribution of memory sizes, given in the metric's memory unit.
 */
public interface MemoryDistributionMetricInterface {
    /**
     * The sample is in the metric's MemoryUnit, which is not necessarily bytes.
     */
    fun accumulate(sample: Long)

    fun accumulateSamples(samples: List<Long>)

    fun testGetNumRecordedErrors(error: ErrorType): Int

    fun testGetValue(pingName: String?): DistributionData?
}
