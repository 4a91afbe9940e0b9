/*
 * Handles uncaught exceptions. It writes the throwable to a crash log file, logs it, and forwards
 * it to whatever Thread.getDefaultUncaughtExceptionHandler returns. It then posts exitProcess to
 * run 500 ms later on a Handler created on the current thread.
 */
package app.channel

import android.content.Context
import android.os.Handler
import app.log.Logger
import app.storage.FileUtils

class CrashHandler(private val context: Context) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        FileUtils.writeCrashLog(context, e, "/last_crash_log.txt")
        Logger.error("CRASH", e, "")
        Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(t, e)
        Handler().postDelayed(
                { exitProcess() },
                500
        )
    }

    companion object {

        /**
         * 当前进程直接关闭
         */
        fun exitProcess() {
            System.exit(0)
            // Runs only if System.exit returns, so execution cannot continue past exitProcess.
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        }
    }
}
