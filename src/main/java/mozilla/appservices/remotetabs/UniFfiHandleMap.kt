package mozilla.appservices.remotetabs

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Maps numeric handles to objects so native code can refer to a Kotlin object by handle; the map
 * is concurrent, so use from several threads is supported.
 */
class UniFfiHandleMap<T: Any> {
    private val map = ConcurrentHashMap<USize, T>()
    /**
     * Handles come from an increasing counter, starting at 0, and are not reused after removal.
     */
    private val counter = AtomicInteger(0)

    val size: Int
        get() = map.size

    // Insert a new object into the handle map and get a handle for it
    fun insert(obj: T): USize {
        // getAndAdd gives each insert its own value even under concurrent inserts.
        val handle = USize(counter.getAndAdd(1).toLong())
        map.put(handle, obj)
        return handle
    }

    /**
     * Returns null for a handle that was never inserted or has been removed.
     */
    fun get(handle: USize): T? {
        return map.get(handle)
    }

    /**
     * Removing an unknown handle does nothing.
     */
    fun remove(handle: USize) {
        map.remove(handle)
    }
}
