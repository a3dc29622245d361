/*
 * Declares the places binding's records, enums, errors and native-object handles, plus the
 * converters that serialize enums, optionals and lists into RustBuffers. Records and sealed
 * variants are plain data. Each handle class only says how to free its native object, which
 * FFIObject does once the last call or destroy() releases it. Converters nest: an optional list of
 * items wraps a sequence converter, which wraps the item converter, so sizes and bytes compose
 * from the inside out.
 */
package mozilla.appservices.places.uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

data class BookmarkData(
    var guid: String,
    var parentGuid: String,
    var position: UInt,
    var dateAdded: Long,
    var lastModified: Long,
    var url: String,
    var title: String?,
)

/**
 * Both child lists are nullable, so either, both or neither can be present on a folder.
 */
data class BookmarkFolder(
    var guid: String,
    var dateAdded: Long,
    var lastModified: Long,
    var parentGuid: String?,
    var position: UInt,
    var title: String?,
    var childGuids: List<String>?,
    var childNodes: List<BookmarkItem>?,
)

data class BookmarkSeparator(
    var guid: String,
    var dateAdded: Long,
    var lastModified: Long,
    var parentGuid: String,
    var position: UInt,
)

sealed class BookmarkItem {
    data class Bookmark(val b: BookmarkData) : BookmarkItem()
    data class Separator(val s: BookmarkSeparator) : BookmarkItem()
    data class Folder(val f: BookmarkFolder) : BookmarkItem()
}

/**
 * Specific carries an explicit position, while Append is a single object with no data.
 */
sealed class BookmarkPosition {
    data class Specific(val pos: UInt) : BookmarkPosition()
    object Append : BookmarkPosition()
}

/**
 * guid is the only required field; any of the others may be null.
 */
data class BookmarkUpdateInfo(
    var guid: String,
    var title: String?,
    var url: String?,
    var parentGuid: String?,
    var position: UInt?,
)

/**
 * Order matters: FfiConverterTypeVisitTransition writes ordinal + 1, so LINK travels as 1 and
 * RELOAD as 9, and reordering or inserting entries changes every later wire value.
 */
enum class VisitTransition {
    LINK,
    TYPED,
    BOOKMARK,
    EMBED,
    REDIRECT_PERMANENT,
    REDIRECT_TEMPORARY,
    DOWNLOAD,
    FRAMED_LINK,
    RELOAD,
}

data class HistoryVisitInfo(
    var url: String,
    var title: String?,
    var timestamp: Long,
    var visitType: VisitTransition,
    var isHidden: Boolean,
    var previewImageUrl: String?,
    var isRemote: Boolean,
)

data class HistoryVisitInfosWithBound(
    var infos: List<HistoryVisitInfo>,
    var bound: Long,
    var offset: Long,
)

data class InsertableBookmark(
    var guid: String?,
    var parentGuid: String,
    var position: BookmarkPosition,
    var dateAdded: Long?,
    var lastModified: Long?,
    var url: String,
    var title: String?,
)

data class InsertableBookmarkFolder(
    var guid: String?,
    var parentGuid: String,
    var position: BookmarkPosition,
    var dateAdded: Long?,
    var lastModified: Long?,
    var title: String?,
    var children: List<InsertableBookmarkItem>,
)

data class InsertableBookmarkSeparator(
    var guid: String?,
    var parentGuid: String,
    var position: BookmarkPosition,
    var dateAdded: Long?,
    var lastModified: Long?,
)

sealed class InsertableBookmarkItem {
    data class Bookmark(val b: InsertableBookmark) : InsertableBookmarkItem()
    data class Folder(val f: InsertableBookmarkFolder) : InsertableBookmarkItem()
    data class Separator(val s: InsertableBookmarkSeparator) : InsertableBookmarkItem()
}

data class RunMaintenanceMetrics(
    var prunedVisits: Boolean,
    var dbSizeBefore: UInt,
    var dbSizeAfter: UInt,
)

enum class MatchReason {
    KEYWORD,
    ORIGIN,
    URL_MATCH,
    PREVIOUSLY_VISITED,
    BOOKMARK,
    TAGS,
}

