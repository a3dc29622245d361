package mozilla.telemetry.glean.internal

/**
 * At most pingsPerInterval pings are sent in each interval of secondsPerInterval seconds.
 */
public data class PingRateLimit(
    val secondsPerInterval: ULong,
    val pingsPerInterval: UInt,
)
