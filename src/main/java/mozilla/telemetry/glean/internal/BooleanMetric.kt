/*
 * Handle to a native boolean metric that the native side creates from CommonMetricData. The
 * reference is given back once FFIObject's count reaches zero.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer

/**
 * Kotlin handle to a boolean metric held on the Rust side.
 */
public class BooleanMetric(
    pointer: Pointer,
) : FFIObject(pointer) {

    constructor(meta: CommonMetricData) :
        this(
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_glean_fn_constructor_booleanmetric_new(FfiConverterTypeCommonMetricData.lower(meta), status)
            })

    /**
     * FFIObject.release calls this only when the count drops to zero, so the reference is given
     * back once.
     */
    public override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_free_booleanmetric(this.pointer, status)
        }
    }
}
