package app.config

/** The build's facts, filled in by the Application as it is constructed. */
object AppConfig {
    @JvmStatic var debugMode = false
    @JvmStatic var packageName = ""
    @JvmStatic var buildType = ""
    @JvmStatic var versionCode = 0
    @JvmStatic var versionName = ""
}
