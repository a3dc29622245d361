/*
 * Declares the autofill records as plain data classes, the Store handle on the native store, and a
 * converter for nullable longs; Store's native object is freed through rustCall once FFIObject's
 * call count drops to zero.
 */
package mozilla.appservices.autofill

import com.sun.jna.Pointer

data class CreditCard(
    var guid: String,
    var ccName: String,
    var ccNumberEnc: String,
    var ccNumberLast4: String,
    var ccExpMonth: Long,
    var ccExpYear: Long,
    var ccType: String,
    var timeCreated: Long,
    var timeLastUsed: Long?,
    var timeLastModified: Long,
    var timesUsed: Long,
)

data class UpdatableCreditCardFields(
    var ccName: String,
    var ccNumberEnc: String,
    var ccNumberLast4: String,
    var ccExpMonth: Long,
    var ccExpYear: Long,
    var ccType: String,
)

data class UpdatableAddressFields(
    var givenName: String,
    var additionalName: String,
    var familyName: String,
    var organization: String,
    var streetAddress: String,
    var addressLevel3: String,
    var addressLevel2: String,
    var addressLevel1: String,
    var postalCode: String,
    var country: String,
    var tel: String,
    var email: String,
)

/** The native autofill store. */
class Store(pointer: Pointer) : FFIObject(pointer) {
    /**
     * Runs only from FFIObject.release, after destroy() and every call in flight have ended.
     */
    override fun freeRustArcPtr() {
        rustCall { status -> _UniFFILib.INSTANCE.uniffi_autofill_fn_free_store(this.pointer, status) }
    }
}

/**
 * Null takes one tag byte; a value such as 5L takes 1 + 8 = 9 bytes.
 */
object FfiConverterOptionalLong : FfiConverterOptional<Long>(FfiConverterLong)
