package keep.player.ui

import android.util.Log

object TagLogger {
    /** One message under the tag; [level] is the caller's detail level, not a log priority. */
    fun log(tag: String, message: String?, @Suppress("UNUSED_PARAMETER") level: Int = 0) = logSection(tag, message)

    fun logSection(tag: String, message: String?,
                   logLevel: Int = Log.DEBUG,
                   sectionLogLevel: Int = Log.WARN) {
        // The separator line is always printed. A null message prints the separator alone.
        Log.println(sectionLogLevel, tag, "=========================")
        if (message != null) {
            Log.println(logLevel, tag, message)
        }
    }
}
