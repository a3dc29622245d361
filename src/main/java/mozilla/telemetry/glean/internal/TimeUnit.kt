package mozilla.telemetry.glean.internal

/**
 * The resolution at which a time metric records.
 */
public enum class TimeUnit {
    /**
     * Ordered from finest to coarsest; keep the order, since a converter may send the position.
     */
    NANOSECOND, MICROSECOND, MILLISECOND, SECOND, MINUTE, HOUR, DAY;
}
