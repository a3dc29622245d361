package mozilla.appservices.places.uniffi

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

// The binding's runtime: call status, error lifting, the converter contracts and the base class of
// native objects. Calls go through JNA to the native library that findLibraryName names; that library
// is not shipped, so only the pure-Kotlin parts (records and their converters) run without it.

/** Filled in by each native call: code 0 is success, 1 an error of the call's type, 2 a panic. */
@Structure.FieldOrder("code", "error_buf")
open class RustCallStatus : Structure() {
    /**
     * Any code other than 0, 1 or 2 ends in an "Unknown rust call status" exception.
     */
    @JvmField var code: Byte = 0
    /**
     * Holds data only on error or panic; whoever lifts it must also free it.
     */
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    fun isSuccess() = code == 0.toByte()
    fun isError() = code == 1.toByte()
    fun isPanic() = code == 2.toByte()
}

/**
 * Raised for panics, unknown status codes and error statuses of calls that declare no error type.
 */
class InternalException(message: String) : Exception(message)

/** Turns the error buffer of a failed call into the exception that the call declares. */
interface CallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}

/** A byte buffer owned by the native side; the converters read and write it big-endian. */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    /**
     * Fields and their order must match the native struct, since JNA lays it out from the
     * FieldOrder annotation.
     */
    @JvmField var capacity: Int = 0
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    /**
     * The view covers len bytes, not capacity, and is null when data is null; callers using !!
     * then throw NullPointerException.
     */
    fun asByteBuffer(): ByteBuffer? =
        data?.getByteBuffer(0, len.toLong())?.also { it.order(ByteOrder.BIG_ENDIAN) }

    companion object {
        /**
         * A failed allocation surfaces as an InternalException from rustCall.
         */
        internal fun alloc(size: Int): ByValue = rustCall { status ->
            _UniFFILib.INSTANCE.ffi_places_rustbuffer_alloc(size, status)
        }

        internal fun free(buf: ByValue) = rustCall { status ->
            _UniFFILib.INSTANCE.ffi_places_rustbuffer_free(buf, status)
        }
    }
}

object NullCallStatusErrorHandler : CallStatusErrorHandler<InternalException> {
    /**
     * Freed unread because this handler has no error type to lift into; returning without the free
     * would leak it.
     */
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}

/**
 * Carries a Kotlin value across the boundary: as a plain FFI value (lift, lower) or serialized in
 * a buffer (read, write, with allocationSize as an upper bound of the bytes written).
 */
interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType
    fun lower(value: KotlinType): FfiType
    fun read(buf: ByteBuffer): KotlinType
    fun allocationSize(value: KotlinType): Int
    fun write(value: KotlinType, buf: ByteBuffer)

    /**
     * On success the buffer goes to the caller; on any throw it is freed first, so it never leaks.
     */
    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        val rbuf = RustBuffer.alloc(allocationSize(value))
        try {
            // Writing past the view's len throws BufferOverflowException, so allocationSize must
            // never undercount.
            val bbuf = rbuf.asByteBuffer()!!
            write(value, bbuf)
            // len is reset to the bytes actually written, since allocationSize is only an upper
            // bound.
            rbuf.len = bbuf.position()
            return rbuf
        } catch (e: Throwable) {
            RustBuffer.free(rbuf)
            throw e
        }
    }

    /**
     * The buffer is always freed, even when read throws, so it must not be used after this call.
     */
    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        val bbuf = rbuf.asByteBuffer()!!
        try {
            val item = read(bbuf)
            // Leftover bytes mean reader and writer disagree on layout; failing here stops a
            // misread value from passing silently.
            if (bbuf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            RustBuffer.free(rbuf)
        }
    }
}

/** A converter whose FFI form is a RustBuffer holding the serialized value. */
interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)
    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}

// A system property can name a separate library for this component; otherwise the megazord is used.
internal fun findLibraryName(componentName: String): String =
    System.getProperty("uniffi.component.$componentName.libraryOverride") ?: "megazord"

/**
 * Native.load throws UnsatisfiedLinkError when the library is absent; with the lazy INSTANCE this
 * happens at the first native call.
 */
internal inline fun <reified Lib : Library> loadIndirect(componentName: String): Lib =
    Native.load(findLibraryName(componentName), Lib::class.java)

// The status is filled in by the native call and checked after it returns.
internal inline fun <U, E : Exception> rustCallWithError(
    errorHandler: CallStatusErrorHandler<E>,
    callback: (RustCallStatus) -> U,
): U {
    // A fresh status per call; its code starts at 0, so a call that never sets it counts as
    // success.
    val status = RustCallStatus()
    val returnValue = callback(status)
    // Checked only after the callback returns; on error the return value is dropped and the
    // exception thrown instead.
    checkCallStatus(errorHandler, status)
    return returnValue
}

// A call that declares no error type: an error status becomes an InternalException.
internal inline fun <U> rustCall(callback: (RustCallStatus) -> U): U =
    rustCallWithError(NullCallStatusErrorHandler, callback)

