/*
 * Declares the native Glean entry points that the Kotlin bindings call, as a JNA library
 * interface. These cover object constructors and their matching free functions, which deal in
 * opaque Pointers. They also cover global functions and per-object methods that take serialized
 * arguments in RustBuffers, buffer allocation and release, and the version and checksum queries.
 * The companion's INSTANCE is the single way in: it loads the library on first access and runs
 * both checks before handing it out. Every call except the version and checksum queries ends with
 * a RustCallStatus that the native side fills in. The metric classes supply it through rustCall.
 */
package mozilla.telemetry.glean.internal

import com.sun.jna.Library
import com.sun.jna.Pointer

/**
 * The native symbols of the Glean core that these bindings call. JNA binds each method to the
 * symbol of the same name, so names and parameter types must match the library exactly.
 */
internal interface _UniFFILib : Library {
    /**
     * Holds the loaded library, so callers write _UniFFILib.INSTANCE followed by the symbol's
     * method, as the metric classes and RustBuffer do inside rustCall.
     */
    companion object {
        /**
         * Loaded on first use, and checked before any call goes through; if loading or a check
         * throws, the next access tries again.
         */
        internal val INSTANCE: _UniFFILib by lazy {
            // By lazy uses the default synchronized mode, so threads racing on first access load
            // the library once and all see the same instance. Both checks run inside also, before
            // the initializer returns, so INSTANCE is never handed out before they pass.
            loadIndirect<_UniFFILib>(componentName = "glean")
                .also { lib: _UniFFILib ->
                    uniffiCheckContractApiVersion(lib)
                    // This runs after the contract version check and is reached only if that check
                    // returned normally. Then the per-function checksums are queried from the same
                    // loaded instance.
                    uniffiCheckApiChecksums(lib)
                }
        }
    }

