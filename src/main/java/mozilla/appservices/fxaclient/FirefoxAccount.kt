/*
 * Wraps a native account object held behind a JNA Pointer and exposes its operations as Kotlin
 * methods. Every instance method except freeRustArcPtr follows the same path: callWithPointer
 * supplies the native pointer as it, arguments are lowered into FFI form with FfiConverter
 * objects, the native function on _UniFFILib.INSTANCE is called with a RustCallStatus
 * out-parameter, and any returned value is lifted back into a Kotlin type. Calls made through
 * rustCallWithError with FxaException.ErrorHandler turn a failed status into an FxaException,
 * while calls through plain rustCall pass no such handler. Instances come either from an FxaConfig
 * through the secondary constructor or from a string through fromJson, and freeRustArcPtr releases
 * the native object.
 */
package mozilla.appservices.fxaclient

import com.sun.jna.Pointer

import mozilla.appservices.sync15.DeviceType
import mozilla.appservices.sync15.FfiConverterTypeDeviceType

/**
 * Takes an already-created native pointer and hands it to FFIObject, whose callWithPointer gives
 * it back as it inside each method body below.
 */
public class FirefoxAccount(pointer: Pointer) :
    FFIObject(pointer), FirefoxAccountInterface {

    /**
     * Lowers the config and calls the native constructor; the !! makes a null pointer result throw
     * NullPointerException before FFIObject is ever built. Plain rustCall is used here, so no
     * FxaException.ErrorHandler is involved.
     */
    constructor(config: FxaConfig) :
        this(rustCall() { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_constructor_firefoxaccount_new(
                    FfiConverterTypeFxaConfig.lower(config), status)!!
    })

    /**
     * @throws FxaException
     */
    override fun `authorizeCodeUsingSessionToken`(`params`: AuthorizationParameters): String =
        callWithPointer {
            // The params object is lowered into a single FFI argument, and the returned value is
            // lifted into a Kotlin String after the call completes.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_authorize_code_using_session_token(it,
                    FfiConverterTypeAuthorizationParameters.lower(`params`), status)
            }
        }.let {
            FfiConverterString.lift(it)
        }

    /**
     * @throws FxaException
     */
    override fun `beginOauthFlow`(`scopes`: List<String>, `entrypoint`: String, `metrics`: MetricsParams?): String =
        callWithPointer {
            // scopes is lowered as a sequence of strings. metrics may be null and goes through the
            // optional converter, so a null value is sent as absent instead of failing on the
            // Kotlin side.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_begin_oauth_flow(it,
                    FfiConverterSequenceString.lower(`scopes`), FfiConverterString.lower(`entrypoint`),
                    FfiConverterOptionalTypeMetricsParams.lower(`metrics`), status)
            }
        }.let {
            FfiConverterString.lift(it)
        }

    /**
     * @throws FxaException
     */
    override fun `beginPairingFlow`(`pairingUrl`: String, `scopes`: List<String>, `entrypoint`: String, `metrics`: MetricsParams?): String =
        callWithPointer {
            // Has the same shape as beginOauthFlow with pairingUrl added in front. The arguments
            // are positional, so their order must match the native function exactly; swapping two
            // String arguments would still compile but would pass the wrong values.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_begin_pairing_flow(it,
                    FfiConverterString.lower(`pairingUrl`), FfiConverterSequenceString.lower(`scopes`),
                    FfiConverterString.lower(`entrypoint`), FfiConverterOptionalTypeMetricsParams.lower(`metrics`), status)
            }
        }.let {
            FfiConverterString.lift(it)
        }

    /**
     * @throws FxaException
     */
    override fun `checkAuthorizationStatus`(): AuthorizationInfo =
        callWithPointer {
            // Only the pointer and status are passed. The result is lifted into an
            // AuthorizationInfo.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_check_authorization_status(it,  status)
            }
        }.let {
            FfiConverterTypeAuthorizationInfo.lift(it)
        }

    override fun `clearAccessTokenCache`() =
        callWithPointer {
            // Goes through plain rustCall without FxaException.ErrorHandler and has no lift, so
            // the expression body yields whatever the native call returns.
            rustCall() { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_clear_access_token_cache(it,  status)
            }
        }

    /**
     * @throws FxaException
     */
    override fun `clearDeviceName`() =
        callWithPointer {
            // There is no lift step, so the method's value is the raw result of the native call.
            // Failures still map to FxaException through the handler.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_clear_device_name(it,  status)
            }
        }

    /**
     * @throws FxaException
     */
    override fun `completeOauthFlow`(`code`: String, `state`: String) =
        callWithPointer {
            // code and state are lowered as two separate strings in this order. Nothing on the
            // Kotlin side checks them before the call.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_complete_oauth_flow(it, FfiConverterString.lower(`code`), FfiConverterString.lower(`state`),  status)
            }
        }

    override fun `disconnect`() =
        callWithPointer {
            // Like clearAccessTokenCache, this passes no error handler to rustCall.
            rustCall() { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_disconnect(it,  status)
            }
        }

    /**
     * @throws FxaException
     */
    override fun `ensureCapabilities`(`supportedCapabilities`: List<DeviceCapability>) =
        callWithPointer {
            // The capability list is lowered as a sequence. An empty list is still lowered and
            // passed through rather than skipped.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_ensure_capabilities(it, FfiConverterSequenceTypeDeviceCapability.lower(`supportedCapabilities`),  status)
            }
        }

    /**
     * Unlike the other methods, this reads this.pointer directly instead of going through
     * callWithPointer.
     */
    override fun `freeRustArcPtr`() {
        // Once the native object is freed here, the pointer must not reach any other method,
        // because each of them would pass a freed pointer to native code.
        rustCall() { status: RustCallStatus ->
            _UniFFILib.INSTANCE.uniffi_fxa_client_fn_free_firefoxaccount(this.pointer, status)
        }
    }

    /**
     * @throws FxaException
     */
    override fun `gatherTelemetry`(): String =
        callWithPointer {
            // The telemetry comes back as an opaque String. This method does not parse it.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_gather_telemetry(it,  status)
            }
        }.let {
            FfiConverterString.lift(it)
        }

    /**
     * @throws FxaException
     */
    override fun `getAccessToken`(`scope`: String, `ttl`: Long?): AccessTokenInfo =
        callWithPointer {
            // ttl goes through the optional Long converter. For example, a ttl of 3600 is sent as
            // a present value, while null is sent as absent, which is distinct from 0. The result
            // is lifted into AccessTokenInfo.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_get_access_token(it, FfiConverterString.lower(`scope`), FfiConverterOptionalLong.lower(`ttl`),  status)
            }
        }.let {
            FfiConverterTypeAccessTokenInfo.lift(it)
        }

    /**
     * @throws FxaException
     */
    override fun `getAttachedClients`(): List<AttachedClient> =
        callWithPointer {
            // The result is lifted as a sequence, so an empty native list becomes an empty Kotlin
            // List rather than null.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_get_attached_clients(it,  status)
            }
        }.let {
            FfiConverterSequenceTypeAttachedClient.lift(it)
        }

    /**
     * @throws FxaException
     */
    override fun `getConnectionSuccessUrl`(): String =
        callWithPointer {
            // Takes no arguments beyond the pointer. The URL string is lifted as returned.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_get_connection_success_url(it,  status)
            }
        }.let {
            FfiConverterString.lift(it)
        }

    /**
     * @throws FxaException
     */
    override fun `getCurrentDeviceId`(): String =
        callWithPointer {
            // Returns the device id string as lifted. An error reported through status becomes an
            // FxaException instead of a return value.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_get_current_device_id(it,  status)
            }
        }.let {
            FfiConverterString.lift(it)
        }

    /**
     * @throws FxaException
     */
    override fun `getDevices`(`ignoreCache`: Boolean): List<Device> =
        callWithPointer {
            // ignoreCache is lowered through FfiConverterBoolean. Whether a cache is consulted is
            // decided by the native function, not here.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_get_devices(it, FfiConverterBoolean.lower(`ignoreCache`),  status)
            }
        }.let {
            FfiConverterSequenceTypeDevice.lift(it)
        }

    /**
     * @throws FxaException
     */
    override fun `getManageAccountUrl`(`entrypoint`: String): String =
        callWithPointer {
            // entrypoint is lowered unchanged and passed as the only argument besides the pointer.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_get_manage_account_url(it, FfiConverterString.lower(`entrypoint`),  status)
            }
        }.let {
            FfiConverterString.lift(it)
        }

    /**
     * @throws FxaException
     */
    override fun `getManageDevicesUrl`(`entrypoint`: String): String =
        callWithPointer {
            // Mirrors getManageAccountUrl but calls the manage-devices native function.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_get_manage_devices_url(it, FfiConverterString.lower(`entrypoint`),  status)
            }
        }.let {
            FfiConverterString.lift(it)
        }

    /**
     * @throws FxaException
     */
    override fun `getPairingAuthorityUrl`(): String =
        callWithPointer {
            // Takes no input. The returned String is lifted unchanged.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_get_pairing_authority_url(it,  status)
            }
        }.let {
            FfiConverterString.lift(it)
        }

    /**
     * @throws FxaException
     */
    override fun `getProfile`(`ignoreCache`: Boolean): Profile =
        callWithPointer {
            // Same ignoreCache handling as getDevices. The result is lifted into a Profile.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_get_profile(it, FfiConverterBoolean.lower(`ignoreCache`),  status)
            }
        }.let {
            FfiConverterTypeProfile.lift(it)
        }

    /**
     * @throws FxaException
     */
    override fun `getSessionToken`(): String =
        callWithPointer {
            // The token is returned as a plain Kotlin String once lifted.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_get_session_token(it,  status)
            }
        }.let {
            FfiConverterString.lift(it)
        }

    /**
     * @throws FxaException
     */
    override fun `getTokenServerEndpointUrl`(): String =
        callWithPointer {
            // Takes no input. The endpoint String is lifted as returned.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_get_token_server_endpoint_url(it,  status)
            }
        }.let {
            FfiConverterString.lift(it)
        }

    /**
     * @throws FxaException
     */
    override fun `handlePushMessage`(`payload`: String): AccountEvent =
        callWithPointer {
            // The payload string is passed unparsed. Interpreting it into an AccountEvent happens
            // natively, and a failure reported in status surfaces as FxaException.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_handle_push_message(it, FfiConverterString.lower(`payload`),  status)
            }
        }.let {
            FfiConverterTypeAccountEvent.lift(it)
        }

    /**
     * @throws FxaException
     */
    override fun `handleSessionTokenChange`(`sessionToken`: String) =
        callWithPointer {
            // Passes the new token string to native code. Nothing is returned, and a failure
            // raises FxaException.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_handle_session_token_change(it, FfiConverterString.lower(`sessionToken`),  status)
            }
        }

    /**
     * @throws FxaException
     */
    override fun `initializeDevice`(`name`: String, `deviceType`: DeviceType, `supportedCapabilities`: List<DeviceCapability>) =
        callWithPointer {
            // Lowers three arguments in order: name, deviceType through the sync15 DeviceType
            // converter, and the capability list as a sequence.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_initialize_device(it, FfiConverterString.lower(`name`), FfiConverterTypeDeviceType.lower(`deviceType`), FfiConverterSequenceTypeDeviceCapability.lower(`supportedCapabilities`),  status)
            }
        }

    /**
     * @throws FxaException
     */
    override fun `pollDeviceCommands`(): List<IncomingDeviceCommand> =
        callWithPointer {
            // The commands are lifted as a sequence. An empty result gives an empty List.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_poll_device_commands(it,  status)
            }
        }.let {
            FfiConverterSequenceTypeIncomingDeviceCommand.lift(it)
        }

    /**
     * @throws FxaException
     */
    override fun `sendSingleTab`(`targetDeviceId`: String, `title`: String, `url`: String) =
        callWithPointer {
            // targetDeviceId, title and url are all Strings, so only argument order keeps them
            // apart.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_send_single_tab(it, FfiConverterString.lower(`targetDeviceId`), FfiConverterString.lower(`title`), FfiConverterString.lower(`url`),  status)
            }
        }

    /**
     * @throws FxaException
     */
    override fun `setDeviceName`(`displayName`: String) =
        callWithPointer {
            // displayName is lowered as given, with no Kotlin-side checks on length or content.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_set_device_name(it, FfiConverterString.lower(`displayName`),  status)
            }
        }

    override fun `setPushSubscription`(`subscription`: DevicePushSubscription) =
        callWithPointer {
            // The subscription object is lowered into one argument. Errors are still routed
            // through FxaException.ErrorHandler.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_set_push_subscription(it, FfiConverterTypeDevicePushSubscription.lower(`subscription`),  status)
            }
        }

    override fun `toJson`(): String =
        callWithPointer {
            // Returns the native serialization as a String. A failure goes through the same
            // FxaException handler as the other fallible calls.
            rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
                _UniFFILib.INSTANCE.uniffi_fxa_client_fn_method_firefoxaccount_to_json(it,  status)
            }
        }.let {
            FfiConverterString.lift(it)
        }




    /**
     * Holds the alternative factory, which does not need an existing instance.
     */
    companion object {
        /**
         * Builds a new instance from a string through the native from_json constructor.
         */
        fun `fromJson`(`data`: String): FirefoxAccount {
            // Unlike the config constructor, this wraps the returned pointer directly without a !!
            // check. A parse failure reported in status raises FxaException before any object is
            // created.
            return FirefoxAccount(rustCallWithError(FxaException.ErrorHandler) { status: RustCallStatus ->
    _UniFFILib.INSTANCE.uniffi_fxa_client_fn_constructor_firefoxaccount_from_json(FfiConverterString.lower(`data`), status)
})
        }

    }

}
