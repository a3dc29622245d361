package mozilla.telemetry.glean.internal

/**
 * The unit in which a memory distribution's samples are given.
 */
public enum class MemoryUnit {
    /**
     * The wire value is the position plus one, so reordering entries changes what is sent.
     */
    BYTE, KILOBYTE, MEGABYTE, GIGABYTE;
}