internal fun <E : Exception> checkCallStatus(errorHandler: CallStatusErrorHandler<E>, status: RustCallStatus) {
    when {
        status.isSuccess() -> return
        // The handler takes over error_buf and is responsible for freeing it.
        status.isError() -> throw errorHandler.lift(status.error_buf)
        // a panic may carry its message in the error buffer
        status.isPanic() -> throw InternalException(
            if (status.error_buf.len > 0) FfiConverterString.lift(status.error_buf) else "Rust panic",
        )
        else -> throw InternalException("Unknown rust call status: ${status.code}")
    }
}

interface Disposable {
    fun destroy()
}

/** A Kotlin handle on a native object: destroy() frees the native side, once, after calls in flight end. */
abstract class FFIObject(protected val pointer: Pointer) : Disposable {
    /**
     * Makes destroy() take effect once, however often it is called.
     */
    private val destroyed = AtomicBoolean(false)
    /**
     * Starts at 1: that count belongs to the object itself and is dropped by destroy(); each call
     * in flight adds one. Example: call running (2), destroy() (1), call ends (0), native object
     * freed.
     */
    private val callCounter = AtomicLong(1)

    protected abstract fun freeRustArcPtr()

    override fun destroy() {
        // Only the first destroy() drops the object's own count; a second drop could free the
        // native object under a running call.
        if (destroyed.compareAndSet(false, true)) release()
    }

    internal fun <R> callWithPointer(block: (Pointer) -> R): R {
        // A quick rejection only; destroy() can still race with this line, which the loop below
        // covers.
        check(!destroyed.get()) { "${javaClass.simpleName} object has already been destroyed" }
        // A compare-and-set loop, not incrementAndGet, so a count that reached 0 and freed the
        // object is never raised back to 1.
        do {
            val c = callCounter.get()
            check(c != 0L) { "${javaClass.simpleName} object has already been destroyed" }
        } while (!callCounter.compareAndSet(c, c + 1))
        try {
            return block(pointer)
        } finally {
            // In finally so the count drops even when block throws; the last release, on whichever
            // thread, frees the native object.
            release()
        }
    }

    private fun release() {
        // The count reaches zero exactly once, so freeRustArcPtr runs at most once per object.
        if (callCounter.decrementAndGet() == 0L) freeRustArcPtr()
    }
}

object FfiConverterLong : FfiConverter<Long, Long> {
    override fun lift(value: Long) = value
    override fun lower(value: Long) = value
    override fun read(buf: ByteBuffer) = buf.getLong()
    override fun allocationSize(value: Long) = 8
    override fun write(value: Long, buf: ByteBuffer) {
        buf.putLong(value)
    }
}

object FfiConverterBoolean : FfiConverter<Boolean, Byte> {
    /**
     * Any nonzero byte reads as true, while lower only ever writes 0 or 1.
     */
    override fun lift(value: Byte) = value.toInt() != 0
    override fun lower(value: Boolean): Byte = if (value) 1 else 0
    override fun read(buf: ByteBuffer) = lift(buf.get())
    override fun allocationSize(value: Boolean) = 1
    override fun write(value: Boolean, buf: ByteBuffer) {
        buf.put(lower(value))
    }
}

/** An optional value: a tag byte, 0 for null, else 1 and the value. */
open class FfiConverterOptional<T>(private val item: FfiConverter<T, *>) : FfiConverterRustBuffer<T?> {
    /**
     * The tag is read first; any nonzero tag counts as present.
     */
    override fun read(buf: ByteBuffer): T? = if (buf.get().toInt() == 0) null else item.read(buf)

    /**
     * Example: an optional long takes 1 + 8 = 9 bytes, a null one 1.
     */
    override fun allocationSize(value: T?) = 1 + (value?.let { item.allocationSize(it) } ?: 0)

    override fun write(value: T?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            item.write(value, buf)
        }
    }
}

/** A list: a 4-byte count, then the items. */
open class FfiConverterSequence<T>(private val item: FfiConverter<T, *>) : FfiConverterRustBuffer<List<T>> {
    /**
     * The count is a signed Int; a negative one makes List throw IllegalArgumentException. Items
     * are read in order.
     */
    override fun read(buf: ByteBuffer): List<T> = List(buf.getInt()) { item.read(buf) }

    /**
     * Example: three longs take 4 + 3 × 8 = 28 bytes; an empty list takes 4.
     */
    override fun allocationSize(value: List<T>) = 4 + value.sumOf { item.allocationSize(it) }

    override fun write(value: List<T>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { item.write(it, buf) }
    }
}

object FfiConverterUInt : FfiConverter<UInt, Int> {
    /**
     * Carried as the same 32 bits: 4294967295u lowers to -1 and lifts back unchanged.
     */
    override fun lift(value: Int) = value.toUInt()
    override fun lower(value: UInt) = value.toInt()
    override fun read(buf: ByteBuffer) = lift(buf.getInt())
    override fun allocationSize(value: UInt) = 4
    override fun write(value: UInt, buf: ByteBuffer) {
        buf.putInt(lower(value))
    }
}
