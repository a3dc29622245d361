/*
 * Wraps a native Nimbus client so Kotlin code can use it. The constructor asks the native library
 * to build the client and hands the returned handle to FFIObject. Each method then gets that
 * handle through callWithPointer and makes one native call. Arguments cross over through
 * FfiConverter lower or lowerIntoRustBuffer, and results come back through the matching lift or
 * are wrapped as helper objects holding their own native handle. Every call except the release in
 * freeRustArcPtr routes its status through NimbusException.ErrorHandler.
 */
package org.mozilla.experiments.nimbus.internal

import mozilla.appservices.remotesettings.RemoteSettingsConfig

import org.json.JSONObject

/**
 * Keeps the native handle through FFIObject; each NimbusClientInterface method below passes
 * straight through to a single native call.
 */
public class NimbusClient: FFIObject, NimbusClientInterface {
    
    /**
     * The five arguments are lowered in the order the native constructor takes them.
     * remoteSettingsConfig goes through the optional converter, so null is sent as an absent
     * value. If the native constructor fails, NimbusException.ErrorHandler raises the error before
     * super is reached, so no object is built.
     */
    constructor(appCtx: AppContext, coenrollingFeatureIds: List<String>, dbpath: String, remoteSettingsConfig: RemoteSettingsConfig?, availableRandomizationUnits: AvailableRandomizationUnits) :
        super(
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_constructor_nimbusclient_new(FfiConverterTypeAppContext.lowerIntoRustBuffer(appCtx), FfiConverterSequenceString.lowerIntoRustBuffer(coenrollingFeatureIds), FfiConverterString.lower(dbpath), FfiConverterOptionalTypeRemoteSettingsConfig.lowerIntoRustBuffer(remoteSettingsConfig), FfiConverterTypeAvailableRandomizationUnits.lowerIntoRustBuffer(availableRandomizationUnits), status)
}
    )

    /**
     * Uses plain rustCall without the Nimbus error handler, and passes this.pointer directly
     * instead of going through callWithPointer.
     */
    override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_nimbus_fn_free_nimbusclient(this.pointer, status)
        }
    }

    /**
     * bySeconds goes to the native call as the raw Long with no FfiConverter step, unlike the Long
     * arguments of recordEvent and recordPastEvent.
     */
    override fun `advanceEventTime`(`bySeconds`: Long)  =
        callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_advance_event_time(it, `bySeconds`, status)
}
        }
    
    
    /**
     * The native call returns a buffer that FfiConverterSequenceTypeEnrollmentChangeEvent lifts
     * into a Kotlin list. optInWithBranch, optOut, resetTelemetryIdentifiers and
     * setGlobalUserParticipation return the same list type through the same converter.
     */
    override fun `applyPendingExperiments`(): List<EnrollmentChangeEvent> =
        FfiConverterSequenceTypeEnrollmentChangeEvent.lift(
    callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_apply_pending_experiments(it, status)
}
    }
)
    
    
    override fun `clearEvents`()  =
        callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_clear_events(it, status)
}
        }
    
    
    /**
     * The native call returns a new handle, which is wrapped directly in a NimbusStringHelper. A
     * null additionalContext is lowered as an absent optional JSON object.
     */
    override fun `createStringHelper`(`additionalContext`: JSONObject?): NimbusStringHelper =
        NimbusStringHelper(
    callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_create_string_helper(it, FfiConverterOptionalTypeJsonObject.lowerIntoRustBuffer(`additionalContext`), status)
}
    }
)
    
    
    /**
     * Same shape as createStringHelper, but the returned handle is wrapped in a
     * NimbusTargetingHelper.
     */
    override fun `createTargetingHelper`(`additionalContext`: JSONObject?): NimbusTargetingHelper =
        NimbusTargetingHelper(
    callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_create_targeting_helper(it, FfiConverterOptionalTypeJsonObject.lowerIntoRustBuffer(`additionalContext`), status)
}
    }
)
    
    
    override fun `dumpStateToLog`()  =
        callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_dump_state_to_log(it, status)
}
        }
    
    
    override fun `fetchExperiments`()  =
        callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_fetch_experiments(it, status)
}
        }
    
    
    override fun `getActiveExperiments`(): List<EnrolledExperiment> =
        FfiConverterSequenceTypeEnrolledExperiment.lift(
    callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_get_active_experiments(it, status)
}
    }
)
    
    
    override fun `getAvailableExperiments`(): List<AvailableExperiment> =
        FfiConverterSequenceTypeAvailableExperiment.lift(
    callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_get_available_experiments(it, status)
}
    }
)
    
    
    /**
     * The result is lifted through an optional converter, so the native side can answer with no
     * enrollment and Kotlin sees null. getExperimentBranch and getFeatureConfigVariables lift
     * optional strings the same way.
     */
    override fun `getEnrollmentByFeature`(`featureId`: String): EnrolledFeature? =
        FfiConverterOptionalTypeEnrolledFeature.lift(
    callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_get_enrollment_by_feature(it, FfiConverterString.lower(`featureId`), status)
}
    }
)
    
    
    override fun `getExperimentBranch`(`id`: String): String? =
        FfiConverterOptionalString.lift(
    callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_get_experiment_branch(it, FfiConverterString.lower(`id`), status)
}
    }
)
    
    
    override fun `getExperimentBranches`(`experimentSlug`: String): List<ExperimentBranch> =
        FfiConverterSequenceTypeExperimentBranch.lift(
    callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_get_experiment_branches(it, FfiConverterString.lower(`experimentSlug`), status)
}
    }
)
    
    
    override fun `getFeatureConfigVariables`(`featureId`: String): String? =
        FfiConverterOptionalString.lift(
    callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_get_feature_config_variables(it, FfiConverterString.lower(`featureId`), status)
}
    }
)
    
    
    /**
     * FfiConverterBoolean.lift turns the native boolean encoding into a Kotlin Boolean;
     * isFetchEnabled does the same.
     */
    override fun `getGlobalUserParticipation`(): Boolean =
        FfiConverterBoolean.lift(
    callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_get_global_user_participation(it, status)
}
    }
)
    
    
    /**
     * Takes no arguments and returns nothing, so the only outcome visible here is an error raised
     * through NimbusException.ErrorHandler.
     */
    override fun `initialize`()  =
        callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_initialize(it, status)
}
        }
    
    
    override fun `isFetchEnabled`(): Boolean =
        FfiConverterBoolean.lift(
    callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_is_fetch_enabled(it, status)
}
    }
)
    
    
    override fun `optInWithBranch`(`experimentSlug`: String, `branch`: String): List<EnrollmentChangeEvent> =
        FfiConverterSequenceTypeEnrollmentChangeEvent.lift(
    callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_opt_in_with_branch(it, FfiConverterString.lower(`experimentSlug`), FfiConverterString.lower(`branch`), status)
}
    }
)
    
    
    override fun `optOut`(`experimentSlug`: String): List<EnrollmentChangeEvent> =
        FfiConverterSequenceTypeEnrollmentChangeEvent.lift(
    callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_opt_out(it, FfiConverterString.lower(`experimentSlug`), status)
}
    }
)
    
    
    /**
     * The Kotlin parameters are count then eventId, but the native call takes eventId first and
     * count second. Keep that mapping when either list changes.
     */
    override fun `recordEvent`(`count`: Long, `eventId`: String)  =
        callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_record_event(it, FfiConverterString.lower(`eventId`), FfiConverterLong.lower(`count`), status)
}
        }
    
    
    /**
     * The native argument order is eventId, count, secondsAgo, which differs from the Kotlin
     * parameter order count, eventId, secondsAgo.
     */
    override fun `recordPastEvent`(`count`: Long, `eventId`: String, `secondsAgo`: Long)  =
        callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_record_past_event(it, FfiConverterString.lower(`eventId`), FfiConverterLong.lower(`count`), FfiConverterLong.lower(`secondsAgo`), status)
}
        }
    
    
    override fun `resetEnrollments`()  =
        callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_reset_enrollments(it, status)
}
        }
    
    
    /**
     * The new randomization units are packed by lowerIntoRustBuffer, the same converter the
     * constructor uses for its first units. The resulting changes come back as an enrollment-event
     * list.
     */
    override fun `resetTelemetryIdentifiers`(`newRandomizationUnits`: AvailableRandomizationUnits): List<EnrollmentChangeEvent> =
        FfiConverterSequenceTypeEnrollmentChangeEvent.lift(
    callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_reset_telemetry_identifiers(it, FfiConverterTypeAvailableRandomizationUnits.lowerIntoRustBuffer(`newRandomizationUnits`), status)
}
    }
)
    
    
    /**
     * experimentsJson crosses as a plain lowered string and is not parsed or checked on the Kotlin
     * side. Any rejection arrives through the status handled by NimbusException.ErrorHandler.
     */
    override fun `setExperimentsLocally`(`experimentsJson`: String)  =
        callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_set_experiments_locally(it, FfiConverterString.lower(`experimentsJson`), status)
}
        }
    
    
    /**
     * flag is lowered by FfiConverterBoolean, the counterpart of the lift used by isFetchEnabled.
     */
    override fun `setFetchEnabled`(`flag`: Boolean)  =
        callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_set_fetch_enabled(it, FfiConverterBoolean.lower(`flag`), status)
}
        }
    
    
    /**
     * optIn is lowered the same way as setFetchEnabled's flag. Unlike that setter, this one
     * returns the enrollment changes the native side reports.
     */
    override fun `setGlobalUserParticipation`(`optIn`: Boolean): List<EnrollmentChangeEvent> =
        FfiConverterSequenceTypeEnrollmentChangeEvent.lift(
    callWithPointer {
    rustCallWithError(NimbusException.ErrorHandler) { status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_set_global_user_participation(it, FfiConverterBoolean.lower(`optIn`), status)
}
    }
)
    

    
}
