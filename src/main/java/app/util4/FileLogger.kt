/*
 * Writes timestamped lines to a per-instance text file in the cache directory when enabled, and
 * once prunes this tag's old log files. The constructor creates a LogWriter, logs "init", and
 * schedules deleteOldLogs once after 60 seconds. When disabled, log does nothing and no writer
 * exists.
 */
package app.util4

import android.content.Context
import android.os.Handler
import app.log.Logger
import java.io.File
import java.util.Calendar

open class FileLogger (
        val enabled: Boolean,
        context: Context,
        val logTag: String
) {

    companion object {
        private const val TAG = "file_logger"
        private const val LOG_FILE_EXT = ".txt"
        private const val AUTO_DELETE_FREQ = 60L * 1000
        private const val OLD_FILE_MONTH = -1 // 1 month before
    }

    private val logDirPath = getCacheDirOrFallback(context).absolutePath
    private var writer: LogWriter? = null

    init {
        // Handler() binds to the calling thread's Looper, so an enabled logger must be constructed
        // on a thread that has one.
        if (enabled) {
            writer = LogWriter(logTag, context)
            log("init")

            // Start timer to delete old log files after 1 minute
            Handler().postDelayed(
                    { deleteOldLogs() }, FileLogger.AUTO_DELETE_FREQ)
        }
    }

    fun deleteOldLogs() {
        // LogWriter names files "<prefix>_<millis>.txt", so this matches the files written under
        // logTag.
        val logFiles = File(logDirPath).listFiles { dir, name -> name.startsWith(logTag) && name.endsWith(LOG_FILE_EXT) }
        if (logFiles == null || logFiles.isEmpty()) {
            return
        }

        // The cutoff is now minus one calendar month in milliseconds; only files last modified
        // before it are deleted.
        val oldTimestamp = Calendar.getInstance().run {
            add(Calendar.MONTH, FileLogger.OLD_FILE_MONTH)
            time.time
        }
        Logger.i(TAG, "oldFileTimestamp: $oldTimestamp")

        val deleteFile = logFiles
                .filter { it.lastModified() < oldTimestamp }

        deleteFile.forEach {
            Logger.i(TAG, "delete file: ${it.absolutePath}, ${it.delete()}")
        }
    }

    fun log(content: String) {
        if (enabled) {
            writer?.writeWithTimestamp(content)
        }
    }
}
