package mozilla.telemetry.glean.internal

/**
 * The most verbose log level that is written.
 */
public enum class LevelFilter {
    /**
     * Ordered from quietest to most verbose; OFF writes nothing at all.
     */
    OFF, ERROR, WARN, INFO, DEBUG, TRACE;
}
