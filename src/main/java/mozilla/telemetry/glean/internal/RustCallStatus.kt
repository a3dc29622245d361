package mozilla.telemetry.glean.internal

import com.sun.jna.Structure

/**
 * Filled in by the native side on every call: code 0 is success, 1 an error the call declares
 * (its details in error_buf), 2 a panic (its message, if any, in error_buf).
 */
@Structure.FieldOrder("code", "error_buf")
internal open class RustCallStatus : Structure() {
    /**
     * One byte, laid out before error_buf to match the native struct.
     */
    @JvmField
    var code: Byte = 0
    @JvmField
    var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    /**
     * A code other than 0, 1 or 2 matches none of these three checks.
     */
    fun isSuccess() = code == 0.toByte()

    fun isError() = code == 1.toByte()

    fun isPanic() = code == 2.toByte()
}
