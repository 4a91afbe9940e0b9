package app.apm

import app.apm.upload.UploadContract
import app.log.Logger
import com.google.gson.Gson

/**
 * The app's performance-record sink: each record is one JSON line in the monitor log channel,
 * whose file the log export collects.
 */
object ApmBootstrap {

    private val gson = Gson()

    /** A record is a JSON string or a map of its fields. */
    @JvmStatic
    fun report(record: Any?) {
        val json = record as? String ?: gson.toJson(record)
        Logger.MONITOR.i("apm", json)
    }

    /** The uploader that sends the record files; a new one replaces the last. */
    private var uploader: UploadContract? = null

    @JvmStatic
    fun setUploader(uploader: UploadContract) {
        this.uploader = uploader
    }
}
