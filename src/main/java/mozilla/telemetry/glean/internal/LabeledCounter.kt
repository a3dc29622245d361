/*
 * Wraps a native labeled counter held through a JNA Pointer. Construction builds the native object
 * from metadata and optional labels. `get` returns a CounterMetric for one label, and
 * `testGetNumRecordedErrors` returns an Int error count. Each call lowers its Kotlin arguments
 * with an FfiConverter, passes a status object into the `_UniFFILib.INSTANCE` function, and lifts
 * the native result back.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer

public class LabeledCounter(
    pointer: Pointer
) : FFIObject(pointer), LabeledCounterInterface {

    /**
     * Goes through the companion's createPointer because Kotlin permits no instance calls before
     * `this(...)` delegation runs.
     */
    public constructor(`meta`: CommonMetricData, `labels`: List<String>?) :
        this(createPointer(`meta`, `labels`))

    public override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_free_labeledcounter(this.pointer, status)
        }
    }

    public override fun `get`(`label`: String): CounterMetric =
        callWithPointer {
        rustCall() { _status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_method_labeledcounter_get(it,
                FfiConverterString.lower(`label`),  _status)
    }
    }
            .let {
                // The native return value becomes a Kotlin CounterMetric only here, after rustCall
                // has finished.
                FfiConverterTypeCounterMetric.lift(it)
            }
    

    public override fun `testGetNumRecordedErrors`(`error`: ErrorType): Int =
        callWithPointer {
        rustCall() { _status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_method_labeledcounter_test_get_num_recorded_errors(it,
                FfiConverterTypeErrorType.lower(`error`),  _status)
    }
    }
            .let {
                FfiConverterInt.lift(it)
            }
    

    
        companion object {
            private fun createPointer(`meta`: CommonMetricData, `labels`: List<String>?): Pointer =
            rustCall() { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_constructor_labeledcounter_new(FfiConverterTypeCommonMetricData.lower(`meta`),FfiConverterOptionalSequenceTypeCowString.lower(`labels`),  _status)
    }

        }
    

}
