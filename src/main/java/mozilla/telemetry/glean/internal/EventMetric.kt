package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer

/**
 * Kotlin handle to an event metric held on the Rust side.
 */
public class EventMetric(
    pointer: Pointer,
) : FFIObject(pointer) {

    /**
     * Runs once, when FFIObject's count drops to zero; the handle must not be used afterwards.
     */
    public override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_free_eventmetric(this.pointer, status)
        }
    }
}
