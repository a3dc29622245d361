package mozilla.telemetry.glean.internal

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds a reference to a Rust object. The reference is given back through freeRustArcPtr once
 * destroy has been called and no call that uses the pointer is still running.
 */
public abstract class FFIObject(
    protected val pointer: Pointer,
) : Disposable {
    private val wasDestroyed = AtomicBoolean(false)

    /**
     * One count for the object itself, dropped by destroy, and one for each running call.
     */
    private val callCounter = AtomicLong(1)

    protected abstract fun freeRustArcPtr()

    override fun destroy() {
        // compareAndSet lets only the first destroy drop the object's own count; later calls do
        // nothing.
        if (wasDestroyed.compareAndSet(false, true)) {
            release()
        }
    }

    /**
     * Loops until it adds a count to a non-zero value, so no call starts once the count has
     * reached zero.
     */
    internal fun <R> callWithPointer(block: (Pointer) -> R): R {
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        try {
            return block(pointer)
        } finally {
            // Each call drops the count it added. After destroy, the last call to finish frees the
            // pointer.
            release()
        }
    }

    private fun release() {
        if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
        }
    }
}
