/*
 * Binds a native memory distribution metric through a JNA Pointer. The constructor fixes metadata
 * and a MemoryUnit natively. The two accumulate methods feed samples in, and the test getters read
 * back an error count or optional DistributionData. Each call lowers its arguments, passes a
 * status object to `_UniFFILib.INSTANCE`, and lifts any result.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer

public class MemoryDistributionMetric(
    pointer: Pointer
) : FFIObject(pointer), MemoryDistributionMetricInterface {

    /**
     * The sample is lowered as a Long, and no lift step follows, so nothing is converted back to
     * Kotlin.
     */
    public override fun `accumulate`(`sample`: Long) =
        callWithPointer {
        rustCall() { _status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_method_memorydistributionmetric_accumulate(it,
                FfiConverterLong.lower(`sample`), _status)
}
    }
    

    /**
     * The whole list is lowered by one FfiConverterSequenceLong call, so three samples still make
     * a single native call rather than three.
     */
    public override fun `accumulateSamples`(`samples`: List<Long>) =
        callWithPointer {
        rustCall() { _status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_method_memorydistributionmetric_accumulate_samples(it,
                FfiConverterSequenceLong.lower(`samples`), _status)
}
    }
    

    
    
    public constructor(`meta`: CommonMetricData, `memoryUnit`: MemoryUnit) :
        this(createPointer(`meta`, `memoryUnit`))

    public override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_free_memorydistributionmetric(this.pointer, status)
        }
    }

    public override fun `testGetNumRecordedErrors`(`error`: ErrorType): Int =
        callWithPointer {
        rustCall() { _status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_method_memorydistributionmetric_test_get_num_recorded_errors(it,
                FfiConverterTypeErrorType.lower(`error`),  _status)
    }
    }
            .let {
                FfiConverterInt.lift(it)
            }
    

    /**
     * A null pingName is lowered through the optional-string converter, and the result goes
     * through an optional converter, so it may be null.
     */
    public override fun `testGetValue`(`pingName`: String?): DistributionData? =
        callWithPointer {
        rustCall() { _status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_method_memorydistributionmetric_test_get_value(it,
                FfiConverterOptionalString.lower(`pingName`),  _status)
    }
    }
            .let {
                FfiConverterOptionalTypeDistributionData.lift(it)
            }
    

    
        companion object {
            /**
             * Lowers meta and memoryUnit and hands both to the native constructor in one call,
             * returning the pointer the primary constructor stores.
             */
            private fun createPointer(`meta`: CommonMetricData, `memoryUnit`: MemoryUnit): Pointer =
            rustCall() { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_constructor_memorydistributionmetric_new(FfiConverterTypeCommonMetricData.lower(`meta`),FfiConverterTypeMemoryUnit.lower(`memoryUnit`),  _status)
    }

        }
    

}
