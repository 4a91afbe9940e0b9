package app.apm

import android.os.Handler
import android.os.HandlerThread
import app.apm.config.ApmConfig
import app.apm.upload.UploadContract
import app.log.Logger
import com.google.gson.Gson
import java.io.File
import java.util.zip.GZIPOutputStream

/**
 * The app's performance-record sink: each record is one JSON line in the monitor log channel,
 * whose file the log export collects, and in the pending APM file. Every report interval (and
 * when an uploader is set) the pending lines are gzip-compressed into a file of their own, and
 * all such files go to the uploader, which sends them to the APM host.
 */
object ApmBootstrap {

    private val gson = Gson()
    private var dir: File? = null
    private var uploader: UploadContract? = null
    private val worker by lazy { Handler(HandlerThread("apm-upload").apply { start() }.looper) }

    @JvmStatic
    fun init(config: ApmConfig) {
        dir = File(config.context.filesDir, "apm").apply { mkdirs() }
        uploader = config.uploader
        if (config.reportIntervalMs > 0) {
            worker.post(object : Runnable {
                override fun run() {
                    flush()
                    worker.postDelayed(this, config.reportIntervalMs)
                }
            })
        }
    }

    /** A record is a JSON string or a map of its fields. */
    @JvmStatic
    fun report(record: Any?) {
        val json = record as? String ?: gson.toJson(record)
        Logger.MONITOR.i("apm", json)
        val dir = dir ?: return
        synchronized(this) { File(dir, "pending.log").appendText(json + "\n") }
    }

    /** Installs the uploader and sends what is pending now. */
    @JvmStatic
    fun setUploader(uploader: UploadContract) {
        this.uploader?.takeIf { it !== uploader }?.reset()
        this.uploader = uploader
        worker.post { flush() }
    }

    private fun flush() {
        val dir = dir ?: return
        val uploader = uploader ?: return
        synchronized(this) {
            val pending = File(dir, "pending.log")
            if (pending.length() > 0) {
                GZIPOutputStream(File(dir, "apm_${System.currentTimeMillis()}.gz").outputStream()).use {
                    it.write(pending.readBytes())
                }
                pending.delete()
            }
        }
        val files = dir.listFiles { file -> file.name.endsWith(".gz") }?.sortedBy { it.name }.orEmpty()
        if (files.isNotEmpty()) {
            uploader.uploadFiles(files)
        }
    }
}
