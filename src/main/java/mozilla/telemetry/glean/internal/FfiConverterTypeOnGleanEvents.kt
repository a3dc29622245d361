package mozilla.telemetry.glean.internal

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * A callback object crosses as a handle: the object stays here, under a new number that the
 * native side is given.
 */
internal object FfiConverterTypeOnGleanEvents {
    private val handles = ConcurrentHashMap<Long, OnGleanEvents>()
    private val counter = AtomicLong(0)

    /**
     * Each call takes a fresh number, even under concurrent calls, so lowering one object twice
     * gives two handles.
     */
    fun lower(value: OnGleanEvents): Long = counter.getAndIncrement().also { handles[it] = value }
}
