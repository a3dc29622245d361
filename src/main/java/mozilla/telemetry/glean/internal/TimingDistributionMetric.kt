package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer

/**
 * Kotlin handle to a timing distribution metric held on the Rust side.
 */
public class TimingDistributionMetric(
    pointer: Pointer,
) : FFIObject(pointer) {

    /**
     * Frees the Rust-side timing distribution metric; the pointer must not be used afterwards.
     */
    public override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_free_timingdistributionmetric(this.pointer, status)
        }
    }
}
