/*
 * Exposes the native Glean library to Kotlin as top-level functions. Each one lowers its Kotlin
 * arguments through an FfiConverter, calls the matching symbol on _UniFFILib.INSTANCE inside
 * rustCall, and lifts the raw result back into a Kotlin value. rustCall gives the native function
 * a fresh RustCallStatus, and checkCallStatus then turns any non-success status into an exception,
 * so a lift runs only after a successful call. findLibraryName and loadIndirect choose and load
 * the native library through JNA. uniffiCheckContractApiVersion and uniffiCheckApiChecksums
 * compare values reported by the loaded library against constants and throw on the first
 * difference, while use ties a Disposable's destroy to the end of a block.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Library
import com.sun.jna.Native

/**
 * There are no arguments, so only the status created by rustCall crosses the boundary; if the
 * native side reports failure, the exception is thrown after the native call has returned.
 */
fun gleanEnableLogging() {
    rustCall { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_enable_logging(_status)
    }
}


/**
 * FfiConverterULong.lower turns the unsigned Kotlin value into the type the native signature
 * takes; the function returns Unit, so a failure shows up only as an exception from
 * checkCallStatus.
 */
fun gleanEnableLoggingToFd(`fd`: ULong) {
    rustCall { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_enable_logging_to_fd(FfiConverterULong.lower(`fd`), _status)
    }
}


/**
 * The native call's raw return value is produced inside rustCall, but
 * FfiConverterTypePingUploadTask.lift only sees it after checkCallStatus has passed, so a failed
 * call throws before any lifting is attempted.
 */
fun gleanGetUploadTask() : PingUploadTask {
    return FfiConverterTypePingUploadTask.lift(
        rustCall { _status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_get_upload_task(_status)
        }
    )
}


/**
 * Forwards with no arguments; the inactive counterpart below is a separate native entry point
 * rather than a shared flag, and both rely entirely on rustCall for error reporting.
 */
fun gleanHandleClientActive() {
    rustCall { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_handle_client_active(_status)
    }
}


/**
 * Same shape as gleanHandleClientActive, differing only in the native symbol it calls.
 */
fun gleanHandleClientInactive() {
    rustCall { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_handle_client_inactive(_status)
    }
}


/**
 * The three arguments are lowered in declaration order and passed in that order before the status;
 * the callbacks object goes through its own converter, FfiConverterTypeOnGleanEvents, and nothing
 * is returned, so errors arrive only as exceptions.
 */
fun gleanInitialize(`cfg`: InternalConfiguration, `clientInfo`: ClientInfoMetrics, `callbacks`: OnGleanEvents) {
    rustCall { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_initialize(
            FfiConverterTypeInternalConfiguration.lower(`cfg`),
            FfiConverterTypeClientInfoMetrics.lower(`clientInfo`),
            FfiConverterTypeOnGleanEvents.lower(`callbacks`),
            _status
        )
    }
}


/**
 * Takes only the configuration, unlike gleanInitialize, and returns the native reply as a Kotlin
 * Boolean via FfiConverterBoolean.lift, applied only once the status check has succeeded.
 */
fun gleanInitializeForSubprocess(`cfg`: InternalConfiguration) : Boolean {
    return FfiConverterBoolean.lift(
        rustCall { _status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_initialize_for_subprocess(
                FfiConverterTypeInternalConfiguration.lower(`cfg`),
                _status
            )
        }
    )
}


/**
 * uuid is lowered before result, matching the native parameter order; the reply is lifted through
 * FfiConverterTypeUploadTaskAction, so the caller gets an UploadTaskAction only when the status is
 * a success.
 */
fun gleanProcessPingUploadResponse(`uuid`: String, `result`: UploadResult) : UploadTaskAction {
    return FfiConverterTypeUploadTaskAction.lift(
        rustCall { _status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_process_ping_upload_response(
                FfiConverterString.lower(`uuid`),
                FfiConverterTypeUploadResult.lower(`result`),
                _status
            )
        }
    )
}


