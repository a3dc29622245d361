package mozilla.telemetry.glean.internal

/**
 * The kinds of error a metric records when it is given a value it cannot take.
 */
public enum class ErrorType {
    /**
     * testGetNumRecordedErrors counts the errors of one of these kinds at a time.
     */
    INVALID_VALUE, INVALID_LABEL, INVALID_STATE, INVALID_OVERFLOW;
}
