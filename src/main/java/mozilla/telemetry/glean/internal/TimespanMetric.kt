package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer

/**
 * Kotlin handle to a timespan metric held on the Rust side; its duration is kept at timeUnit.
 */
public class TimespanMetric(
    pointer: Pointer,
) : FFIObject(pointer) {

    /**
     * Both meta and timeUnit are lowered into buffers before the native call; timeUnit sets the
     * resolution that is stored.
     */
    constructor(meta: CommonMetricData, timeUnit: TimeUnit) :
        this(
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_glean_fn_constructor_timespanmetric_new(FfiConverterTypeCommonMetricData.lower(meta),
                    FfiConverterTypeTimeUnit.lower(timeUnit), status)
            })

    /**
     * Frees the Rust-side timespan metric; the pointer must not be used afterwards.
     */
    public override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_free_timespanmetric(this.pointer, status)
        }
    }
}
