package app.apm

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
}
