package mozilla.telemetry.glean.internal

/**
 * Strings under labels; get gives the string metric of one label.
 */
public interface LabeledStringInterface {
    /**
     * Gives a separate string metric for this label; values are set on it, not on this object.
     */
    fun get(label: String): StringMetric

    fun testGetNumRecordedErrors(error: ErrorType): Int
}
