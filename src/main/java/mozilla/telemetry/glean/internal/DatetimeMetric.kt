/*
 * Wraps a native datetime metric through a JNA Pointer, built from CommonMetricData and a
 * TimeUnit. set sends an optional Datetime down to native code. The test getters read the stored
 * value back, either as a Datetime or as a String. Every call lowers its arguments, runs the
 * _UniFFILib function inside rustCall, and lifts the result.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer

public class DatetimeMetric(
    pointer: Pointer,
) : FFIObject(pointer), DatetimeMetricInterface {

    constructor(meta: CommonMetricData, timeUnit: TimeUnit) :
        this(
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_glean_fn_constructor_datetimemetric_new(FfiConverterTypeCommonMetricData.lower(meta), FfiConverterTypeTimeUnit.lower(timeUnit),
                    status)
            }) {
    }

    public override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_free_datetimemetric(this.pointer, status)
        }
    }

    /**
     * The value is lowered as an optional, so a null Datetime is passed to native code as an
     * absent value rather than rejected here.
     */
    public override fun set(value: Datetime?) =
        callWithPointer {
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_glean_fn_method_datetimemetric_set(it, FfiConverterOptionalTypeDatetime.lower(value),status)
            }
        }

    public override fun testGetNumRecordedErrors(errorType: ErrorType): Int =
        callWithPointer {
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_glean_fn_method_datetimemetric_test_get_num_recorded_errors(it, FfiConverterTypeErrorType.lower(errorType),status)
            }
        }.let {
            FfiConverterInt.lift(it)
        }

    public override fun testGetValue(pingName: String?): Datetime? =
        callWithPointer {
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_glean_fn_method_datetimemetric_test_get_value(it, FfiConverterOptionalString.lower(pingName),status)
            }
        }.let {
            FfiConverterOptionalTypeDatetime.lift(it)
        }

    /**
     * Handles pingName the same way as testGetValue, but lifts the result with the optional String
     * converter instead of the Datetime one.
     */
    public override fun testGetValueAsString(pingName: String?): String? =
        callWithPointer {
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_glean_fn_method_datetimemetric_test_get_value_as_string(it, FfiConverterOptionalString.lower(pingName),status)
            }
        }.let {
            FfiConverterOptionalString.lift(it)
        }

}
