/*
 * Defines the records, sealed types and error type that cross the boundary to the native account
 * library, and the converters that serialize each one into a big-endian RustBuffer. A record
 * converter reads, sizes and writes its fields in one fixed order, and that order has to match the
 * native layout. allocationSize gives an upper bound that lowerIntoRustBuffer allocates before
 * write runs, and after a read, liftFromRustBuffer throws if any bytes remain. Nested and optional
 * fields reuse the shared optional and sequence converters, and FxaException's companion lets
 * rustCallWithError turn an error status into one of its variants.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer
import mozilla.appservices.sync15.DeviceType

/**
 * Fields are mutable and equality covers all four. FfiConverterTypeFxaConfig carries them in
 * declaration order, and tokenServerUrlOverride is an optional that costs a single tag byte when
 * null.
 */
data class FxaConfig(
    var contentUrl: String,
    var clientId: String,
    var redirectUri: String,
    var tokenServerUrlOverride: String? = null,
)

/**
 * Only a map is held, so duplicate keys cannot be represented, and the converter writes entries in
 * the map's iteration order.
 */
data class MetricsParams(
    var parameters: Map<String, String>,
)

data class AuthorizationParameters(
    var clientId: String,
    var scope: List<String>,
    var state: String,
    var accessType: String,
    var codeChallenge: String?,
    var codeChallengeMethod: String?,
    var keysJwk: String?,
)

data class AuthorizationInfo(
    var active: Boolean,
)

enum class DeviceCapability {
    SEND_TAB,
}

data class ScopedKey(
    var kty: String,
    var scope: String,
    var k: String,
    var kid: String,
)

data class AccessTokenInfo(
    var scope: String,
    var token: String,
    var key: ScopedKey?,
    var expiresAt: Long,
)

data class AttachedClient(
    var clientId: String?,
    var deviceId: String?,
    var deviceType: DeviceType,
    var isCurrentSession: Boolean,
    var name: String?,
    var createdTime: Long?,
    var lastAccessTime: Long?,
    var scope: List<String>?,
)

data class DevicePushSubscription(
    var endpoint: String,
    var publicKey: String,
    var authKey: String,
)

data class Device(
    var id: String,
    var displayName: String,
    var deviceType: DeviceType,
    var capabilities: List<DeviceCapability>,
    var pushSubscription: DevicePushSubscription?,
    var pushEndpointExpired: Boolean,
    var isCurrentDevice: Boolean,
    var lastAccessTime: Long?,
)

data class Profile(
    var uid: String,
    var email: String,
    var displayName: String?,
    var avatar: String,
)

data class TabHistoryEntry(
    var title: String,
    var url: String,
)

/**
 * Holds a single variant, numbered 1 on the wire by FfiConverterTypeIncomingDeviceCommand, so a
 * new variant needs a number in its read, write and allocationSize.
 */
sealed class IncomingDeviceCommand {
    data class TabReceived(val sender: Device?, val entries: List<TabHistoryEntry>) : IncomingDeviceCommand()
}

/**
 * Variants without data are singleton objects, so they compare by identity and a when can match
 * them with is or ==.
 */
sealed class AccountEvent {
    data class CommandReceived(val command: IncomingDeviceCommand) : AccountEvent()
    object ProfileUpdated : AccountEvent()
    object AccountAuthStateChanged : AccountEvent()
    object AccountDestroyed : AccountEvent()
    data class DeviceConnected(val deviceName: String) : AccountEvent()
    data class DeviceDisconnected(val deviceId: String, val isLocalDevice: Boolean) : AccountEvent()
    object Unknown : AccountEvent()
}

/**
 * Its three variants have fixed wire numbers 1 to 3 in FfiConverterTypeFxaError, and each passes a
 * non-null String to Exception, which that converter's message!! relies on.
 */
sealed class FxaException(message: String) : Exception(message) {
    class Authentication(message: String) : FxaException(message)
    class Network(message: String) : FxaException(message)
    class Other(message: String) : FxaException(message)

    /**
     * As the companion object, FxaException itself can be passed as the handler to
     * rustCallWithError: a call status of 1 hands its error buffer here, and lifting through
     * liftFromRustBuffer both decodes the variant and frees the buffer.
     */
    companion object ErrorHandler : CallStatusErrorHandler<FxaException> {
        override fun lift(error_buf: RustBuffer.ByValue) = FfiConverterTypeFxaError.lift(error_buf)
    }
}

object FfiConverterTypeFxaConfig : FfiConverterRustBuffer<FxaConfig> {
    /**
     * Arguments are read in constructor order, so swapping two String reads here would silently
     * swap their values rather than fail.
     */
    override fun read(buf: ByteBuffer) = FxaConfig(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterOptionalString.read(buf),
    )

    /**
     * Must sum the same fields that write puts out. Too small a sum leaves write short of space in
     * the buffer that lowerIntoRustBuffer allocated, which then frees that buffer and rethrows.
     */
    override fun allocationSize(value: FxaConfig) = FfiConverterString.allocationSize(value.contentUrl) +
        FfiConverterString.allocationSize(value.clientId) +
        FfiConverterString.allocationSize(value.redirectUri) +
        FfiConverterOptionalString.allocationSize(value.tokenServerUrlOverride)

