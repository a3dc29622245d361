/*
 * Declares the nimbus library's native functions for JNA and exposes one lazily loaded instance of
 * them. On first access to INSTANCE the library is loaded and checked. Its contract version must
 * be 22, and each method and constructor checksum it reports must equal the constant written here;
 * otherwise a RuntimeException is thrown and no instance is handed out. The declarations cover
 * buffer management, object calls that take a native handle plus RustBuffer arguments and a
 * RustCallStatus, free functions for those handles, and the no-argument version and checksum
 * queries used by the startup check.
 */
package org.mozilla.experiments.nimbus.internal

import com.sun.jna.Library
import com.sun.jna.Pointer

// A JNA Library to expose the extern-C FFI definitions.
// This is an implementation detail which will be called internally by the public API.

internal interface _UniFFILib : Library {
    /**
     * Holds the single shared binding; RustBuffer.alloc, RustBuffer.free and NimbusTargetingHelper
     * all reach native code through INSTANCE.
     */
    companion object {
        /**
         * by lazy defers loading and checking until first access and, in its default synchronized
         * mode, runs the block on one thread while others wait. If the block throws, nothing is
         * stored and the next access runs it again, so a mismatch fails on every access rather
         * than once.
         */
        internal val INSTANCE: _UniFFILib by lazy {
            val componentName = "nimbus"
            // All checks run inside also on the freshly loaded instance, so INSTANCE only yields a
            // value after every one of them has passed.
            loadIndirect<_UniFFILib>(componentName)
                .also {
                    // Make sure the loaded native library matches these bindings
                    if (22 != it.ffi_nimbus_uniffi_contract_version()) {
                        // Reached when the library reports a contract version other than 22; this
                        // check runs before any checksum query is called.
                        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
                    }

                    // The expected constant is converted with toShort to match the Short return
                    // type, and values above 32767 wrap. For example, 51904.toShort() is 51904 -
                    // 65536 = -13632, and that is the value the query must return for this check
                    // to pass.
                    if (51904.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_initialize()
                    ) {
                        // The first mismatch throws, so the checks after it are not run; every
                        // checksum failure carries this same message.
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (10603.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_get_experiment_branch()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (31390.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_get_experiment_branches()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (19354.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_get_active_experiments()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    // 49085 is also above 32767, so it is compared in its wrapped form, 49085 -
                    // 65536 = -16451.
                    if (49085.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_get_available_experiments()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (10141.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_get_global_user_participation()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (55652.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_set_global_user_participation()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (41988.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_get_feature_config_variables()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (47237.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_fetch_experiments()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    // Constants below 32768, like 2188 here, keep their value under toShort.
                    if (2188.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_apply_pending_experiments()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (17473.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_set_experiments_locally()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (31494.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_opt_in_with_branch()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (58630.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_opt_out()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (12776.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_reset_telemetry_identifiers()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (29336.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_create_targeting_helper()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (11159.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_create_string_helper()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (14297.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_record_event()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (14954.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_record_past_event()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (27182.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_advance_event_time()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (5624.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_clear_events()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (26463.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_dump_state_to_log()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (21095.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_get_enrollment_by_feature()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (3557.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_reset_enrollments()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (19071.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_is_fetch_enabled()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (19645.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusclient_set_fetch_enabled()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    // This checksum belongs to the eval_jexl method that
                    // NimbusTargetingHelper.evalJexl calls through INSTANCE.
                    if (8942.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbustargetinghelper_eval_jexl()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (58607.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusstringhelper_string_format()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    if (33231.toShort() !=
                        it.uniffi_nimbus_checksum_method_nimbusstringhelper_get_uuid()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                    // The constructor checksum is the last check; once it passes, also returns the
                    // instance and lazy stores it for all later accesses.
                    if (64610.toShort() !=
                        it.uniffi_nimbus_checksum_constructor_nimbusclient_new()
                    ) {
                        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                    }
                }
        }
    }
    
    /**
     * Allocates a native buffer of size bytes and reports through the status argument;
     * RustBuffer.alloc wraps this call and rejects a result whose data pointer is null.
     */
    fun ffi_nimbus_rustbuffer_alloc(size: Int, out_status: RustCallStatus, ): RustBuffer.ByValue
    
    /**
     * Takes a ForeignBytes struct by value and returns a new RustBuffer struct by value.
     */
    fun ffi_nimbus_rustbuffer_from_bytes(bytes: ForeignBytes.ByValue,_uniffi_out_err: RustCallStatus, ): RustBuffer.ByValue
    
    /**
     * The buffer struct is passed by value, so JNA copies it; the Kotlin object keeps its old data
     * pointer after the call. RustBuffer.free calls this, and NullCallStatusErrorHandler reaches
     * it through RustBuffer.free to discard error buffers.
     */
    fun ffi_nimbus_rustbuffer_free(buf: RustBuffer.ByValue,_uniffi_out_err: RustCallStatus, ): Unit
    
    /**
     * Returns a buffer struct rather than updating its argument, because the argument is a
     * by-value copy that the native side cannot change in the caller.
     */
    fun ffi_nimbus_rustbuffer_reserve(buf: RustBuffer.ByValue,additional: Int,_uniffi_out_err: RustCallStatus, ): RustBuffer.ByValue

    /**
     * Takes five RustBuffer arguments by value and returns a Pointer handle to a new native
     * object; uniffi_nimbus_fn_free_nimbusclient below takes such a handle.
     */
    fun uniffi_nimbus_fn_constructor_nimbusclient_new(`appCtx`: RustBuffer.ByValue,`dbpath`: RustBuffer.ByValue,`config`: RustBuffer.ByValue,`recordedContext`: RustBuffer.ByValue,`coenrollingFeatureIds`: RustBuffer.ByValue,_uniffi_out_err: RustCallStatus, 
    ): Pointer
    /**
     * Object methods take the native handle first and a RustCallStatus last. JNA passes a
     * Structure parameter by reference, so the native side can write the call's outcome into the
     * status that rustCall or rustCallWithError supplies.
     */
    fun uniffi_nimbus_fn_method_nimbusclient_initialize(`ptr`: Pointer,_uniffi_out_err: RustCallStatus, 
    ): Unit
    /**
     * String arguments travel as RustBuffer.ByValue and are allocated by the Kotlin caller, as
     * evalJexl does with RustBuffer.alloc.
     */
    fun uniffi_nimbus_fn_method_nimbusclient_get_experiment_branch(`ptr`: Pointer,`experimentId`: RustBuffer.ByValue,_uniffi_out_err: RustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Non-primitive results come back as a RustBuffer.ByValue struct whose data points at native
     * memory, readable through asByteBuffer.
     */
    fun uniffi_nimbus_fn_method_nimbusclient_get_experiment_branches(`ptr`: Pointer,`experimentId`: RustBuffer.ByValue,_uniffi_out_err: RustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_nimbus_fn_method_nimbusclient_get_active_experiments(`ptr`: Pointer,_uniffi_out_err: RustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_nimbus_fn_method_nimbusclient_get_available_experiments(`ptr`: Pointer,_uniffi_out_err: RustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Returns a Byte rather than a Boolean; evalJexl shows how the same encoding is read on its
     * own call, where any nonzero value means true.
     */
    fun uniffi_nimbus_fn_method_nimbusclient_get_global_user_participation(`ptr`: Pointer,_uniffi_out_err: RustCallStatus, 
    ): Byte
    /**
     * Takes its flag as a Byte, the same encoding used for Byte results.
     */
    fun uniffi_nimbus_fn_method_nimbusclient_set_global_user_participation(`ptr`: Pointer,`optInToExperiments`: Byte,_uniffi_out_err: RustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_nimbus_fn_method_nimbusclient_get_feature_config_variables(`ptr`: Pointer,`featureId`: RustBuffer.ByValue,_uniffi_out_err: RustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Returns Unit, so the RustCallStatus argument is the only channel for reporting a failure.
     */
    fun uniffi_nimbus_fn_method_nimbusclient_fetch_experiments(`ptr`: Pointer,_uniffi_out_err: RustCallStatus, 
    ): Unit
    fun uniffi_nimbus_fn_method_nimbusclient_apply_pending_experiments(`ptr`: Pointer,_uniffi_out_err: RustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_nimbus_fn_method_nimbusclient_set_experiments_locally(`ptr`: Pointer,`experimentsJson`: RustBuffer.ByValue,_uniffi_out_err: RustCallStatus, 
    ): Unit
    fun uniffi_nimbus_fn_method_nimbusclient_opt_in_with_branch(`ptr`: Pointer,`experimentId`: RustBuffer.ByValue,`branch`: RustBuffer.ByValue,_uniffi_out_err: RustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_nimbus_fn_method_nimbusclient_opt_out(`ptr`: Pointer,`experimentId`: RustBuffer.ByValue,_uniffi_out_err: RustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_nimbus_fn_method_nimbusclient_reset_telemetry_identifiers(`ptr`: Pointer,`newRandomizationUnits`: RustBuffer.ByValue,_uniffi_out_err: RustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Returns a Pointer handle rather than a buffer. A handle is released through a free function,
     * as NimbusTargetingHelper.freeRustArcPtr does with
     * uniffi_nimbus_fn_free_nimbustargetinghelper.
     */
    fun uniffi_nimbus_fn_method_nimbusclient_create_targeting_helper(`ptr`: Pointer,`additionalContext`: RustBuffer.ByValue,_uniffi_out_err: RustCallStatus, 
    ): Pointer
    fun uniffi_nimbus_fn_method_nimbusclient_create_string_helper(`ptr`: Pointer,`additionalContext`: RustBuffer.ByValue,_uniffi_out_err: RustCallStatus, 
    ): Pointer
    /**
     * count is a Kotlin Long, which JNA passes as a 64-bit native integer.
     */
    fun uniffi_nimbus_fn_method_nimbusclient_record_event(`ptr`: Pointer,`eventId`: RustBuffer.ByValue,`count`: Long,_uniffi_out_err: RustCallStatus, 
    ): Unit
    /**
     * secondsAgo and count are both Long, and JNA passes arguments by position. Their order here
     * must match the native parameter order, because swapping them would not be caught by type.
     */
    fun uniffi_nimbus_fn_method_nimbusclient_record_past_event(`ptr`: Pointer,`eventId`: RustBuffer.ByValue,`secondsAgo`: Long,`count`: Long,_uniffi_out_err: RustCallStatus, 
    ): Unit
    fun uniffi_nimbus_fn_method_nimbusclient_advance_event_time(`ptr`: Pointer,`bySeconds`: Long,_uniffi_out_err: RustCallStatus, 
    ): Unit
    fun uniffi_nimbus_fn_method_nimbusclient_clear_events(`ptr`: Pointer,_uniffi_out_err: RustCallStatus, 
    ): Unit
    fun uniffi_nimbus_fn_method_nimbusclient_dump_state_to_log(`ptr`: Pointer,_uniffi_out_err: RustCallStatus, 
    ): Unit
    fun uniffi_nimbus_fn_method_nimbusclient_get_enrollment_by_feature(`ptr`: Pointer,`featureId`: RustBuffer.ByValue,_uniffi_out_err: RustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_nimbus_fn_method_nimbusclient_reset_enrollments(`ptr`: Pointer,_uniffi_out_err: RustCallStatus, 
    ): Unit
    fun uniffi_nimbus_fn_method_nimbusclient_is_fetch_enabled(`ptr`: Pointer,_uniffi_out_err: RustCallStatus, 
    ): Byte
    fun uniffi_nimbus_fn_free_nimbusclient(`ptr`: Pointer,_uniffi_out_err: RustCallStatus, 
    ): Unit
    /**
     * Declared after the client free function, but JNA binds interface methods by name, so the
     * order of declarations here has no effect.
     */
    fun uniffi_nimbus_fn_method_nimbusclient_set_fetch_enabled(`ptr`: Pointer,`flag`: Byte,_uniffi_out_err: RustCallStatus, 
    ): Unit
    fun uniffi_nimbus_fn_method_nimbustargetinghelper_eval_jexl(`ptr`: Pointer,`expression`: RustBuffer.ByValue,_uniffi_out_err: RustCallStatus, 
    ): Byte
    /**
     * NimbusTargetingHelper.freeRustArcPtr calls this with its own pointer inside rustCall.
     */
    fun uniffi_nimbus_fn_free_nimbustargetinghelper(`ptr`: Pointer,_uniffi_out_err: RustCallStatus, 
    ): Unit
    /**
     * Takes two string buffers by value and returns the result as a RustBuffer.
     */
    fun uniffi_nimbus_fn_method_nimbusstringhelper_string_format(`ptr`: Pointer,`template`: RustBuffer.ByValue,`uuid`: RustBuffer.ByValue,_uniffi_out_err: RustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_nimbus_fn_method_nimbusstringhelper_get_uuid(`ptr`: Pointer,`template`: RustBuffer.ByValue,_uniffi_out_err: RustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_nimbus_fn_free_nimbusstringhelper(`ptr`: Pointer,_uniffi_out_err: RustCallStatus, 
    ): Unit
    /**
     * Takes no status argument. This query and the checksum queries below are called directly
     * inside the lazy initializer, not through rustCall.
     */
    fun ffi_nimbus_uniffi_contract_version(
    ): Int
    /**
     * Each checksum query returns a Short, which JNA maps to a 16-bit native integer; that is why
     * the expected constants above are converted with toShort.
     */
    fun uniffi_nimbus_checksum_method_nimbusclient_initialize(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_get_experiment_branch(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_get_experiment_branches(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_get_active_experiments(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_get_available_experiments(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_get_global_user_participation(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_set_global_user_participation(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_get_feature_config_variables(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_fetch_experiments(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_apply_pending_experiments(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_set_experiments_locally(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_opt_in_with_branch(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_opt_out(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_reset_telemetry_identifiers(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_create_targeting_helper(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_create_string_helper(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_record_event(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_record_past_event(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_advance_event_time(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_clear_events(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_dump_state_to_log(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_get_enrollment_by_feature(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_reset_enrollments(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_is_fetch_enabled(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusclient_set_fetch_enabled(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbustargetinghelper_eval_jexl(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusstringhelper_string_format(
    ): Short
    fun uniffi_nimbus_checksum_method_nimbusstringhelper_get_uuid(
    ): Short
    /**
     * The constructor's checksum query, the last one compared during loading.
     */
    fun uniffi_nimbus_checksum_constructor_nimbusclient_new(
    ): Short
    
}
