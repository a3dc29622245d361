/*
 * Wraps a native remote-tabs sync engine, reached through a JNA Pointer, behind the Kotlin
 * TabsBridgedEngineInterface. Every interface method follows one shape. callWithPointer hands the
 * held pointer to the block as it, and rustCallWithError runs the matching native function with an
 * extra status argument, with TabsApiException given as the error type. Kotlin arguments are
 * lowered and results lifted through FfiConverter objects. Methods returning Unit lift nothing.
 * freeRustArcPtr is the one path that releases the pointer.
 */
package mozilla.appservices.remotetabs

import com.sun.jna.Pointer

/**
 * The pointer is stored by FFIObject, and each method here reads it from there rather than keeping
 * its own copy.
 */
class TabsBridgedEngine(pointer: Pointer) :
    FFIObject(pointer),
    TabsBridgedEngineInterface {
    @Throws(TabsApiException::class)
    override fun apply(): List<String> =
        callWithPointer {
            // The native function reports failure through _status rather than through its return
            // value, and rustCallWithError is given TabsApiException to match the @Throws
            // declaration.
            rustCallWithError(TabsApiException) { _status ->
                _UniFFILib.INSTANCE.uniffi_tabs_fn_method_tabsbridgedengine_apply(
                    it,
                    _status,
                )
            }
        }.let {
            // The raw native return becomes a Kotlin List<String> only after rustCallWithError
            // returns normally, so nothing is lifted when the call throws.
            FfiConverterSequenceString.lift(it)
        }

    @Throws(TabsApiException::class)
    override fun ensureCurrentSyncId(newSyncId: String): String =
        callWithPointer {
            // newSyncId is lowered to the native string form before the call, and the native
            // result is lifted back into a new Kotlin String.
            rustCallWithError(TabsApiException) { _status ->
                _UniFFILib.INSTANCE.uniffi_tabs_fn_method_tabsbridgedengine_ensure_current_sync_id(
                    it,
                    FfiConverterString.lower(newSyncId),
                    _status,
                )
            }
        }.let {
            FfiConverterString.lift(it)
        }

    override fun freeRustArcPtr() {
        // Uses rustCall rather than rustCallWithError, so no TabsApiException is declared. It
        // reads this.pointer directly instead of going through callWithPointer.
        rustCall { status ->
            _UniFFILib.INSTANCE.uniffi_tabs_fn_free_tabsbridgedengine(this.pointer, status)
        }
    }

    @Throws(TabsApiException::class)
    override fun lastSync(): Long =
        callWithPointer {
            rustCallWithError(TabsApiException) { _status ->
                _UniFFILib.INSTANCE.uniffi_tabs_fn_method_tabsbridgedengine_last_sync(
                    it,
                    _status,
                )
            }
        }.let {
            // Lifted with FfiConverterLong, the same converter setLastSync lowers with, so both
            // sides use one representation for the timestamp.
            FfiConverterLong.lift(it)
        }

    /**
     * Returns Unit because the block's result is not lifted, and clientData is passed as a single
     * lowered string.
     */
    @Throws(TabsApiException::class)
    override fun prepareForSync(clientData: String) =
        callWithPointer {
            rustCallWithError(TabsApiException) { _status ->
                _UniFFILib.INSTANCE.uniffi_tabs_fn_method_tabsbridgedengine_prepare_for_sync(
                    it,
                    FfiConverterString.lower(clientData),
                    _status,
                )
            }
        }

    @Throws(TabsApiException::class)
    override fun reset() =
        callWithPointer {
            rustCallWithError(TabsApiException) { _status ->
                _UniFFILib.INSTANCE.uniffi_tabs_fn_method_tabsbridgedengine_reset(
                    it,
                    _status,
                )
            }
        }

    @Throws(TabsApiException::class)
    override fun resetSyncId(): String =
        callWithPointer {
            rustCallWithError(TabsApiException) { _status ->
                _UniFFILib.INSTANCE.uniffi_tabs_fn_method_tabsbridgedengine_reset_sync_id(
                    it,
                    _status,
                )
            }
        }.let {
            FfiConverterString.lift(it)
        }

    @Throws(TabsApiException::class)
    override fun setLastSync(lastSync: Long) =
        callWithPointer {
            rustCallWithError(TabsApiException) { _status ->
                _UniFFILib.INSTANCE.uniffi_tabs_fn_method_tabsbridgedengine_set_last_sync(
                    it,
                    FfiConverterLong.lower(lastSync),
                    _status,
                )
            }
        }

    /**
     * uploadedIds is lowered with FfiConverterSequenceTypeTabsGuid, not the
     * FfiConverterSequenceString used by storeIncoming, even though both parameters are
     * List<String>.
     */
    @Throws(TabsApiException::class)
    override fun setUploaded(timestamp: Long, uploadedIds: List<String>) =
        callWithPointer {
            rustCallWithError(TabsApiException) { _status ->
                _UniFFILib.INSTANCE.uniffi_tabs_fn_method_tabsbridgedengine_set_uploaded(
                    it,
                    FfiConverterLong.lower(timestamp),
                    FfiConverterSequenceTypeTabsGuid.lower(uploadedIds),
                    _status,
                )
            }
        }

    /**
     * Each element is handed over as a JSON string, and the Kotlin side does not parse it.
     */
    @Throws(TabsApiException::class)
    override fun storeIncoming(incomingEnvelopesAsJson: List<String>) =
        callWithPointer {
            rustCallWithError(TabsApiException) { _status ->
                _UniFFILib.INSTANCE.uniffi_tabs_fn_method_tabsbridgedengine_store_incoming(
                    it,
                    FfiConverterSequenceString.lower(incomingEnvelopesAsJson),
                    _status,
                )
            }
        }

    @Throws(TabsApiException::class)
    override fun syncFinished() =
        callWithPointer {
            rustCallWithError(TabsApiException) { _status ->
                _UniFFILib.INSTANCE.uniffi_tabs_fn_method_tabsbridgedengine_sync_finished(
                    it,
                    _status,
                )
            }
        }

    /**
     * Unlike resetSyncId and ensureCurrentSyncId, this result goes through
     * FfiConverterOptionalString, so it may be null.
     */
    @Throws(TabsApiException::class)
    override fun syncId(): String? =
        callWithPointer {
            rustCallWithError(TabsApiException) { _status ->
                _UniFFILib.INSTANCE.uniffi_tabs_fn_method_tabsbridgedengine_sync_id(
                    it,
                    _status,
                )
            }
        }.let {
            FfiConverterOptionalString.lift(it)
        }

    @Throws(TabsApiException::class)
    override fun syncStarted() =
        callWithPointer {
            rustCallWithError(TabsApiException) { _status ->
                _UniFFILib.INSTANCE.uniffi_tabs_fn_method_tabsbridgedengine_sync_started(
                    it,
                    _status,
                )
            }
        }

    /**
     * Like reset, syncStarted and syncFinished, this passes only the pointer and the status
     * argument.
     */
    @Throws(TabsApiException::class)
    override fun wipe() =
        callWithPointer {
            rustCallWithError(TabsApiException) { _status ->
                _UniFFILib.INSTANCE.uniffi_tabs_fn_method_tabsbridgedengine_wipe(
                    it,
                    _status,
                )
            }
        }
}
