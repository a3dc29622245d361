// Stand-in for the Glean Kotlin SDK's BuildInfo, which can't be had: the build that the
// application reports (GleanBuildInfo builds one).
package mozilla.telemetry.glean

import java.util.Calendar

class BuildInfo(val versionCode: String, val versionName: String, val buildDate: Calendar)
