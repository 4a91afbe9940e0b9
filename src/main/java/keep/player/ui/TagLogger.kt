package keep.player.ui

import android.util.Log

object TagLogger {
    fun logSection(tag: String, message: String?,
                   logLevel: Int = Log.DEBUG,
                   sectionLogLevel: Int = Log.WARN) {
        // The separator line is always printed. A null message prints the separator alone.
        Log.println(logLevel, tag, "=========================")
        if (message != null) {
            Log.println(logLevel, tag, message)
        }
    }
}
