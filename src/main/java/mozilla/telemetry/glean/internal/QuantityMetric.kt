/*
 * Wraps a native quantity metric pointer. The secondary constructor lowers the metadata into a
 * RustBuffer and passes it to the native constructor. The returned Pointer goes to the primary
 * constructor.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer

/**
 * Kotlin handle to a quantity metric held on the Rust side.
 */
public class QuantityMetric(
    pointer: Pointer,
) : FFIObject(pointer) {

    constructor(meta: CommonMetricData) :
        this(
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_glean_fn_constructor_quantitymetric_new(FfiConverterTypeCommonMetricData.lower(meta), status)
            })

    /**
     * Passes this.pointer to the matching native free symbol inside rustCall.
     */
    public override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_free_quantitymetric(this.pointer, status)
        }
    }
}
