package mozilla.telemetry.glean.internal

/**
 * How long a metric's value is kept: until its ping is sent, while the application runs, or
 * until the user's data is cleared.
 */
public enum class Lifetime {
    /**
     * The order sets each entry's position; keep it when adding entries, since converters may send
     * it.
     */
    PING, APPLICATION, USER;
}
