/*
 * Declares the experiment records, the enum, the error type and the interfaces that cross the
 * native boundary, together with the converters that serialize them into a RustBuffer. In each
 * converter, read, write and allocationSize must visit the fields in the same order.
 * allocationSize must never undercount, because lowerIntoRustBuffer allocates exactly that many
 * bytes before write runs. Optional and list converters are built by wrapping an item converter in
 * FfiConverterOptional or FfiConverterSequence. NimbusException's companion lifts error buffers
 * for checkCallStatus.
 */
package org.mozilla.experiments.nimbus.internal

import com.sun.jna.Pointer
import java.nio.ByteBuffer
import mozilla.appservices.remotesettings.FfiConverterTypeRemoteSettingsConfig
import mozilla.appservices.remotesettings.RemoteSettingsConfig
import org.json.JSONObject

/**
 * Only appName, appId and channel are required, and every other field may be null.
 * installationDate is a Long, and customTargetingAttributes is a JSON object, which
 * FfiConverterTypeJsonObject carries as its text.
 */
data class AppContext(
    var appName: String,
    var appId: String,
    var channel: String,
    var appVersion: String?,
    var appBuild: String?,
    var architecture: String?,
    var deviceManufacturer: String?,
    var deviceModel: String?,
    var locale: String?,
    var os: String?,
    var osVersion: String?,
    var androidSdkVersion: String?,
    var debugTag: String?,
    var installationDate: Long?,
    var homeDirectory: String?,
    var customTargetingAttributes: JSONObject?,
)

/**
 * On the wire the slug comes first and then ratio as a 4-byte int, as
 * FfiConverterTypeExperimentBranch writes them.
 */
data class ExperimentBranch(
    var slug: String,
    var ratio: Int,
)

/**
 * referenceBranch may be null. A list of these records crosses as a 4-byte count followed by each
 * record, through FfiConverterSequenceTypeAvailableExperiment.
 */
data class AvailableExperiment(
    var slug: String,
    var userFacingName: String,
    var userFacingDescription: String,
    var branches: List<ExperimentBranch>,
    var referenceBranch: String?,
)

/**
 * featureIds has the list-of-strings shape that FfiConverterSequenceString handles. Lists of this
 * record go through FfiConverterSequenceTypeEnrolledExperiment.
 */
data class EnrolledExperiment(
    var featureIds: List<String>,
    var slug: String,
    var userFacingName: String,
    var userFacingDescription: String,
    var branchSlug: String,
    var enrollmentId: String,
)

/**
 * Only branch may be null. A missing record as a whole is carried as null by
 * FfiConverterOptionalTypeEnrolledFeature, which writes a single 0 tag byte.
 */
data class EnrolledFeature(
    var slug: String,
    var branch: String?,
    var featureId: String,
)

data class AvailableRandomizationUnits(
    var clientId: String?,
    var userId: String?,
    var nimbusId: String?,
    var dummy: Byte,
)

/**
 * The declaration order is the wire form: ENROLLMENT is 1, DISQUALIFICATION is 2 and UNENROLLMENT
 * is 3. Reordering or inserting a constant changes what every stored number means.
 */
enum class EnrollmentChangeEventType {
    ENROLLMENT,
    DISQUALIFICATION,
    UNENROLLMENT,
}

/**
 * Serialized in declaration order: the two slugs, then reason as an optional string, then change
 * as its enum number. A null reason costs one tag byte.
 */
data class EnrollmentChangeEvent(
    var experimentSlug: String,
    var branchSlug: String,
    var reason: String?,
    var change: EnrollmentChangeEventType,
)

/**
 * FfiConverterTypeNimbusError numbers the three subclasses 1, 2 and 3 on the wire. Because the
 * class is sealed, its write can use a when with no else branch.
 */
sealed class NimbusException(message: String) : Exception(message) {
    class InvalidExperimentFormat(message: String) : NimbusException(message)
    class DatabaseNotReady(message: String) : NimbusException(message)
    class Other(message: String) : NimbusException(message)

    // named so that NimbusException itself can be passed as the error handler
    companion object ErrorHandler : CallStatusErrorHandler<NimbusException> {
        /**
         * Goes through liftFromRustBuffer: it reads the variant and the message, throws if bytes
         * remain, and frees the buffer in every case, including when read throws.
         */
        override fun lift(error_buf: RustBuffer.ByValue) = FfiConverterTypeNimbusError.lift(error_buf)
    }
}

