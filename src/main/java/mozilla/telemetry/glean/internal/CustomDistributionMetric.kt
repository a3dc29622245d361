/*
 * Wraps a native custom distribution metric through a JNA Pointer. Arguments are lowered, the
 * _UniFFILib function is called inside rustCall, and results are lifted. The constructor sets
 * rangeMin, rangeMax, bucketCount and histogramType when the metric is created. accumulateSamples
 * then feeds in lists of Long samples, and testGetValue reads back a DistributionData.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer

public class CustomDistributionMetric(
    pointer: Pointer,
) : FFIObject(pointer), CustomDistributionMetricInterface {

    /**
     * All five arguments are lowered before the single native constructor call, and the pointer it
     * returns is handed to the primary constructor.
     */
    constructor(
        meta: CommonMetricData, 
        rangeMin: Long, 
        rangeMax: Long, 
        bucketCount: Long, 
        histogramType: HistogramType) :
        this(
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_glean_fn_constructor_customdistributionmetric_new(FfiConverterTypeCommonMetricData.lower(meta), FfiConverterLong.lower(rangeMin), FfiConverterLong.lower(rangeMax), FfiConverterLong.lower(bucketCount), FfiConverterTypeHistogramType.lower(histogramType),
                    status)
            }) {
    }

    /**
     * The whole list is lowered as one sequence, so a batch of samples crosses into native code in
     * a single call.
     */
    public override fun accumulateSamples(samples: List<Long>) =
        callWithPointer {
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_glean_fn_method_customdistributionmetric_accumulate_samples(it, FfiConverterSequenceLong.lower(samples),status)
            }
        }

    public override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_free_customdistributionmetric(this.pointer, status)
        }
    }

    public override fun testGetNumRecordedErrors(errorType: ErrorType): Int =
        callWithPointer {
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_glean_fn_method_customdistributionmetric_test_get_num_recorded_errors(it, FfiConverterTypeErrorType.lower(errorType),status)
            }
        }.let {
            FfiConverterInt.lift(it)
        }

    public override fun testGetValue(pingName: String?): DistributionData? =
        callWithPointer {
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_glean_fn_method_customdistributionmetric_test_get_value(it, FfiConverterOptionalString.lower(pingName),status)
            }
        }.let {
            FfiConverterOptionalTypeDistributionData.lift(it)
        }

}
