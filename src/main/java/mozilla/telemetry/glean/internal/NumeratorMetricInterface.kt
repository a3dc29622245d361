package mozilla.telemetry.glean.internal

/**
 * The numerator of a rate whose denominator is counted elsewhere.
 */
public interface NumeratorMetricInterface {
    /**
     * Only the numerator grows here; the denominator is counted by another metric.
     */
    fun addToNumerator(amount: Int)

    fun testGetNumRecordedErrors(error: ErrorType): Int

    fun testGetValue(pingName: String?): Rate?
}
