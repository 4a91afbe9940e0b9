package device.util.zip

import android.os.Handler
import android.os.Looper
import app.util4.AsyncRunner
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipUtils {

    interface ZipCallback {
        fun onSuccess(url: String)
        fun onError(error: Int, message: String)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Packs [file] into "<prefix>_<time>.<extension>" beside it, off the main thread, and reports
     * the archive's file URL (or the failure) on the main thread. The tag names the entry's folder.
     */
    fun zipFile(file: File, prefix: String, extension: String, callback: ZipCallback, tag: String) {
        AsyncRunner.run {
            try {
                val target = File(file.parentFile, "${prefix}_${System.currentTimeMillis()}.$extension")
                ZipOutputStream(target.outputStream()).use { zip ->
                    zip.putNextEntry(ZipEntry("$tag/${file.name}"))
                    file.inputStream().use { it.copyTo(zip) }
                    zip.closeEntry()
                }
                mainHandler.post { callback.onSuccess(target.toURI().toString()) }
            } catch (e: Exception) {
                mainHandler.post { callback.onError(-1, e.toString()) }
            }
        }
    }
}