/** What the native Nimbus client offers; NimbusClient implements it. */
interface NimbusClientInterface {
    fun advanceEventTime(bySeconds: Long)
    fun applyPendingExperiments(): List<EnrollmentChangeEvent>
    fun clearEvents()
    fun createStringHelper(additionalContext: JSONObject?): NimbusStringHelper
    fun createTargetingHelper(additionalContext: JSONObject?): NimbusTargetingHelper
    fun dumpStateToLog()
    fun fetchExperiments()
    fun getActiveExperiments(): List<EnrolledExperiment>
    fun getAvailableExperiments(): List<AvailableExperiment>
    fun getEnrollmentByFeature(featureId: String): EnrolledFeature?
    fun getExperimentBranch(id: String): String?
    fun getExperimentBranches(experimentSlug: String): List<ExperimentBranch>
    fun getFeatureConfigVariables(featureId: String): String?
    fun getGlobalUserParticipation(): Boolean
    fun initialize()
    fun isFetchEnabled(): Boolean
    fun optInWithBranch(experimentSlug: String, branch: String): List<EnrollmentChangeEvent>
    fun optOut(experimentSlug: String): List<EnrollmentChangeEvent>
    fun recordEvent(count: Long, eventId: String)
    fun recordPastEvent(count: Long, eventId: String, secondsAgo: Long)
    fun resetEnrollments()
    fun resetTelemetryIdentifiers(newRandomizationUnits: AvailableRandomizationUnits): List<EnrollmentChangeEvent>
    fun setExperimentsLocally(experimentsJson: String)
    fun setFetchEnabled(flag: Boolean)
    fun setGlobalUserParticipation(optIn: Boolean): List<EnrollmentChangeEvent>
}

interface NimbusTargetingHelperInterface {
    fun evalJexl(expression: String): Boolean
}

/** The native helper that formats strings for the client; created by NimbusClient. */
class NimbusStringHelper(pointer: Pointer) : FFIObject(pointer) {
    /**
     * Runs from FFIObject.release once the call counter reaches zero, that is after destroy() and
     * after every callWithPointer block has finished. Any failure status from this call surfaces
     * as an InternalException from rustCall.
     */
    override fun freeRustArcPtr() {
        rustCall { status -> _UniFFILib.INSTANCE.uniffi_nimbus_fn_free_nimbusstringhelper(this.pointer, status) }
    }
}

object FfiConverterTypeExperimentBranch : FfiConverterRustBuffer<ExperimentBranch> {
    /**
     * Kotlin evaluates constructor arguments left to right, so the slug is read before the ratio,
     * matching write. Swapping the arguments would misread every branch.
     */
    override fun read(buf: ByteBuffer) = ExperimentBranch(FfiConverterString.read(buf), buf.getInt())

    /**
     * A branch whose slug takes s bytes needs s + 4 in total, the 4 being the int ratio.
     */
    override fun allocationSize(value: ExperimentBranch) = FfiConverterString.allocationSize(value.slug) + 4

    override fun write(value: ExperimentBranch, buf: ByteBuffer) {
        FfiConverterString.write(value.slug, buf)
        buf.putInt(value.ratio)
    }
}

// An enum goes as its ordinal + 1.
object FfiConverterTypeEnrollmentChangeEventType : FfiConverterRustBuffer<EnrollmentChangeEventType> {
    override fun read(buf: ByteBuffer) = try {
        // A stored 1 gives index 0, which is ENROLLMENT. A stored 0 or 4 gives index -1 or 3, and
        // the resulting ArrayIndexOutOfBoundsException is caught below.
        EnrollmentChangeEventType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: EnrollmentChangeEventType) = 4

    override fun write(value: EnrollmentChangeEventType, buf: ByteBuffer) {
        // For example, UNENROLLMENT has ordinal 2 and is written as 3.
        buf.putInt(value.ordinal + 1)
    }
}

object FfiConverterTypeEnrollmentChangeEvent : FfiConverterRustBuffer<EnrollmentChangeEvent> {
    /**
     * Arguments are read in order, so the fields must appear in the buffer in exactly the order
     * that write emits them.
     */
    override fun read(buf: ByteBuffer) = EnrollmentChangeEvent(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterTypeEnrollmentChangeEventType.read(buf),
    )

    /**
     * For example, slugs of sizes a and b with a null reason take a + b + 1 + 4 bytes.
     */
    override fun allocationSize(value: EnrollmentChangeEvent) = FfiConverterString.allocationSize(value.experimentSlug) +
        FfiConverterString.allocationSize(value.branchSlug) +
        FfiConverterOptionalString.allocationSize(value.reason) +
        FfiConverterTypeEnrollmentChangeEventType.allocationSize(value.change)

    override fun write(value: EnrollmentChangeEvent, buf: ByteBuffer) {
        FfiConverterString.write(value.experimentSlug, buf)
        FfiConverterString.write(value.branchSlug, buf)
        FfiConverterOptionalString.write(value.reason, buf)
        FfiConverterTypeEnrollmentChangeEventType.write(value.change, buf)
    }
}

