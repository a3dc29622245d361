// Stand-in for the Glean Kotlin SDK's metric types (its package private, spelt private_ here),
// which can't be had: the constructors and types that the GleanMetrics objects use. The types
// keep what they are built from and call nothing native.
package mozilla.telemetry.glean.private_

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime

typealias TimeUnit = mozilla.telemetry.glean.internal.TimeUnit
typealias MemoryUnit = mozilla.telemetry.glean.internal.MemoryUnit

/**
 * The extra keys of one event, and their values as they are recorded.
 */
interface EventExtras {
    fun toExtraRecord(): Map<String, String>
}

/**
 * The extras of an event that takes none.
 */
class NoExtras : EventExtras {
    override fun toExtraRecord(): Map<String, String> = emptyMap()
}

class EventMetricType<ExtraObject : EventExtras>(
    val meta: CommonMetricData,
    val allowedExtraKeys: List<String>,
)

/**
 * A metric under labels: subMetric is the metric each label gets; labels null leaves them open.
 */
class LabeledMetricType<T>(
    val disabled: Boolean,
    val category: String,
    val lifetime: Lifetime,
    val name: String,
    val labels: Set<String>? = null,
    val sendInPings: List<String>,
    val subMetric: T,
)

class DatetimeMetricType(val meta: CommonMetricData, val timeUnit: TimeUnit)

class TimingDistributionMetricType(val meta: CommonMetricData, val timeUnit: TimeUnit)

class MemoryDistributionMetricType(val meta: CommonMetricData, val memoryUnit: MemoryUnit)

class UuidMetricType(val meta: CommonMetricData)

/**
 * The reasons of a ping that has none.
 */
enum class NoReasonCodes

class PingType<ReasonCodesEnum : Enum<ReasonCodesEnum>>(
    val name: String,
    val includeClientId: Boolean,
    val sendIfEmpty: Boolean,
    val reasonCodes: List<String>,
)
