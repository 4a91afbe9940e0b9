package app.log

import android.content.Context
import android.util.Log
import app.util4.FileLogger

/**
 * One log channel: every line goes to android.util.Log under its tag, and, once [Logger.init]
 * has run, to the channel's own log file too (named after the channel, see [toString]), which the
 * log export collects. A message with arguments is a format string; a Throwable given as the last
 * argument is logged as the cause.
 */
class LogChannel(private val name: String) {
    private var file: FileLogger? = null

    fun attach(context: Context) {
        if (file == null) file = FileLogger(true, context, name)
    }

    fun d(tag: String, msg: String?, vararg args: Any?) = print(Log.DEBUG, tag, null, msg, args)
    fun d(tag: String, t: Throwable?, msg: String?, vararg args: Any?) = print(Log.DEBUG, tag, t, msg, args)
    fun debug(tag: String, msg: String?, vararg args: Any?) = print(Log.DEBUG, tag, null, msg, args)
    fun log(tag: String, msg: String?, vararg args: Any?) = print(Log.DEBUG, tag, null, msg, args)
    fun i(tag: String, msg: String?, vararg args: Any?) = print(Log.INFO, tag, null, msg, args)
    fun i(tag: String, t: Throwable?, msg: String?, vararg args: Any?) = print(Log.INFO, tag, t, msg, args)
    fun info(tag: String, msg: String?, vararg args: Any?) = print(Log.INFO, tag, null, msg, args)
    fun w(tag: String, msg: String?, vararg args: Any?) = print(Log.WARN, tag, null, msg, args)
    fun w(tag: String, t: Throwable?, msg: String?, vararg args: Any?) = print(Log.WARN, tag, t, msg, args)
    fun warn(tag: String, msg: String?, vararg args: Any?) = print(Log.WARN, tag, null, msg, args)
    fun e(tag: String, msg: String?, vararg args: Any?) = print(Log.ERROR, tag, null, msg, args)
    fun e(tag: String, t: Throwable?, msg: String?, vararg args: Any?) = print(Log.ERROR, tag, t, msg, args)
    fun error(tag: String, msg: String?, vararg args: Any?) = print(Log.ERROR, tag, null, msg, args)
    fun error(tag: String, t: Throwable?, msg: String?, vararg args: Any?) = print(Log.ERROR, tag, t, msg, args)

    private fun print(priority: Int, tag: String, t: Throwable?, msg: String?, args: Array<out Any?>) {
        val cause = t ?: args.lastOrNull() as? Throwable
        var text = if (args.isEmpty() || msg == null) msg.orEmpty()
        else runCatching { String.format(msg, *args) }.getOrDefault(msg)
        if (cause != null) text += "\n" + Log.getStackTraceString(cause)
        Log.println(priority, tag, text)
        file?.log("$tag: $text")
    }

    override fun toString() = name
}

/**
 * The app's logger: the static calls log on [appLog]; the named channels are the ones callers pick.
 * Most names share the app channel; player and monitor lines keep files of their own.
 */
object Logger {
    @JvmField val appLog = LogChannel("appLog")
    @JvmField val playerLog = LogChannel("playerLog")
    @JvmField val MONITOR = LogChannel("monitorLog")
    @JvmField val PLAYER = playerLog
    @JvmField val playerLogger = playerLog
    @JvmField val instance = appLog
    @JvmField val logger = appLog
    @JvmField val Logger = appLog
    @JvmField val shared = appLog
    @JvmField val printer = appLog
    @JvmField val defaultLog = appLog
    @JvmField val defaultLogger = appLog
    @JvmField val main = appLog
    @JvmField val common = appLog
    @JvmField val pager = appLog
    @JvmField val training = appLog
    @JvmField val trainingLog = appLog
    @JvmField val OutdoorLogger = appLog

    /** From the application's start: the channels begin writing their files. */
    @JvmStatic fun init(debug: Boolean, context: Context) {
        listOf(appLog, playerLog, MONITOR).forEach { it.attach(context.applicationContext ?: context) }
        if (debug) appLog.d("Logger", "debug build")
    }

    @JvmStatic fun d(tag: String, msg: String?, vararg args: Any?) = appLog.d(tag, msg, *args)
    @JvmStatic fun debug(tag: String, msg: String?, vararg args: Any?) = appLog.d(tag, msg, *args)
    @JvmStatic fun log(tag: String, msg: String?, vararg args: Any?) = appLog.d(tag, msg, *args)
    @JvmStatic fun logLink(msg: String?) = appLog.d("link", msg)
    /** The spin bike's log; [postBugly] marks the lines worth a crash report's trail. */
    @JvmStatic fun log(msg: String?, postBugly: Boolean = false) = if (postBugly) appLog.i("puncheur", msg) else appLog.d("puncheur", msg)
    @JvmStatic fun i(tag: String, msg: String?, vararg args: Any?) = appLog.i(tag, msg, *args)
    @JvmStatic fun i(tag: String, t: Throwable?, msg: String?, vararg args: Any?) = appLog.i(tag, t, msg, *args)
    @JvmStatic fun info(tag: String, msg: String?, vararg args: Any?) = appLog.i(tag, msg, *args)
    @JvmStatic fun event(tag: String, msg: String?) = appLog.i(tag, msg)
    @JvmStatic fun w(tag: String, msg: String?, vararg args: Any?) = appLog.w(tag, msg, *args)
    @JvmStatic fun warn(tag: String, msg: String?, vararg args: Any?) = appLog.w(tag, msg, *args)
    @JvmStatic fun e(tag: String, msg: String?, vararg args: Any?) = appLog.e(tag, msg, *args)
    @JvmStatic fun e(tag: String, t: Throwable?, msg: String?, vararg args: Any?) = appLog.e(tag, t, msg, *args)
    @JvmStatic fun error(tag: String, msg: String?, vararg args: Any?) = appLog.e(tag, msg, *args)
    @JvmStatic fun error(tag: String, t: Throwable?, msg: String?, vararg args: Any?) = appLog.e(tag, t, msg, *args)
    @JvmStatic fun logError(tag: String, msg: String?) = appLog.e(tag, msg)
}