    override fun write(value: FxaConfig, buf: ByteBuffer) {
        FfiConverterString.write(value.contentUrl, buf)
        FfiConverterString.write(value.clientId, buf)
        FfiConverterString.write(value.redirectUri, buf)
        FfiConverterOptionalString.write(value.tokenServerUrlOverride, buf)
    }
}

// The parameters go as a count, then key and value of each entry.
object FfiConverterTypeMetricsParams : FfiConverterRustBuffer<MetricsParams> {
    /**
     * The key is read before the value because the two operands of to are evaluated left to right.
     * If the input repeats a key, toMap keeps the last value, and a count of 0 yields an empty
     * map.
     */
    override fun read(buf: ByteBuffer) =
        MetricsParams(List(buf.getInt()) { FfiConverterString.read(buf) to FfiConverterString.read(buf) }.toMap())

    /**
     * For an empty map this comes to 4 bytes, just the count.
     */
    override fun allocationSize(value: MetricsParams) = 4 + value.parameters.entries.sumOf {
        FfiConverterString.allocationSize(it.key) + FfiConverterString.allocationSize(it.value)
    }

    override fun write(value: MetricsParams, buf: ByteBuffer) {
        // The count written is the map size, which equals the number of pairs forEach writes after
        // it.
        buf.putInt(value.parameters.size)
        value.parameters.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterString.write(v, buf)
        }
    }
}

object FfiConverterTypeScopedKey : FfiConverterRustBuffer<ScopedKey> {
    /**
     * All four fields are plain strings, read in the order write puts them: kty, scope, k, kid.
     */
    override fun read(buf: ByteBuffer) = ScopedKey(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
    )

    override fun allocationSize(value: ScopedKey) = FfiConverterString.allocationSize(value.kty) +
        FfiConverterString.allocationSize(value.scope) +
        FfiConverterString.allocationSize(value.k) +
        FfiConverterString.allocationSize(value.kid)

    override fun write(value: ScopedKey, buf: ByteBuffer) {
        FfiConverterString.write(value.kty, buf)
        FfiConverterString.write(value.scope, buf)
        FfiConverterString.write(value.k, buf)
        FfiConverterString.write(value.kid, buf)
    }
}

object FfiConverterTypeProfile : FfiConverterRustBuffer<Profile> {
    /**
     * displayName, third in order, is the only optional field, so a null display name costs one
     * tag byte.
     */
    override fun read(buf: ByteBuffer) = Profile(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterString.read(buf),
    )

    override fun allocationSize(value: Profile) = FfiConverterString.allocationSize(value.uid) +
        FfiConverterString.allocationSize(value.email) +
        FfiConverterOptionalString.allocationSize(value.displayName) +
        FfiConverterString.allocationSize(value.avatar)

    override fun write(value: Profile, buf: ByteBuffer) {
        FfiConverterString.write(value.uid, buf)
        FfiConverterString.write(value.email, buf)
        FfiConverterOptionalString.write(value.displayName, buf)
        FfiConverterString.write(value.avatar, buf)
    }
}

object FfiConverterTypeTabHistoryEntry : FfiConverterRustBuffer<TabHistoryEntry> {
    /**
     * Title is read before url, matching the order in write.
     */
    override fun read(buf: ByteBuffer) = TabHistoryEntry(FfiConverterString.read(buf), FfiConverterString.read(buf))

    override fun allocationSize(value: TabHistoryEntry) =
        FfiConverterString.allocationSize(value.title) + FfiConverterString.allocationSize(value.url)

    override fun write(value: TabHistoryEntry, buf: ByteBuffer) {
        FfiConverterString.write(value.title, buf)
        FfiConverterString.write(value.url, buf)
    }
}

// A sealed type goes as its variant number (from 1), then the variant's fields.
object FfiConverterTypeIncomingDeviceCommand : FfiConverterRustBuffer<IncomingDeviceCommand> {
    /**
     * Any number other than 1, including 0, throws, and liftFromRustBuffer's finally still frees
     * the buffer.
     */
    override fun read(buf: ByteBuffer): IncomingDeviceCommand = when (buf.getInt()) {
        1 -> IncomingDeviceCommand.TabReceived(
            FfiConverterOptionalTypeDevice.read(buf),
            FfiConverterSequenceTypeTabHistoryEntry.read(buf),
        )
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * This is a when expression over a sealed type, so adding a variant fails to compile here
     * until its size is added. The 4 covers the variant number.
     */
    override fun allocationSize(value: IncomingDeviceCommand) = when (value) {
        is IncomingDeviceCommand.TabReceived -> 4 +
            FfiConverterOptionalTypeDevice.allocationSize(value.sender) +
            FfiConverterSequenceTypeTabHistoryEntry.allocationSize(value.entries)
    }

    override fun write(value: IncomingDeviceCommand, buf: ByteBuffer) {
        when (value) {
            is IncomingDeviceCommand.TabReceived -> {
                buf.putInt(1)
                FfiConverterOptionalTypeDevice.write(value.sender, buf)
                FfiConverterSequenceTypeTabHistoryEntry.write(value.entries, buf)
            }
        }
    }
}

// An error goes as its variant number, then its message.
object FfiConverterTypeFxaError : FfiConverterRustBuffer<FxaException> {
    /**
     * The number picks the variant and the rest of the buffer is its message; 0 or anything above
     * 3 throws.
     */
    override fun read(buf: ByteBuffer): FxaException = when (buf.getInt()) {
        1 -> FxaException.Authentication(FfiConverterString.read(buf))
        2 -> FxaException.Network(FfiConverterString.read(buf))
        3 -> FxaException.Other(FfiConverterString.read(buf))
        else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
    }

