package mozilla.telemetry.glean.internal

/**
 * How a custom distribution's buckets grow.
 */
public enum class HistogramType {
    /**
     * Keep the entry order; enum converters such as the memory unit one send the position, not the
     * name.
     */
    LINEAR, EXPONENTIAL;
}