data class SearchResult(
    var url: String,
    var title: String,
    var frecency: Long,
    var reasons: List<MatchReason>,
)

data class TopFrecentSiteInfo(
    var url: String,
    var title: String?,
)

enum class ConnectionType {
    READ_ONLY,
    READ_WRITE,
    SYNC,
}

/**
 * Each variant keeps its reason in a field and also passes it on as the exception message.
 */
sealed class PlacesApiException(message: String) : Exception(message) {
    class UnexpectedPlacesException(val reason: String) : PlacesApiException(reason)
    class UrlParseFailed(val reason: String) : PlacesApiException(reason)
    class PlacesConnectionBusy(val reason: String) : PlacesApiException(reason)
    class OperationInterrupted(val reason: String) : PlacesApiException(reason)
    class UnknownBookmarkItem(val reason: String) : PlacesApiException(reason)
    class InvalidBookmarkOperation(val reason: String) : PlacesApiException(reason)
}

/** The native places API. */
class PlacesApi(pointer: Pointer) : FFIObject(pointer) {
    /**
     * FFIObject calls this when its call counter reaches zero; rustCall turns an error status from
     * the free function into an InternalException.
     */
    override fun freeRustArcPtr() {
        rustCall { status -> _UniFFILib.INSTANCE.uniffi_places_fn_free_placesapi(this.pointer, status) }
    }
}

/** A native connection to the places database. */
class PlacesConnection(pointer: Pointer) : FFIObject(pointer) {
    override fun freeRustArcPtr() {
        rustCall { status -> _UniFFILib.INSTANCE.uniffi_places_fn_free_placesconnection(this.pointer, status) }
    }
}

/** A native handle that interrupts a running query. */
class SqlInterruptHandle(pointer: Pointer) : FFIObject(pointer) {
    override fun freeRustArcPtr() {
        rustCall { status -> _UniFFILib.INSTANCE.uniffi_places_fn_free_sqlinterrupthandle(this.pointer, status) }
    }
}

// An enum goes as its ordinal + 1.
object FfiConverterTypeVisitTransition : FfiConverterRustBuffer<VisitTransition> {
    /**
     * Reads a 4-byte value and subtracts 1 to index values(): 3 gives index 2, BOOKMARK, while 0
     * gives -1 and 10 gives 9, both out of range, so the array error is rethrown as a
     * RuntimeException.
     */
    override fun read(buf: ByteBuffer) = try {
        VisitTransition.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: VisitTransition) = 4

    override fun write(value: VisitTransition, buf: ByteBuffer) {
        // This mirrors read: TYPED, with ordinal 1, is written as 2.
        buf.putInt(value.ordinal + 1)
    }
}

// Guids, URLs and timestamps are plain strings and longs on this side.
object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)

object FfiConverterOptionalTypeGuid : FfiConverterOptional<String>(FfiConverterString)

object FfiConverterOptionalTypeUrl : FfiConverterOptional<String>(FfiConverterString)

/**
 * A present timestamp takes 1 tag byte plus 8, so 9 bytes in all; null takes 1.
 */
object FfiConverterOptionalTypePlacesTimestamp : FfiConverterOptional<Long>(FfiConverterLong)

/**
 * allocationSize is 5 for a value and 1 for null.
 */
object FfiConverterOptionalUInt : FfiConverterOptional<UInt>(FfiConverterUInt)

object FfiConverterOptionalSequenceTypeGuid : FfiConverterOptional<List<String>>(FfiConverterSequence(FfiConverterString))

object FfiConverterSequenceTypeBookmarkItem : FfiConverterSequence<BookmarkItem>(FfiConverterTypeBookmarkItem)

/**
 * Wrapping the sequence in an optional keeps null and empty apart: null is the single byte 0,
 * while an empty list is 1 followed by a 4-byte count of 0, five bytes in all.
 */
object FfiConverterOptionalSequenceTypeBookmarkItem :
    FfiConverterOptional<List<BookmarkItem>>(FfiConverterSequenceTypeBookmarkItem)
