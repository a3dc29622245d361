/*
 * Exposes a native numerator metric through a JNA Pointer. Construction needs only metadata.
 * `addToNumerator` sends an Int amount, and the test getters return an error count or an optional
 * Rate. Each method lowers its arguments, calls `_UniFFILib.INSTANCE` with a status object, and
 * lifts what comes back.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer

public class NumeratorMetric(
    pointer: Pointer
) : FFIObject(pointer), NumeratorMetricInterface {

    /**
     * The amount is lowered with FfiConverterInt, and the native result is not lifted back.
     */
    public override fun `addToNumerator`(`amount`: Int) =
        callWithPointer {
        rustCall() { _status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_method_numeratormetric_add_to_numerator(it,
                FfiConverterInt.lower(`amount`), _status)
}
    }
    

    
    
    /**
     * Unlike the memory distribution metric, only meta reaches the native constructor through
     * createPointer.
     */
    public constructor(`meta`: CommonMetricData) :
        this(createPointer(`meta`))

    public override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_free_numeratormetric(this.pointer, status)
        }
    }

    public override fun `testGetNumRecordedErrors`(`error`: ErrorType): Int =
        callWithPointer {
        rustCall() { _status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_method_numeratormetric_test_get_num_recorded_errors(it,
                FfiConverterTypeErrorType.lower(`error`),  _status)
    }
    }
            .let {
                FfiConverterInt.lift(it)
            }
    

    /**
     * Both the ping name and the returned Rate pass through optional converters, so null is valid
     * on either side.
     */
    public override fun `testGetValue`(`pingName`: String?): Rate? =
        callWithPointer {
        rustCall() { _status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_method_numeratormetric_test_get_value(it,
                FfiConverterOptionalString.lower(`pingName`),  _status)
    }
    }
            .let {
                FfiConverterOptionalTypeRate.lift(it)
            }
    

    
        companion object {
            /**
             * Runs before any instance exists, so this companion function yields the pointer
             * passed to the primary constructor.
             */
            private fun createPointer(`meta`: CommonMetricData): Pointer =
            rustCall() { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_constructor_numeratormetric_new(FfiConverterTypeCommonMetricData.lower(`meta`),  _status)
    }

        }
    

}
