package mozilla.telemetry.glean.internal

/**
 * Handed to gleanInitialize by the application, which receives Glean's callbacks through it.
 */
public interface OnGleanEvents
