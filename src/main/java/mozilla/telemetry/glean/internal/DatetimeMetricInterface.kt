package mozilla.telemetry.glean.internal

/**
 * A point in time, kept at the metric's time unit.
 */
public interface DatetimeMetricInterface {
    /**
     * The signature takes null as well as a Datetime.
     */
    fun set(value: Datetime?)

    fun testGetNumRecordedErrors(errorType: ErrorType): Int

    fun testGetValue(pingName: String?): Datetime?

    fun testGetValueAsString(pingName: String?): String?
}
