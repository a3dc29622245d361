package mozilla.telemetry.glean.internal

/**
 * A counter that only goes up.
 */
public interface CounterMetricInterface {
    fun add(amount: Int)

    fun testGetNumRecordedErrors(errorType: ErrorType): Int

    /**
     * pingName may be null, and so may the value returned.
     */
    fun testGetValue(pingName: String?): Int?
}
