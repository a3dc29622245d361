package mozilla.telemetry.glean.internal

/**
 * An object that holds native resources until destroy is called.
 */
public interface Disposable {
    /**
     * FFIObject rejects calls once its count reaches zero, so an object must not be used after
     * destroy.
     */
    public fun destroy()
}
