package device.util.log

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.util4.AsyncRunner
import app.util4.getCacheDirOrFallback
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Gathers the app's log files (the "<channel>*.txt" files that app.util4.FileLogger writes in the
 * cache folder) last written within a time window.
 */
class LogCollector {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: LogCollectorListener? = null
    private var collected: File? = null

    fun setListener(listener: LogCollectorListener) {
        this.listener = listener
    }

    /**
     * Runs off the main thread. Mode 0 zips the files into one archive (onZipped); any other mode
     * copies them into one folder (onCopied).
     */
    fun collect(context: Context, startMillis: Long, endMillis: Long, channels: List<String>, mode: Int) {
        val appContext = context.applicationContext
        AsyncRunner.run {
            val files = getCacheDirOrFallback(appContext).listFiles { file ->
                file.name.endsWith(".txt") && channels.any { file.name.startsWith(it) } &&
                        file.lastModified() in startMillis..endMillis
            }.orEmpty()
            if (files.isEmpty()) {
                notify { it.onError("no logs between $startMillis and $endMillis") }
                return@run
            }
            val target = File(appContext.cacheDir, "logs_$endMillis" + if (mode == 0) ".zip" else "")
            if (mode == 0) {
                ZipOutputStream(target.outputStream()).use { zip ->
                    files.forEachIndexed { index, file ->
                        zip.putNextEntry(ZipEntry(file.name))
                        file.inputStream().use { it.copyTo(zip) }
                        zip.closeEntry()
                        notify { it.onProgress((index + 1).toDouble() / files.size) }
                    }
                }
                collected = target
                notify { it.onZipped(target.path) }
            } else {
                files.forEach { it.copyTo(File(target, it.name), overwrite = true) }
                collected = target
                notify { it.onCopied(target.path) }
            }
        }
    }

    /** Copies what the last run gathered into the app's external files folder [folder]. */
    fun copyToFolder(context: Context, folder: String) {
        val source = collected ?: return
        val targetDir = context.getExternalFilesDir(folder) ?: return
        source.copyRecursively(File(targetDir, source.name), overwrite = true)
    }

    private fun notify(event: (LogCollectorListener) -> Unit) {
        mainHandler.post { listener?.let(event) }
    }
}