/**
 * A false reply from the native side is returned to the caller as an ordinary value, while a
 * failed call status is thrown instead; the two outcomes are kept apart by rustCall.
 */
fun gleanSetDebugViewTag(`tag`: String) : Boolean {
    return FfiConverterBoolean.lift(
        rustCall { _status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_set_debug_view_tag(FfiConverterString.lower(`tag`), _status)
        }
    )
}


/**
 * The flag is lowered with FfiConverterBoolean and nothing is returned, so callers learn of
 * failure only through an exception.
 */
fun gleanSetDirtyFlag(`dirty`: Boolean) {
    rustCall { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_set_dirty_flag(FfiConverterBoolean.lower(`dirty`), _status)
    }
}


/**
 * These parameters are declared without backticks but referenced with them; in Kotlin both spell
 * the same identifier. The extra map goes through FfiConverterMapStringString, and an empty map is
 * still lowered and passed like any other.
 */
fun gleanSetExperimentActive(experimentId: String, branch: String, extra: Map<String,String>) {
    rustCall { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_set_experiment_active(
            FfiConverterString.lower(`experimentId`),
            FfiConverterString.lower(`branch`),
            FfiConverterMapStringString.lower(`extra`),
            _status
        )
    }
}


/**
 * Only the experiment id crosses the boundary here; the branch and extra data given to
 * gleanSetExperimentActive are not repeated.
 */
fun gleanSetExperimentInactive(experimentId: String) {
    rustCall { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_set_experiment_inactive(
            FfiConverterString.lower(`experimentId`),
            _status
        )
    }
}


/**
 * The flag is lowered and forwarded unchanged; there is no return value to check.
 */
fun gleanSetLogPings(`enabled`: Boolean) {
    rustCall { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_set_log_pings(FfiConverterBoolean.lower(`enabled`), _status)
    }
}


/**
 * The JSON text is lowered as an ordinary string; this wrapper neither parses nor validates it
 * before the native call.
 */
fun gleanSetMetricsEnabledConfig(`json`: String) {
    rustCall { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_set_metrics_enabled_config(FfiConverterString.lower(`json`), _status)
    }
}


/**
 * The whole list is lowered as one sequence argument by FfiConverterSequenceString, and the native
 * Boolean reply becomes the return value after the status check.
 */
fun gleanSetSourceTags(`tags`: List<String>) : Boolean {
    return FfiConverterBoolean.lift(
        rustCall { _status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_set_source_tags(FfiConverterSequenceString.lower(`tags`), _status)
        }
    )
}


/**
 * Same pattern as the other Boolean setters: lower, call, and let checkCallStatus throw on
 * failure.
 */
fun gleanSetTestMode(`enabled`: Boolean) {
    rustCall { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_set_test_mode(FfiConverterBoolean.lower(`enabled`), _status)
    }
}


/**
 * Forwards the flag unchanged; any failure reported by the native side surfaces as an exception
 * from rustCall.
 */
fun gleanSetUploadEnabled(`enabled`: Boolean) {
    rustCall { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_set_upload_enabled(FfiConverterBoolean.lower(`enabled`), _status)
    }
}


/**
 * Takes no arguments and returns nothing; a failure still throws after the native call returns.
 */
fun gleanShutdown() {
    rustCall { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_shutdown(_status)
    }
}


/**
 * reason defaults to null and is lowered with FfiConverterOptionalString, so a caller that omits
 * it passes an absent optional. Unlike the Sync variant below, this returns Unit.
 */
fun gleanSubmitPingByName(pingName: String, reason: String? = null) {
    rustCall { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_submit_ping_by_name(
            FfiConverterString.lower(`pingName`),
            FfiConverterOptionalString.lower(`reason`),
            _status
        )
    }
}


/**
 * Takes the same arguments as gleanSubmitPingByName but returns the native Boolean reply, lifted
 * only after the status check passes.
 */
fun gleanSubmitPingByNameSync(pingName: String, reason: String? = null) : Boolean {
    return FfiConverterBoolean.lift(
        rustCall { _status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_submit_ping_by_name_sync(
                FfiConverterString.lower(`pingName`),
                FfiConverterOptionalString.lower(`reason`),
                _status
            )
        }
    )
}


