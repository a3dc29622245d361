package mozilla.telemetry.glean.internal

/**
 * What every metric is built from: where it is filed (category and name), the pings that carry
 * it, how long its value is kept, and whether it records at all. dynamicLabel names the label of
 * a labeled metric's sub-metric.
 */
public data class CommonMetricData(
    val category: String,
    val name: String,
    val sendInPings: List<String>,
    val lifetime: Lifetime,
    val disabled: Boolean,
    val dynamicLabel: String? = null,
)
