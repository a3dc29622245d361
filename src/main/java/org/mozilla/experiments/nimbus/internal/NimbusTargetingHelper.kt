/*
 * Wraps a native targeting-helper handle so Kotlin can evaluate an expression string against it
 * and release the native object afterwards. evalJexl copies the expression into a new RustBuffer
 * as UTF-8, passes it with the handle to the native eval function and maps the returned byte to a
 * Boolean: nonzero is true, 0 is false.
 */
package org.mozilla.experiments.nimbus.internal

import com.sun.jna.Pointer

class NimbusTargetingHelper(
    pointer: Pointer
) : FFIObject(pointer), NimbusTargetingHelperInterface {

    @Throws(NimbusException::class)
    override fun `evalJexl`(`expression`: String): Boolean {
        return callWithPointer {
            // An error reported through status is raised as NimbusException, matching the @Throws
            // annotation above.
            rustCallWithError(NimbusException) { status ->
                _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbustargetinghelper_eval_jexl(it,
                `expression`.toByteArray(Charsets.UTF_8).let { bytes ->
                    // Copy the UTF-8 bytes into a freshly allocated Rust buffer
                    RustBuffer.alloc(bytes.size).also { buf -> buf.asByteBuffer()!!.put(bytes) }
                },
                status)
            }
        }.let { newVal -> newVal.toInt() != 0 }
    }

    /**
     * Releases the Rust-side object behind this handle.
     */
    override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_nimbus_fn_free_nimbustargetinghelper(this.pointer, status)
        }
    }
}
