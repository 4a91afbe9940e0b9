package app.crash

import android.content.Context
import app.log.Logger

/**
 * The app's crash and caught-error reporting. The crash service it reports to is not to be had
 * here, so a report is a line in the app log carrying what the service would get with it: the
 * channel, the hashed device id, the extra fields and the user's channel name.
 */
object CrashReporter {
    private var channel = ""
    private var deviceId = ""
    private var extras: Map<String, String> = emptyMap()
    private var channelNameProvider: (() -> String)? = null

    fun init(context: Context, channel: String?, extras: MutableMap<String, String>, deviceId: String,
             channelNameProvider: () -> String) {
        this.channel = channel.orEmpty()
        this.deviceId = deviceId
        this.extras = extras
        this.channelNameProvider = channelNameProvider
    }

    @JvmStatic
    fun reportError(throwable: Throwable) {
        val name = runCatching { channelNameProvider?.invoke() }.getOrNull().orEmpty()
        Logger.error("crash", throwable, "channel=%s device=%s name=%s %s", channel, deviceId, name, extras)
    }
}

/** The Java callers' name for [CrashReporter.reportError]. */
object CrashReporterCompact {
    @JvmStatic
    fun reportError(throwable: Throwable) = CrashReporter.reportError(throwable)
}