/**
 * kotlin.Boolean is the same type as Boolean elsewhere in this file. dataPath defaults to null and
 * is lowered as an absent optional, alongside the clearStores flag.
 */
fun gleanTestDestroyGlean(`clearStores`: kotlin.Boolean, `dataPath`: String? = null) {
    rustCall { _status ->
        _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_test_destroy_glean(
            FfiConverterBoolean.lower(`clearStores`),
            FfiConverterOptionalString.lower(`dataPath`),
            _status
        )
    }
}


/**
 * Written with an expression body. FfiConverterOptionalTypeRecordedExperiment.lift can yield null,
 * so callers must handle a missing experiment as well as an exception from a failed call.
 */
fun gleanTestGetExperimentData(`experimentId`: String) : RecordedExperiment? =
    FfiConverterOptionalTypeRecordedExperiment.lift(
        rustCall { _status ->
            _UniFFILib.INSTANCE.uniffi_glean_fn_func_glean_test_get_experiment_data(
                FfiConverterString.lower(`experimentId`),
                _status
            )
        }
    )


/**
 * IDX_CALLBACK_FREE and UNIFFI_CALLBACK_SUCCESS both equal 0 but belong to different categories,
 * an index and a result code; the three result codes 0, 1 and 2 are distinct from each other.
 */
internal const val IDX_CALLBACK_FREE = 0
internal const val UNIFFI_CALLBACK_SUCCESS = 0
internal const val UNIFFI_CALLBACK_ERROR = 1
internal const val UNIFFI_CALLBACK_UNEXPECTED_ERROR = 2

/**
 * Turns a non-successful call status into an exception: expected errors are lifted by the
 * handler, panics become an [InternalException].
 */
