package mozilla.telemetry.glean.internal

/**
 * Counters under labels; get gives the counter of one label.
 */
public interface LabeledCounterInterface {
    /**
     * Gives a separate counter for this label; values are recorded on that counter, not on this
     * object.
     */
    fun get(label: String): CounterMetric

    fun testGetNumRecordedErrors(error: ErrorType): Int
}
