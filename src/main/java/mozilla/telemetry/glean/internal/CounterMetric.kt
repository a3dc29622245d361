/*
 * Wraps a native counter metric behind a JNA Pointer. Each call lowers its Kotlin arguments with
 * the FfiConverter objects, invokes the matching _UniFFILib function inside rustCall with a status
 * argument, and lifts any result back to Kotlin. Instances come either from an existing pointer or
 * from the CommonMetricData constructor.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer

public class CounterMetric(
    pointer: Pointer,
) : FFIObject(pointer), CounterMetricInterface {

    /**
     * The native constructor runs first, and the pointer it returns becomes this object's pointer
     * through the primary constructor.
     */
    constructor(meta: CommonMetricData) :
        this(
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_glean_fn_constructor_countermetric_new(FfiConverterTypeCommonMetricData.lower(meta),
                    status)
            }) {
    }

    public override fun add(amount: Int) =
        callWithPointer {
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_glean_fn_method_countermetric_add(it, FfiConverterInt.lower(amount),status)
            }
        }

    /**
     * Passes the stored pointer straight to the native free function instead of going through
     * callWithPointer.
     */
    public override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_free_countermetric(this.pointer, status)
        }
    }

    public override fun testGetNumRecordedErrors(errorType: ErrorType): Int =
        callWithPointer {
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_glean_fn_method_countermetric_test_get_num_recorded_errors(it, FfiConverterTypeErrorType.lower(errorType),status)
            }
        }.let {
            FfiConverterInt.lift(it)
        }

    public override fun testGetValue(pingName: String?): Int? =
        callWithPointer {
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_glean_fn_method_countermetric_test_get_value(it, FfiConverterOptionalString.lower(pingName),status)
            }
        }.let {
            FfiConverterOptionalInt.lift(it)
        }

}
