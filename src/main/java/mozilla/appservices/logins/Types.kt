/*
 * Declares the plain records, the error hierarchy and the native-object handle of the logins
 * binding. The records are mutable data classes with no logic of their own. Each
 * LoginsApiException subclass passes its reason on as the exception message. LoginStore hands its
 * pointer to the native free function when freeRustArcPtr runs.
 */
package mozilla.appservices.logins

import com.sun.jna.Pointer

data class RecordFields(
    var id: String,
    var timesUsed: Long,
    var timeCreated: Long,
    var timeLastUsed: Long,
    var timePasswordChanged: Long,
)

data class LoginFields(
    var origin: String,
    var httpRealm: String?,
    var formActionOrigin: String?,
    var usernameField: String,
    var passwordField: String,
)

data class SecureLoginFields(
    var password: String,
    var username: String,
)

sealed class LoginsApiException(message: String) : Exception(message) {
    class InvalidRecord(val reason: String) : LoginsApiException(reason)
    class NoSuchRecord(val reason: String) : LoginsApiException(reason)
    /**
     * This is the only error variant without a reason field, and its message is always the same
     * fixed text.
     */
    class IncorrectKey : LoginsApiException("incorrect key")
    class Interrupted(val reason: String) : LoginsApiException(reason)
    class SyncAuthInvalid(val reason: String) : LoginsApiException(reason)
    class UnexpectedLoginsApiException(val reason: String) : LoginsApiException(reason)
}

/** The native logins store. */
class LoginStore(pointer: Pointer) : FFIObject(pointer) {
    override fun freeRustArcPtr() {
        rustCall { status -> _UniFFILib.INSTANCE.uniffi_logins_fn_free_loginstore(this.pointer, status) }
    }
}

object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)
