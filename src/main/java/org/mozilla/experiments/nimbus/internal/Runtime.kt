package org.mozilla.experiments.nimbus.internal

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

// The binding's runtime: call status, error lifting, the converter contracts and the base class of
// native objects. Calls go through JNA to the native library that findLibraryName names; that library
// is not shipped, so only the pure-Kotlin parts (records and their converters) run without it.

/** Filled in by each native call: code 0 is success, 1 an error of the call's type, 2 a panic. */
@Structure.FieldOrder("code", "error_buf")
open class RustCallStatus : Structure() {
    /**
     * Field order and types must match the struct that the native call fills in. A code outside 0
     * to 2 is reported as unknown by checkCallStatus.
     */
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    fun isSuccess() = code == 0.toByte()
    fun isError() = code == 1.toByte()
    fun isPanic() = code == 2.toByte()
}

class InternalException(message: String) : Exception(message)

/** Turns the error buffer of a failed call into the exception that the call declares. */
interface CallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}

/** Bytes lent by the Kotlin side to the native one. */
@Structure.FieldOrder("len", "data")
open class ForeignBytes : Structure() {
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    class ByValue : ForeignBytes(), Structure.ByValue
}

/**
* Carries a Kotlin value across the boundary in a RustBuffer: whole (lift, lower) or serialized
 * into a buffer (read, write, with allocationSize as an upper bound of the bytes written).
 */
interface FfiConverter<KotlinType> {
    fun lift(value: RustBuffer.ByValue): KotlinType
    fun lower(value: KotlinType): RustBuffer.ByValue
    fun read(buf: ByteBuffer): KotlinType
    fun allocationSize(value: KotlinType): Int
    fun write(value: KotlinType, buf: ByteBuffer)

    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        // allocationSize is only an upper bound, so len is set below to the bytes actually
        // written.
        val rbuf = RustBuffer.alloc(allocationSize(value))
        try {
            val bbuf = rbuf.asByteBuffer()!!
            write(value, bbuf)
            rbuf.len = bbuf.position()
            return rbuf
        } catch (e: Throwable) {
            RustBuffer.free(rbuf)
            throw e
        }
    }

    /**
     * Takes ownership of rbuf: it is freed whether reading succeeds or throws.
     */
    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        val bbuf = rbuf.asByteBuffer()!!
        try {
            val item = read(bbuf)
            // Leftover bytes mean the reader and writer disagree on the layout, so the value is
            // rejected.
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
interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType> {
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)
    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}

// A system property can name a separate library for this component; otherwise the megazord is used.
internal fun findLibraryName(componentName: String): String =
    System.getProperty("uniffi.component.$componentName.libraryOverride") ?: "megazord"

internal inline fun <reified Lib : Library> loadIndirect(componentName: String): Lib =
    Native.load(findLibraryName(componentName), Lib::class.java)

// The status is filled in by the native call and checked after it returns.
internal inline fun <U, E : Exception> rustCallWithError(
    errorHandler: CallStatusErrorHandler<E>,
    callback: (RustCallStatus) -> U,
): U {
    val status = RustCallStatus()
    // If the status holds an error, checkCallStatus throws and this value is dropped.
    val returnValue = callback(status)
    checkCallStatus(errorHandler, status)
    return returnValue
}

// A call that declares no error type: an error status becomes an InternalException.
internal inline fun <U> rustCall(callback: (RustCallStatus) -> U): U =
    rustCallWithError(NullCallStatusErrorHandler, callback)

internal fun <E : Exception> checkCallStatus(errorHandler: CallStatusErrorHandler<E>, status: RustCallStatus) {
    when {
        status.isSuccess() -> return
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
    private val destroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the object's own hold. destroy() drops that hold, and each call adds one
     * while it runs. Example: during one call the count is 2, destroy() makes it 1, and the call's
     * release makes it 0 and frees the native side.
     */
    private val callCounter = AtomicLong(1)

    protected abstract fun freeRustArcPtr()

    override fun destroy() {
        // compareAndSet lets only the first destroy() drop the hold, so repeated calls never free
        // twice.
        if (destroyed.compareAndSet(false, true)) release()
    }

    internal fun <R> callWithPointer(block: (Pointer) -> R): R {
        check(!destroyed.get()) { "${javaClass.simpleName} object has already been destroyed" }
        // The count is only raised from a nonzero value, so no call can start after the native
        // object has been freed.
        do {
            val c = callCounter.get()
            check(c != 0L) { "${javaClass.simpleName} object has already been destroyed" }
        } while (!callCounter.compareAndSet(c, c + 1))
        try {
            return block(pointer)
        } finally {
            release()
        }
    }

    private fun release() {
        if (callCounter.decrementAndGet() == 0L) freeRustArcPtr()
    }
}

// Plain values cross the boundary as they are; only the ones that the bindings use are here.
object FfiConverterLong {
    fun lower(value: Long) = value
}

object FfiConverterBoolean {
    /**
     * Any nonzero byte reads as true, not just 1.
     */
    fun lift(value: Byte) = value.toInt() != 0
    fun lower(value: Boolean): Byte = if (value) 1 else 0
}

object FfiConverterByte {
    fun read(buf: ByteBuffer) = buf.get()
    fun allocationSize(value: Byte) = 1
    fun write(value: Byte, buf: ByteBuffer) {
        buf.put(value)
    }
}

/** An optional value: a tag byte, 0 for null, else 1 and the value. */
open class FfiConverterOptional<T>(private val item: FfiConverter<T>) : FfiConverterRustBuffer<T?> {
    /**
     * A tag byte of 0 means null; any other tag is followed by the item.
     */
    override fun read(buf: ByteBuffer): T? = if (buf.get().toInt() == 0) null else item.read(buf)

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
open class FfiConverterSequence<T>(private val item: FfiConverter<T>) : FfiConverterRustBuffer<List<T>> {
    /**
     * The 4-byte count comes first, then that many items read with the item converter.
     */
    override fun read(buf: ByteBuffer): List<T> = List(buf.getInt()) { item.read(buf) }

    /**
     * Example: three single-byte items need 4 + 3 = 7 bytes.
     */
    override fun allocationSize(value: List<T>) = 4 + value.sumOf { item.allocationSize(it) }

    override fun write(value: List<T>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { item.write(it, buf) }
    }
}
