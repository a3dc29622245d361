/*
 * Makes lift and lower go through RustBuffer-based helpers for any converter implementing this
 * interface.
 */
package mozilla.telemetry.glean.internal

internal interface FfiConverterRustBuffer<KotlinType>: FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)
    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}
