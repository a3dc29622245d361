/*
 * Mirrors the labeled counter but for strings. The metadata-and-labels constructor yields a
 * pointer to a native labeled string, and `get` hands back a StringMetric for a label. Every
 * method lowers its arguments, calls `_UniFFILib.INSTANCE` with a status object, and lifts the
 * result. `freeRustArcPtr` frees the native object using `this.pointer` directly.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer

public class LabeledString(
    pointer: Pointer
) : FFIObject(pointer), LabeledStringInterface {

    /**
     * A null labels list is accepted and lowered through the optional-sequence converter in
     * createPointer.
     */
    public constructor(`meta`: CommonMetricData, `labels`: List<String>?) :
        this(createPointer(`meta`, `labels`))

    public override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_free_labeledstring(this.pointer, status)
        }
    }

    public override fun `get`(`label`: String): StringMetric =
        callWithPointer {
        rustCall() { _status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_method_labeledstring_get(it,
                FfiConverterString.lower(`label`),  _status)
    }
    }
            .let {
                FfiConverterTypeStringMetric.lift(it)
            }
    

    public override fun `testGetNumRecordedErrors`(`error`: ErrorType): Int =
        callWithPointer {
        rustCall() { _status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_method_labeledstring_test_get_num_recorded_errors(it,
                FfiConverterTypeErrorType.lower(`error`),  _status)
    }
    }
            .let {
                // The raw native count is converted to a Kotlin Int before it is returned.
                FfiConverterInt.lift(it)
            }
    

    
        companion object {
            private fun createPointer(`meta`: CommonMetricData, `labels`: List<String>?): Pointer =
            rustCall() { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_constructor_labeledstring_new(FfiConverterTypeCommonMetricData.lower(`meta`),FfiConverterOptionalSequenceTypeCowString.lower(`labels`),  _status)
    }

        }
    

}