    /**
     * Constructors take the CommonMetricData lowered into a RustBuffer and return an opaque
     * Pointer that an FFIObject subclass keeps. The buffer is a Structure.ByValue, so JNA copies
     * the struct into the call. RustCallStatus is a plain Structure parameter, so JNA passes it by
     * reference and reads the native side's writes back into it after the call returns.
     */
    fun uniffi_glean_fn_constructor_booleanmetric_new(meta: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer
    fun uniffi_glean_fn_constructor_countermetric_new(meta: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer
    /**
     * The range bounds and bucket count go as plain Longs. The histogram type travels serialized
     * in its own RustBuffer rather than as a number, and so do the time and memory units in the
     * constructors below.
     */
    fun uniffi_glean_fn_constructor_customdistributionmetric_new(meta: RustBuffer.ByValue, rangeMin: Long, rangeMax: Long, bucketCount: Long, histogramType: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer
    fun uniffi_glean_fn_constructor_datetimemetric_new(meta: RustBuffer.ByValue, timeUnit: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer
    /**
     * The labels are serialized into a single RustBuffer. The labeled string constructor on the
     * next line takes the same two buffers.
     */
    fun uniffi_glean_fn_constructor_labeledcounter_new(meta: RustBuffer.ByValue, labels: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer
    fun uniffi_glean_fn_constructor_labeledstring_new(meta: RustBuffer.ByValue, labels: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer
    fun uniffi_glean_fn_constructor_memorydistributionmetric_new(meta: RustBuffer.ByValue, memoryUnit: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer
    fun uniffi_glean_fn_constructor_numeratormetric_new(meta: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer
    fun uniffi_glean_fn_constructor_quantitymetric_new(meta: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer
    fun uniffi_glean_fn_constructor_stringlistmetric_new(meta: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer
    fun uniffi_glean_fn_constructor_stringmetric_new(meta: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer
    fun uniffi_glean_fn_constructor_textmetric_new(meta: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer
    fun uniffi_glean_fn_constructor_timespanmetric_new(meta: RustBuffer.ByValue, timeUnit: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer
    fun uniffi_glean_fn_constructor_urlmetric_new(meta: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer
    /**
     * Each free takes a pointer that a constructor returned. The metric classes call the matching
     * one from freeRustArcPtr with this.pointer, so a class and its free symbol must stay paired,
     * as QuantityMetric is with uniffi_glean_fn_free_quantitymetric.
     */
    fun uniffi_glean_fn_free_booleanmetric(ptr: Pointer, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_free_countermetric(ptr: Pointer, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_free_customdistributionmetric(ptr: Pointer, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_free_datetimemetric(ptr: Pointer, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_free_eventmetric(ptr: Pointer, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_free_labeledboolean(ptr: Pointer, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_free_labeledcounter(ptr: Pointer, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_free_labeledstring(ptr: Pointer, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_free_memorydistributionmetric(ptr: Pointer, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_free_numeratormetric(ptr: Pointer, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_free_quantitymetric(ptr: Pointer, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_free_stringlistmetric(ptr: Pointer, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_free_stringmetric(ptr: Pointer, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_free_textmetric(ptr: Pointer, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_free_timespanmetric(ptr: Pointer, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_free_timingdistributionmetric(ptr: Pointer, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_free_urlmetric(ptr: Pointer, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_free_uuidmetric(ptr: Pointer, uniffi_out_err: RustCallStatus)
    /**
     * Global functions take no object pointer. Those that return nothing can report failure only
     * through the status they are given.
     */
    fun uniffi_glean_fn_func_glean_enable_logging(uniffi_out_err: RustCallStatus)
    /**
     * The file descriptor crosses as a Long.
     */
    fun uniffi_glean_fn_func_glean_enable_logging_to_fd(fd: Long, uniffi_out_err: RustCallStatus)
    /**
     * The result comes back serialized in a RustBuffer that the caller owns. The caller must read
     * it and then free it, as FfiConverterString.lift does with a string it lifts.
     */
    fun uniffi_glean_fn_func_glean_get_upload_task(uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_glean_fn_func_glean_handle_client_active(uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_func_glean_handle_client_inactive(uniffi_out_err: RustCallStatus)
    /**
     * Cfg and clientInfo are serialized records, each in its own buffer. Callbacks is a Long, the
     * type that FfiConverterTypeOnGleanEvents.lower returns: there the OnGleanEvents object stays
     * in a map, and only its number, counted up from 0, is handed out.
     */
    fun uniffi_glean_fn_func_glean_initialize(cfg: RustBuffer.ByValue, clientInfo: RustBuffer.ByValue, callbacks: Long, uniffi_out_err: RustCallStatus)
    /**
     * Unlike glean_initialize, this takes no client info or callbacks, and it returns a single
     * Byte.
     */
    fun uniffi_glean_fn_func_glean_initialize_for_subprocess(cfg: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Byte
    /**
     * Both the uuid and the upload result are serialized into buffers. The answer returns in a
     * RustBuffer that the caller must free after reading.
     */
    fun uniffi_glean_fn_func_glean_process_ping_upload_response(uuid: RustBuffer.ByValue, result: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    /**
     * Several functions here return a Byte instead of nothing. Flag arguments, such as dirty,
     * enabled and clearStores below, are also passed as a single Byte.
     */
    fun uniffi_glean_fn_func_glean_set_debug_view_tag(tag: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Byte
    fun uniffi_glean_fn_func_glean_set_dirty_flag(dirty: Byte, uniffi_out_err: RustCallStatus)
    /**
     * Each of the three arguments is its own RustBuffer. The extra value is serialized as a whole
     * into one buffer.
     */
    fun uniffi_glean_fn_func_glean_set_experiment_active(experimentId: RustBuffer.ByValue, branch: RustBuffer.ByValue, extra: RustBuffer.ByValue, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_func_glean_set_experiment_inactive(experimentId: RustBuffer.ByValue, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_func_glean_set_log_pings(enabled: Byte, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_func_glean_set_metrics_enabled_config(json: RustBuffer.ByValue, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_func_glean_set_source_tags(tags: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Byte
    fun uniffi_glean_fn_func_glean_set_test_mode(enabled: Byte, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_func_glean_set_upload_enabled(enabled: Byte, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_func_glean_shutdown(uniffi_out_err: RustCallStatus)
    /**
     * This form returns nothing. The _sync form on the next line takes the same two buffers and
     * returns a Byte.
     */
    fun uniffi_glean_fn_func_glean_submit_ping_by_name(pingName: RustBuffer.ByValue, reason: RustBuffer.ByValue, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_func_glean_submit_ping_by_name_sync(pingName: RustBuffer.ByValue, reason: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Byte
    /**
     * Takes the clearStores flag and the data path, with the path lowered into a buffer.
     */
    fun uniffi_glean_fn_func_glean_test_destroy_glean(clearStores: Byte, dataPath: RustBuffer.ByValue, uniffi_out_err: RustCallStatus)
    /**
     * The experiment data comes back serialized in a RustBuffer for the caller to read and free.
     */
    fun uniffi_glean_fn_func_glean_test_get_experiment_data(experimentId: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    /**
     * Per-object methods take the object's Pointer first, then their arguments, then the status.
     * Plain numbers such as amount cross as Int or Long with no buffer.
     */
    fun uniffi_glean_fn_method_countermetric_add(ptr: Pointer, amount: Int, uniffi_out_err: RustCallStatus)
    /**
     * The error type travels serialized in a RustBuffer, while the count comes back as a plain
     * Int.
     */
    fun uniffi_glean_fn_method_countermetric_test_get_num_recorded_errors(ptr: Pointer, errorType: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Int
    /**
     * Test values come back in a RustBuffer instead of a plain value. The pingName, which is
     * nullable in the Kotlin interfaces, is always passed as a buffer, so even null is represented
     * inside one.
     */
    fun uniffi_glean_fn_method_countermetric_test_get_value(ptr: Pointer, pingName: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_glean_fn_method_customdistributionmetric_accumulate_samples(ptr: Pointer, samples: RustBuffer.ByValue, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_method_customdistributionmetric_test_get_num_recorded_errors(ptr: Pointer, errorType: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Int
    fun uniffi_glean_fn_method_customdistributionmetric_test_get_value(ptr: Pointer, pingName: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_glean_fn_method_datetimemetric_set(ptr: Pointer, value: RustBuffer.ByValue, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_method_datetimemetric_test_get_num_recorded_errors(ptr: Pointer, errorType: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Int
    fun uniffi_glean_fn_method_datetimemetric_test_get_value(ptr: Pointer, pingName: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_glean_fn_method_datetimemetric_test_get_value_as_string(ptr: Pointer, pingName: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    /**
     * Returns a Pointer to a per-label object rather than a buffer. A Pointer is the form that
     * FfiConverterTypeCounterMetric.lift wraps into a CounterMetric.
     */
    fun uniffi_glean_fn_method_labeledcounter_get(ptr: Pointer, label: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer
    fun uniffi_glean_fn_method_labeledcounter_test_get_num_recorded_errors(ptr: Pointer, error: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Int
    fun uniffi_glean_fn_method_labeledstring_get(ptr: Pointer, label: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Pointer
    fun uniffi_glean_fn_method_labeledstring_test_get_num_recorded_errors(ptr: Pointer, error: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Int
    /**
     * One sample goes as a plain Long. The list form on the next line serializes the whole list
     * into one buffer, so a batch costs a single native call.
     */
    fun uniffi_glean_fn_method_memorydistributionmetric_accumulate(ptr: Pointer, sample: Long, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_method_memorydistributionmetric_accumulate_samples(ptr: Pointer, samples: RustBuffer.ByValue, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_method_memorydistributionmetric_test_get_num_recorded_errors(ptr: Pointer, error: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Int
    fun uniffi_glean_fn_method_memorydistributionmetric_test_get_value(ptr: Pointer, pingName: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    fun uniffi_glean_fn_method_numeratormetric_add_to_numerator(ptr: Pointer, amount: Int, uniffi_out_err: RustCallStatus)
    fun uniffi_glean_fn_method_numeratormetric_test_get_num_recorded_errors(ptr: Pointer, error: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): Int
    fun uniffi_glean_fn_method_numeratormetric_test_get_value(ptr: Pointer, pingName: RustBuffer.ByValue, uniffi_out_err: RustCallStatus): RustBuffer.ByValue

    // buffers that carry serialized values across the boundary
    fun ffi_glean_rustbuffer_alloc(size: Int, uniffi_out_err: RustCallStatus): RustBuffer.ByValue
    /**
     * RustBuffer.free passes buffers here. Every buffer returned by the calls above must reach it
     * after reading, and any ByteBuffer view from asByteBuffer must not be used afterwards.
     */
    fun ffi_glean_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: RustCallStatus)

    // the version and checksum checks: no status argument
    fun ffi_glean_uniffi_contract_version(): Int
    /**
     * Each checksum query takes no arguments and returns a Short. uniffiCheckApiChecksums receives
     * the loaded library, so it can call these. JNA looks up a symbol only when its method is
     * first called, so a name the library lacks fails at that call with UnsatisfiedLinkError, not
     * when the library is loaded.
     */
    fun uniffi_glean_checksum_func_glean_enable_logging(): Short
    fun uniffi_glean_checksum_func_glean_enable_logging_to_fd(): Short
    fun uniffi_glean_checksum_func_glean_initialize(): Short
    fun uniffi_glean_checksum_func_glean_shutdown(): Short
    fun uniffi_glean_checksum_func_glean_initialize_for_subprocess(): Short
    fun uniffi_glean_checksum_func_glean_set_upload_enabled(): Short
    fun uniffi_glean_checksum_func_glean_set_experiment_active(): Short
    fun uniffi_glean_checksum_func_glean_set_experiment_inactive(): Short
    fun uniffi_glean_checksum_func_glean_test_get_experiment_data(): Short
    fun uniffi_glean_checksum_func_glean_set_metrics_enabled_config(): Short
    fun uniffi_glean_checksum_func_glean_set_debug_view_tag(): Short
    fun uniffi_glean_checksum_func_glean_set_source_tags(): Short
    fun uniffi_glean_checksum_func_glean_set_log_pings(): Short
    fun uniffi_glean_checksum_func_glean_handle_client_active(): Short
    fun uniffi_glean_checksum_func_glean_handle_client_inactive(): Short
    fun uniffi_glean_checksum_func_glean_submit_ping_by_name(): Short
    fun uniffi_glean_checksum_func_glean_submit_ping_by_name_sync(): Short
    fun uniffi_glean_checksum_func_glean_set_test_mode(): Short
    fun uniffi_glean_checksum_func_glean_test_destroy_glean(): Short
    fun uniffi_glean_checksum_func_glean_set_dirty_flag(): Short
    fun uniffi_glean_checksum_func_glean_get_upload_task(): Short
    fun uniffi_glean_checksum_func_glean_process_ping_upload_response(): Short
    /**
     * Method checksums are named by object and method with the same words as the call symbols
     * above; for example, countermetric_add matches uniffi_glean_fn_method_countermetric_add.
     */
    fun uniffi_glean_checksum_method_pingtype_submit(): Short
    fun uniffi_glean_checksum_method_countermetric_add(): Short
    fun uniffi_glean_checksum_method_countermetric_test_get_value(): Short
    fun uniffi_glean_checksum_method_countermetric_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_timespanmetric_start(): Short
    fun uniffi_glean_checksum_method_timespanmetric_stop(): Short
    fun uniffi_glean_checksum_method_timespanmetric_cancel(): Short
    fun uniffi_glean_checksum_method_timespanmetric_set_raw_nanos(): Short
    fun uniffi_glean_checksum_method_timespanmetric_test_get_value(): Short
    fun uniffi_glean_checksum_method_timespanmetric_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_booleanmetric_set(): Short
    fun uniffi_glean_checksum_method_booleanmetric_test_get_value(): Short
    fun uniffi_glean_checksum_method_booleanmetric_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_stringmetric_set(): Short
    fun uniffi_glean_checksum_method_stringmetric_test_get_value(): Short
    fun uniffi_glean_checksum_method_stringmetric_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_labeledcounter_get(): Short
    fun uniffi_glean_checksum_method_labeledcounter_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_labeledboolean_get(): Short
    fun uniffi_glean_checksum_method_labeledboolean_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_labeledstring_get(): Short
    fun uniffi_glean_checksum_method_labeledstring_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_stringlistmetric_add(): Short
    fun uniffi_glean_checksum_method_stringlistmetric_set(): Short
    fun uniffi_glean_checksum_method_stringlistmetric_test_get_value(): Short
    fun uniffi_glean_checksum_method_stringlistmetric_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_urlmetric_set(): Short
    fun uniffi_glean_checksum_method_urlmetric_test_get_value(): Short
    fun uniffi_glean_checksum_method_urlmetric_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_uuidmetric_set(): Short
    fun uniffi_glean_checksum_method_uuidmetric_generate_and_set(): Short
    fun uniffi_glean_checksum_method_uuidmetric_test_get_value(): Short
    fun uniffi_glean_checksum_method_uuidmetric_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_quantitymetric_set(): Short
    fun uniffi_glean_checksum_method_quantitymetric_test_get_value(): Short
    fun uniffi_glean_checksum_method_quantitymetric_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_timingdistributionmetric_start(): Short
    fun uniffi_glean_checksum_method_timingdistributionmetric_stop_and_accumulate(): Short
    fun uniffi_glean_checksum_method_timingdistributionmetric_cancel(): Short
    fun uniffi_glean_checksum_method_timingdistributionmetric_accumulate_samples(): Short
    fun uniffi_glean_checksum_method_timingdistributionmetric_test_get_value(): Short
    fun uniffi_glean_checksum_method_timingdistributionmetric_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_memorydistributionmetric_accumulate(): Short
    fun uniffi_glean_checksum_method_memorydistributionmetric_accumulate_samples(): Short
    fun uniffi_glean_checksum_method_memorydistributionmetric_test_get_value(): Short
    fun uniffi_glean_checksum_method_memorydistributionmetric_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_customdistributionmetric_accumulate_samples(): Short
    fun uniffi_glean_checksum_method_customdistributionmetric_test_get_value(): Short
    fun uniffi_glean_checksum_method_customdistributionmetric_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_datetimemetric_set(): Short
    fun uniffi_glean_checksum_method_datetimemetric_test_get_value(): Short
    fun uniffi_glean_checksum_method_datetimemetric_test_get_value_as_string(): Short
    fun uniffi_glean_checksum_method_datetimemetric_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_eventmetric_record(): Short
    fun uniffi_glean_checksum_method_eventmetric_test_get_value(): Short
    fun uniffi_glean_checksum_method_eventmetric_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_ratemetric_add_to_numerator(): Short
    fun uniffi_glean_checksum_method_ratemetric_add_to_denominator(): Short
    fun uniffi_glean_checksum_method_ratemetric_test_get_value(): Short
    fun uniffi_glean_checksum_method_ratemetric_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_denominatormetric_add(): Short
    fun uniffi_glean_checksum_method_denominatormetric_test_get_value(): Short
    fun uniffi_glean_checksum_method_denominatormetric_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_numeratormetric_add_to_numerator(): Short
    fun uniffi_glean_checksum_method_numeratormetric_test_get_value(): Short
    fun uniffi_glean_checksum_method_numeratormetric_test_get_num_recorded_errors(): Short
    fun uniffi_glean_checksum_method_textmetric_set(): Short
    fun uniffi_glean_checksum_method_textmetric_test_get_value(): Short
    fun uniffi_glean_checksum_method_textmetric_test_get_num_recorded_errors(): Short
    /**
     * Constructor checksums follow the same naming; for example, quantitymetric_new matches
     * uniffi_glean_fn_constructor_quantitymetric_new.
     */
    fun uniffi_glean_checksum_constructor_pingtype_new(): Short
    fun uniffi_glean_checksum_constructor_countermetric_new(): Short
    fun uniffi_glean_checksum_constructor_timespanmetric_new(): Short
    fun uniffi_glean_checksum_constructor_booleanmetric_new(): Short
    fun uniffi_glean_checksum_constructor_stringmetric_new(): Short
    fun uniffi_glean_checksum_constructor_labeledcounter_new(): Short
    fun uniffi_glean_checksum_constructor_labeledboolean_new(): Short
    fun uniffi_glean_checksum_constructor_labeledstring_new(): Short
    fun uniffi_glean_checksum_constructor_stringlistmetric_new(): Short
    fun uniffi_glean_checksum_constructor_urlmetric_new(): Short
    fun uniffi_glean_checksum_constructor_uuidmetric_new(): Short
    fun uniffi_glean_checksum_constructor_quantitymetric_new(): Short
    fun uniffi_glean_checksum_constructor_timingdistributionmetric_new(): Short
    fun uniffi_glean_checksum_constructor_memorydistributionmetric_new(): Short
    fun uniffi_glean_checksum_constructor_customdistributionmetric_new(): Short
    fun uniffi_glean_checksum_constructor_datetimemetric_new(): Short
    fun uniffi_glean_checksum_constructor_eventmetric_new(): Short
    fun uniffi_glean_checksum_constructor_ratemetric_new(): Short
    fun uniffi_glean_checksum_constructor_denominatormetric_new(): Short
    fun uniffi_glean_checksum_constructor_numeratormetric_new(): Short
    fun uniffi_glean_checksum_constructor_textmetric_new(): Short
}
