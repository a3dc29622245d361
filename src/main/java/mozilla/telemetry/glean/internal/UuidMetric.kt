package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer

/**
 * Kotlin handle to a UUID metric held on the Rust side.
 */
public class UuidMetric(
    pointer: Pointer,
) : FFIObject(pointer) {

    /**
     * Frees the Rust-side UUID metric; the pointer must not be used afterwards.
     */
    public override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_free_uuidmetric(this.pointer, status)
        }
    }
}