internal fun <E : Exception> checkCallStatus(errorHandler: CallStatusErrorHandler<E>, status: RustCallStatus) {
    // Success is tested first, so the common path returns without reading error_buf at all.
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        // The handler decides the exception type; for calls made through rustCall it is
        // NullCallStatusErrorHandler.
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // A panic carries its message in the error buffer only when Rust managed to build one.
        if (status.error_buf.len > 0) {
            throw InternalException(FfiConverterString.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        // Reached only when none of the three predicates above matched the status.
        throw InternalException("Unknown rust call status: $status.code")
    }
}

/**
 * Every wrapper in this file goes through here, so none of them declares a typed error; each
 * relies on NullCallStatusErrorHandler and the panic and unknown branches of checkCallStatus.
 */
internal inline fun <U> rustCall(callback: (RustCallStatus) -> U): U {
    return rustCallWithError(NullCallStatusErrorHandler, callback)
}

/**
 * Being inline, the callback's body is compiled into each caller, so the native call and the
 * status check run in the caller's frame with no lambda object allocated.
 */
private inline fun <U, E : Exception> rustCallWithError(errorHandler: CallStatusErrorHandler<E>, callback: (RustCallStatus) -> U): U {
    // A new status is created for each call, so one call's error buffer is never seen by another.
    val status = RustCallStatus()
    // The callback must pass this same status to the native function; otherwise checkCallStatus
    // would inspect a status that the native side never wrote.
    val returnValue = callback(status)
    // Runs after the native call and before returning, so on any failure the raw returnValue is
    // discarded and the exception propagates instead.
    checkCallStatus(errorHandler, status)
    return returnValue
}

@Synchronized
internal fun findLibraryName(componentName: String): String {
    // For example, componentName "glean" reads the property
    // "uniffi.component.glean.libraryOverride"; if it is set to "glean_ffi", that name is returned
    // unchanged.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    // Used whenever the override property is unset, whatever componentName was passed in.
    return "xul"
}

/**
 * reified lets Lib::class.java be taken from the type argument, so callers write
 * loadIndirect<SomeLib>("glean") without passing a class object.
 */
internal inline fun <reified Lib : Library> loadIndirect(componentName: String): Lib {
    // JNA maps the short name to the platform's library file naming and binds Lib's declared
    // methods to the library's exported symbols.
    return Native.load<Lib>(findLibraryName(componentName), Lib::class.java)
}

/**
 * Reads the version through lib itself, so the library must already be loaded; on a mismatch a
 * RuntimeException is thrown and nothing else is checked.
 */
internal fun uniffiCheckContractApiVersion(lib: _UniFFILib) {
    // The bindings were generated for contract version 22.
    if (22 != lib.ffi_glean_uniffi_contract_version()) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

/**
 * Each getter on lib returns a Short, and each is compared against a literal converted with
 * toShort(). The first mismatch throws and skips the remaining checks, so if every value matches,
 * the function returns normally.
 */
internal fun uniffiCheckApiChecksums(lib: _UniFFILib) {
    // The parentheses around negative literals are needed: -25752.toShort() would apply unary
    // minus to a Short, which yields an Int, and an Int cannot be compared with the Short getter
    // here.
    if (lib.uniffi_glean_checksum_func_glean_enable_logging() != (-25752).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_enable_logging_to_fd() != 2751.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_initialize() != (-17270).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_shutdown() != (-12646).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_initialize_for_subprocess() != (-23822).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Every failing branch throws the same message, so only the line in the stack trace shows
    // which checksum differed.
    if (lib.uniffi_glean_checksum_func_glean_set_upload_enabled() != 25426.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_set_experiment_active() != 21908.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_set_experiment_inactive() != (-7068).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_test_get_experiment_data() != (-22144).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_set_metrics_enabled_config() != 25366.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_set_debug_view_tag() != 21824.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_set_source_tags() != 4907.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_set_log_pings() != (-28991).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_handle_client_active() != (-9399).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_handle_client_inactive() != (-16663).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_submit_ping_by_name() != (-24639).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_submit_ping_by_name_sync() != (-31340).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_set_test_mode() != (-9547).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_test_destroy_glean() != 4316.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_set_dirty_flag() != (-26016).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_get_upload_task() != (-15769).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_func_glean_process_ping_upload_response() != (-114).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // From here on, the checks cover per-type method symbols named uniffi_glean_checksum_method_*,
    // rather than the top-level functions checked above.
    if (lib.uniffi_glean_checksum_method_pingtype_submit() != (-14574).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_countermetric_add() != (-18171).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_countermetric_test_get_value() != (-2478).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_countermetric_test_get_num_recorded_errors() != (-9412).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_timespanmetric_start() != 6571.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_timespanmetric_stop() != 21546.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_timespanmetric_cancel() != (-5940).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_timespanmetric_set_raw_nanos() != (-26494).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_timespanmetric_test_get_value() != 7894.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_timespanmetric_test_get_num_recorded_errors() != 11762.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_booleanmetric_set() != 597.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_booleanmetric_test_get_value() != (-29753).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_booleanmetric_test_get_num_recorded_errors() != (-4910).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_stringmetric_set() != (-2923).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_stringmetric_test_get_value() != 16095.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_stringmetric_test_get_num_recorded_errors() != (-7794).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_labeledcounter_get() != 7248.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_labeledcounter_test_get_num_recorded_errors() != 26211.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_labeledboolean_get() != 4867.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_labeledboolean_test_get_num_recorded_errors() != 15724.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_labeledstring_get() != 5522.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_labeledstring_test_get_num_recorded_errors() != 13978.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_stringlistmetric_add() != 31024.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_stringlistmetric_set() != (-24134).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_stringlistmetric_test_get_value() != 1464.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_stringlistmetric_test_get_num_recorded_errors() != 8313.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_urlmetric_set() != (-29337).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_urlmetric_test_get_value() != (-6944).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_urlmetric_test_get_num_recorded_errors() != 907.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_uuidmetric_set() != (-16424).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_uuidmetric_generate_and_set() != (-30635).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_uuidmetric_test_get_value() != 32480.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_uuidmetric_test_get_num_recorded_errors() != 8136.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_quantitymetric_set() != (-14373).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_quantitymetric_test_get_value() != (-29919).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_quantitymetric_test_get_num_recorded_errors() != (-6308).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_timingdistributionmetric_start() != 31196.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_timingdistributionmetric_stop_and_accumulate() != (-24512).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // A literal such as 22 still goes through toShort() so that both sides of the comparison are
    // Short.
    if (lib.uniffi_glean_checksum_method_timingdistributionmetric_cancel() != 22.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_timingdistributionmetric_accumulate_samples() != 9160.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_timingdistributionmetric_test_get_value() != 3198.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_timingdistributionmetric_test_get_num_recorded_errors() != (-29548).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_memorydistributionmetric_accumulate() != (-19103).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_memorydistributionmetric_accumulate_samples() != 27274.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_memorydistributionmetric_test_get_value() != 8859.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_memorydistributionmetric_test_get_num_recorded_errors() != (-2587).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_customdistributionmetric_accumulate_samples() != 14500.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_customdistributionmetric_test_get_value() != (-10125).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_customdistributionmetric_test_get_num_recorded_errors() != (-14066).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_datetimemetric_set() != 16725.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_datetimemetric_test_get_value() != 5927.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_datetimemetric_test_get_value_as_string() != (-31316).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_datetimemetric_test_get_num_recorded_errors() != 16978.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_eventmetric_record() != (-28347).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_eventmetric_test_get_value() != (-29157).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_eventmetric_test_get_num_recorded_errors() != 6822.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_ratemetric_add_to_numerator() != (-1406).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_ratemetric_add_to_denominator() != 17127.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_ratemetric_test_get_value() != 21743.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_ratemetric_test_get_num_recorded_errors() != 8700.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_denominatormetric_add() != (-6412).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_denominatormetric_test_get_value() != 22854.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_denominatormetric_test_get_num_recorded_errors() != (-14274).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_numeratormetric_add_to_numerator() != (-27579).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_numeratormetric_test_get_value() != (-20657).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_numeratormetric_test_get_num_recorded_errors() != (-27246).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_textmetric_set() != 30509.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_textmetric_test_get_value() != (-4758).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_method_textmetric_test_get_num_recorded_errors() != 6599.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // From here on, the checks cover constructor symbols named
    // uniffi_glean_checksum_constructor_*; this last group follows the same
    // throw-on-first-mismatch rule.
    if (lib.uniffi_glean_checksum_constructor_pingtype_new() != (-29811).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_countermetric_new() != 5972.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_timespanmetric_new() != (-21269).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_booleanmetric_new() != 18167.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_stringmetric_new() != (-21628).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_labeledcounter_new() != (-8720).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_labeledboolean_new() != 2276.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_labeledstring_new() != (-1450).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_stringlistmetric_new() != 6498.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_urlmetric_new() != (-29327).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_uuidmetric_new() != (-22541).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_quantitymetric_new() != 22435.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_timingdistributionmetric_new() != (-23797).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_memorydistributionmetric_new() != (-29410).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_customdistributionmetric_new() != 13801.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_datetimemetric_new() != 2028.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_eventmetric_new() != 17257.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_ratemetric_new() != (-1384).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_denominatormetric_new() != 21109.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_glean_checksum_constructor_numeratormetric_new() != 19205.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // The last check; if it passes, control falls through and the function returns normally.
    if (lib.uniffi_glean_checksum_constructor_textmetric_new() != (-24747).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
}

/**
 * Runs [block] on the receiver and destroys the receiver afterwards, ignoring any error
 * raised while destroying it.
 */
inline fun <T : Disposable?, R> T.use(block: (T) -> R): R =
    try {
        // The receiver may be null because T allows Disposable?; block still runs and receives the
        // null.
        block(this)
    } finally {
        // The finally clause runs after block whether block returned or threw, so destroy is
        // attempted on both paths.
        try {
            // The safe call skips destroy when the receiver is null. If block has thrown and
            // destroy also throws, the catch below swallows the destroy error, so block's
            // exception is the one that propagates.
            this?.destroy()
        } catch (e: Throwable) {
            // errors while destroying are ignored
        }
    }