    /**
     * The 4 bytes cover the variant number that write puts first.
     */
    override fun allocationSize(value: FxaException) = 4 + FfiConverterString.allocationSize(value.message!!)

    override fun write(value: FxaException, buf: ByteBuffer) {
        buf.putInt(
            when (value) {
                is FxaException.Authentication -> 1
                is FxaException.Network -> 2
                is FxaException.Other -> 3
            },
        )
        FfiConverterString.write(value.message!!, buf)
    }
}

/**
 * Shared instances of the generic optional and sequence converters, named after the types they
 * wrap. For example, FfiConverterOptionalLong sizes null as 1 byte and 5L as 1 + 8 = 9.
 */
object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)

object FfiConverterOptionalLong : FfiConverterOptional<Long>(FfiConverterLong)

object FfiConverterSequenceString : FfiConverterSequence<String>(FfiConverterString)

/**
 * Nests both layers: null is a single 0 byte, while an empty list is the 1 tag byte plus a 4-byte
 * count of 0, 5 bytes in all.
 */
object FfiConverterOptionalSequenceString : FfiConverterOptional<List<String>>(FfiConverterSequenceString)

object FfiConverterOptionalTypeMetricsParams : FfiConverterOptional<MetricsParams>(FfiConverterTypeMetricsParams)

object FfiConverterOptionalTypeScopedKey : FfiConverterOptional<ScopedKey>(FfiConverterTypeScopedKey)

object FfiConverterOptionalTypeDevicePushSubscription :
    FfiConverterOptional<DevicePushSubscription>(FfiConverterTypeDevicePushSubscription)

/**
 * Used by the TabReceived variant for its nullable sender.
 */
object FfiConverterOptionalTypeDevice : FfiConverterOptional<Device>(FfiConverterTypeDevice)

/** What a native account offers; FirefoxAccount implements it. */
interface FirefoxAccountInterface {
    /**
     * Each method here has a native function of matching name in this package's _UniFFILib, with
     * Kotlin types in place of the buffers and bytes those functions take.
     */
    fun authorizeCodeUsingSessionToken(params: AuthorizationParameters): String
    fun beginOauthFlow(scopes: List<String>, entrypoint: String, metrics: MetricsParams?): String
    fun beginPairingFlow(pairingUrl: String, scopes: List<String>, entrypoint: String, metrics: MetricsParams?): String
    fun checkAuthorizationStatus(): AuthorizationInfo
    fun clearAccessTokenCache()
    fun clearDeviceName()
    fun completeOauthFlow(code: String, state: String)
    fun disconnect()
    fun ensureCapabilities(supportedCapabilities: List<DeviceCapability>)
    fun gatherTelemetry(): String
    /**
     * ttl is nullable, so it crosses as an optional Long inside a buffer rather than as a raw
     * Long.
     */
    fun getAccessToken(scope: String, ttl: Long?): AccessTokenInfo
    fun getAttachedClients(): List<AttachedClient>
    fun getConnectionSuccessUrl(): String
    fun getCurrentDeviceId(): String
    /**
     * ignoreCache crosses as a Byte, 1 for true and 0 for false.
     */
    fun getDevices(ignoreCache: Boolean): List<Device>
    fun getManageAccountUrl(entrypoint: String): String
    fun getManageDevicesUrl(entrypoint: String): String
    fun getPairingAuthorityUrl(): String
    fun getProfile(ignoreCache: Boolean): Profile
    fun getSessionToken(): String
    fun getTokenServerEndpointUrl(): String
    fun handlePushMessage(payload: String): AccountEvent
    fun handleSessionTokenChange(sessionToken: String)
    /**
     * DeviceType comes from the sync15 package, so its native argument uses that package's
     * RustBuffer class.
     */
    fun initializeDevice(name: String, deviceType: DeviceType, supportedCapabilities: List<DeviceCapability>)
    fun pollDeviceCommands(): List<IncomingDeviceCommand>
    fun sendSingleTab(targetDeviceId: String, title: String, url: String)
    fun setDeviceName(displayName: String)
    fun setPushSubscription(subscription: DevicePushSubscription)
    fun toJson(): String
}