// An error goes as its variant number, then its message.
object FfiConverterTypeNimbusError : FfiConverterRustBuffer<NimbusException> {
    /**
     * The variant number decides the subclass, and the message follows. Any other number throws,
     * and the buffer is still freed by liftFromRustBuffer.
     */
    override fun read(buf: ByteBuffer): NimbusException = when (buf.getInt()) {
        1 -> NimbusException.InvalidExperimentFormat(FfiConverterString.read(buf))
        2 -> NimbusException.DatabaseNotReady(FfiConverterString.read(buf))
        3 -> NimbusException.Other(FfiConverterString.read(buf))
        else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
    }

    /**
     * The !! holds because every subclass passes a non-null String to Exception, so message is
     * always set.
     */
    override fun allocationSize(value: NimbusException) = 4 + FfiConverterString.allocationSize(value.message!!)

    override fun write(value: NimbusException, buf: ByteBuffer) {
        buf.putInt(
            when (value) {
                is NimbusException.InvalidExperimentFormat -> 1
                is NimbusException.DatabaseNotReady -> 2
                is NimbusException.Other -> 3
            },
        )
        FfiConverterString.write(value.message!!, buf)
    }
}

// A JSON object goes as its text.
object FfiConverterTypeJsonObject : FfiConverterRustBuffer<JSONObject> {
    /**
     * JSONObject(String) throws JSONException on text that is not a JSON object.
     */
    override fun read(buf: ByteBuffer) = JSONObject(FfiConverterString.read(buf))
    /**
     * The size depends on toString(), so write must serialize the same object unchanged, or the
     * bytes it writes can exceed the allocation.
     */
    override fun allocationSize(value: JSONObject) = FfiConverterString.allocationSize(value.toString())
    override fun write(value: JSONObject, buf: ByteBuffer) {
        FfiConverterString.write(value.toString(), buf)
    }
}

// The record reads it under one spelling and the client under the other.
object FfiConverterOptionalTypeJSONObject : FfiConverterOptional<JSONObject>(FfiConverterTypeJsonObject)
typealias FfiConverterOptionalTypeJsonObject = FfiConverterOptionalTypeJSONObject

object FfiConverterOptionalLong : FfiConverterRustBuffer<Long?> {
    override fun read(buf: ByteBuffer) = if (buf.get().toInt() == 0) null else buf.getLong()
    /**
     * A null takes only the 0 tag byte. A value takes the 1 tag plus 8 bytes of Long, 9 in all.
     */
    override fun allocationSize(value: Long?) = if (value == null) 1 else 9
    override fun write(value: Long?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            buf.putLong(value)
        }
    }
}

// The remote settings configuration is a record of that binding, written by its converter.
object FfiConverterOptionalTypeRemoteSettingsConfig : FfiConverterRustBuffer<RemoteSettingsConfig?> {
    /**
     * Uses the same tag layout as FfiConverterOptional: 0 means null, and 1 is followed by the
     * config as FfiConverterTypeRemoteSettingsConfig reads it.
     */
    override fun read(buf: ByteBuffer) =
        if (buf.get().toInt() == 0) null else FfiConverterTypeRemoteSettingsConfig.read(buf)

    override fun allocationSize(value: RemoteSettingsConfig?) =
        1 + (value?.let { FfiConverterTypeRemoteSettingsConfig.allocationSize(it) } ?: 0)

    override fun write(value: RemoteSettingsConfig?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeRemoteSettingsConfig.write(value, buf)
        }
    }
}

/**
 * A null string is one 0 byte. A present string is a 1 byte followed by the string as
 * FfiConverterString writes it.
 */
object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)

object FfiConverterOptionalTypeEnrolledFeature : FfiConverterOptional<EnrolledFeature>(FfiConverterTypeEnrolledFeature)

object FfiConverterSequenceString : FfiConverterSequence<String>(FfiConverterString)

/**
 * An empty list is 4 bytes holding the count 0. A list of two events takes 4 bytes plus each
 * event's own size.
 */
object FfiConverterSequenceTypeEnrollmentChangeEvent :
    FfiConverterSequence<EnrollmentChangeEvent>(FfiConverterTypeEnrollmentChangeEvent)

object FfiConverterSequenceTypeEnrolledExperiment : FfiConverterSequence<EnrolledExperiment>(FfiConverterTypeEnrolledExperiment)

object FfiConverterSequenceTypeAvailableExperiment :
    FfiConverterSequence<AvailableExperiment>(FfiConverterTypeAvailableExperiment)
