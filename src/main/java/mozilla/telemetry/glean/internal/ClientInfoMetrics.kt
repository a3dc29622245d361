package mozilla.telemetry.glean.internal

/**
 * The application's build, as the client info of every ping reports it.
 */
public data class ClientInfoMetrics(
    val appBuild: String,
    val appDisplayVersion: String,
    val appBuildDate: Datetime,
)
