package mozilla.telemetry.glean.internal

/**
 * The settings Glean is initialized with.
 */
public data class InternalConfiguration(
    val dataPath: String,
    val applicationId: String,
    val languageBindingName: String,
    val uploadEnabled: Boolean,
    val maxEvents: UInt?,
    val delayPingLifetimeIo: Boolean,
    val appBuild: String,
    val useCoreMps: Boolean,
    val trimDataToRegisteredPings: Boolean,
    val logLevel: LevelFilter?,
    val rateLimit: PingRateLimit?,
)
