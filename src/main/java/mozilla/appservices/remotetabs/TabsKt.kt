/*
 * Loads the native library for the "tabs" component and routes every call into it through a shared
 * error-checking path. findLibraryName picks the library name, and loadIndirect binds a JNA
 * interface to it. The two check functions then reject a library whose contract version or
 * per-function checksums differ from what these bindings expect. Each call goes through rustCall
 * or rustCallWithError, which create a fresh RustCallStatus, let the callback hand it to the
 * native function, and then have checkCallStatus turn a failed status into an exception. The use
 * extension runs a block and destroys a Disposable afterwards.
 */
package mozilla.appservices.remotetabs

import com.sun.jna.Library
import com.sun.jna.Native

// A system property can override the native library name; otherwise the megazord is used
@Synchronized
internal fun findLibraryName(componentName: String): String {
    // The property is read on every call, so it must be set before the library is first loaded;
    // for example, setting uniffi.component.tabs.libraryOverride to "tabs_test" makes loadIndirect
    // bind that name instead.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
        return "megazord"
}

/**
 * reified lets Lib::class.java name the interface at the call site, which is why the function is
 * inline; JNA then maps each interface method to the native symbol of the same name.
 */
internal inline fun <reified Lib : Library> loadIndirect(
    componentName: String
): Lib {
    return Native.load<Lib>(findLibraryName(componentName), Lib::class.java)
}

// Helpers for calling Rust

// Call a rust function that returns a Result<>.  Pass in the Error class companion that corresponds to the Err
internal inline fun <U, E: kotlin.Exception> rustCallWithError(errorHandler: CallStatusErrorHandler<E>, callback: (RustCallStatus) -> U): U {
    // The native side writes the outcome into this status; the return value is captured first, so
    // on failure it is dropped and the exception is thrown instead.
    var status = RustCallStatus();
    val return_value = callback(status)
    checkCallStatus(errorHandler, status)
    return return_value
}

// Call a rust function that is not expected to return an error
internal inline fun <U> rustCall(callback: (RustCallStatus) -> U): U {
    val status = RustCallStatus()
    val return_value = callback(status)
    // With no declared error type the status is still checked, so a panic or unknown code still
    // throws rather than returning a meaningless value.
    checkCallStatus(NullCallStatusErrorHandler, status)
    return return_value
}

// Check RustCallStatus and throw an error if the call wasn't successful
internal fun<E: kotlin.Exception> checkCallStatus(errorHandler: CallStatusErrorHandler<E>, status: RustCallStatus) {
    // The checks run in order success, error, panic; any code that matches none of them falls
    // through to the last branch.
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        // A declared error: the handler decodes the serialized error in error_buf into the
        // exception type E.
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // a panic may carry its message in the error buffer, which can also be empty
        if (status.error_buf.len > 0) {
            throw InternalException(FfiConverterString.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        // Reached only for a status code that none of the three predicates recognise.
        throw InternalException("Unknown rust call status: $status.code")
    }
}

/**
 * @suppress
 */
fun <T: Disposable?, R> T.use(block: (T) -> R): R =
    try {
        block(this)
    } finally {
        // This finally runs destroy whether block returns or throws. The inner try discards
        // anything destroy throws, so an exception from block is never replaced by one from
        // cleanup, and a normal result is returned unchanged.
        try {
            // N.B. our implementation is on the nullable type `Disposable?`.
            this?.destroy()
        } catch (e: Throwable) {
            // swallow
        }
    }

/**
 * INSTANCE runs this right after loading, so a library built against a different contract version
 * is rejected before any other native function is used.
 */
internal fun uniffiCheckContractApiVersion(lib: _UniFFILib) {
    // Get the bindings contract version from our ComponentInterface
    val bindings_contract_version = 22
    // Get the scaffolding contract version by calling the into the dylib
    val scaffolding_contract_version = lib.ffi_tabs_uniffi_contract_version()
    if (bindings_contract_version != scaffolding_contract_version) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

/**
 * Each checksum function returns a Short that must equal the constant compiled into these
 * bindings, and the first mismatch throws. Literals above 32767 wrap through toShort():
 * 55504.toShort() is -10032, which is exactly what a 16-bit native value with the high bit set
 * reads as.
 */
internal fun uniffiCheckApiChecksums(lib: _UniFFILib) {
    if (lib.uniffi_tabs_checksum_method_tabsstore_get_all() != 15373.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tabs_checksum_method_tabsstore_set_local_tabs() != 17436.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tabs_checksum_method_tabsstore_register_with_sync_manager() != 21590.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tabs_checksum_method_tabsstore_bridged_engine() != 20794.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tabs_checksum_method_tabsbridgedengine_last_sync() != 16840.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tabs_checksum_method_tabsbridgedengine_set_last_sync() != 33909.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tabs_checksum_method_tabsbridgedengine_sync_id() != 50373.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tabs_checksum_method_tabsbridgedengine_reset_sync_id() != 2722.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tabs_checksum_method_tabsbridgedengine_ensure_current_sync_id() != 55504.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tabs_checksum_method_tabsbridgedengine_prepare_for_sync() != 59046.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tabs_checksum_method_tabsbridgedengine_sync_started() != 37933.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tabs_checksum_method_tabsbridgedengine_store_incoming() != 29781.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tabs_checksum_method_tabsbridgedengine_apply() != 38652.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tabs_checksum_method_tabsbridgedengine_set_uploaded() != 5254.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tabs_checksum_method_tabsbridgedengine_sync_finished() != 49672.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tabs_checksum_method_tabsbridgedengine_reset() != 32521.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tabs_checksum_method_tabsbridgedengine_wipe() != 63012.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // The constructor checksum is checked last, after every method checksum has passed.
    if (lib.uniffi_tabs_checksum_constructor_tabsstore_new() != 4760.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
}
