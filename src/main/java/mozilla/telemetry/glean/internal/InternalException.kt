package mozilla.telemetry.glean.internal

/**
 * Thrown for a Rust panic or for a call status that no handler expects.
 */
public class InternalException(message: String) : Exception(message)
