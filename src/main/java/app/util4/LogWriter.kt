/*
 * Opens a new appendable file named after the prefix and current millis in the cache directory.
 * Each write appends one line and flushes immediately. If the file cannot be opened, the writer
 * stays null and writes are silently skipped.
 */
package app.util4

import android.content.Context
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Locale

class LogWriter(fileNamePrefix: String, context: Context) {

    private var writer: FileWriter? = null

    init {
        val logFileDir = getCacheDirOrFallback(context).absolutePath
        val logFilePath = String.format(Locale.CHINA, "%s/%s_%d.txt", logFileDir, fileNamePrefix, System.currentTimeMillis())

        val logFile = File(logFilePath)
        try {
            if (logFile.exists() || logFile.createNewFile()) {
                writer = FileWriter(logFile, true)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Errors are printed and swallowed, so logging never throws to callers.
     */
    fun write(content: String?) {
        try {
            writer?.append(content)
            writer?.append("\n")
            writer?.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun writeWithTimestamp(text: String) {
        this.write(FormatUtils.currentTimeString() + " " + text)
    }

    /**
     * The file is closed only when this object is finalized.
     */
    fun finalize() {
        try {
            writer?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
