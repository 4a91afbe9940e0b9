/*
 * Sends player monitoring events to the APM reporter, and exports recent logs as a zip that is
 * then uploaded. Each report method builds a flat JSON object tagged with type kplayer, platform
 * TV and a monitorPoint name, then passes its string to ApmBootstrap.report. Uploads are driven by
 * handing uploadCallback to ApmBootstrap.setUploader: from logToApm with flush, from a one-minute
 * fixed-rate task, or from stopScheduler. exportAndUploadLogs chains log collection, copying,
 * zipping and upload through listener callbacks. The uploading flag turns away repeated calls
 * until that chain ends.
 */
package app.player

import android.annotation.SuppressLint
import android.content.Context
import app.util4.AppResources
import app.util4.ToastUtils
import app.api.ApiCallback
import app.api.ServiceHub
import app.storage.FileUtils
import device.util.log.LogCollector
import device.util.log.LogCollectorListener
import device.util.zip.ZipUtils
import app.log.Logger
import app.apm.ApmBootstrap
import app.apm.upload.UploadContract
import com.gartetro.keep.data.model.EmptyBodyModel
import com.gartetro.keep.notbadplayer.R
import okhttp3.MediaType
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The lint warning is suppressed for this singleton, yet it declares no Context field; contexts
 * only arrive as parameters of exportAndUploadLogs.
 */
@SuppressLint("StaticFieldLeak")
object PlayerTrackHelper {
    private val TAG = PlayerTrackHelper::class.java.simpleName

    /**
     * Replaced on every startScheduler call, and null until the first one.
     */
    private var scheduler: ScheduledExecutorService? = null

    /**
     * Keeps exportAndUploadLogs from starting a second run; cleared only when starting the export
     * throws, on zip failure, or when the zip upload succeeds or fails.
     */
    private var uploading = false


    /**
     * Connects ApmBootstrap's upload step to the network. Each file is enqueued as its own
     * request, so one failed post does not stop the others. A file stays on disk unless its own
     * post succeeds.
     */
    private val uploadCallback: UploadContract = object : UploadContract {
        override fun reset() {
            Logger.MONITOR.error(TAG, "not ready to upload")
        }

        override fun uploadFiles(waitUploadFileList: List<File>) {
            for (file in waitUploadFileList) {
                // The body's length is read from the file when the request is sent, and its bytes
                // are streamed from disk rather than held in memory.
                val body = file.toRequestBody(
                    MediaType.parse("application/octet-stream")
                )
                ServiceHub.apmMonitorService
                    .postApmMonitor(body)
                    .enqueue(UploadResultCallback(file))
            }
        }
    }

    /**
     * 日志监控点上报
     *
     * @param logs 监控内容
     * @param flush 是否立即上传
     */
    fun logToApm(logs: Array<out Pair<String, Any?>>, flush: Boolean) {
        // The fixed type entry goes in first, so a caller pair named type overwrites it through
        // putAll.
        val map = mutableMapOf<String, Any?>(
            "type" to "android_tv",
        )
        map.putAll(logs)
        ApmBootstrap.report(map)
        // flush only installs uploadCallback through setUploader; nothing is posted directly from
        // this method.
        if (flush) {
            ApmBootstrap.setUploader(uploadCallback)
        }
        Logger.MONITOR.info("apm", "log to apm $map $flush")
    }

    /**
     * 启动定时上传任务
     */
    fun startScheduler() {
        // Any earlier scheduler is stopped first, so repeated starts leave one periodic task
        // instead of stacking them.
        scheduler?.shutdownNow()
        scheduler = Executors.newScheduledThreadPool(1)
        // The first run is one minute after the call, then one every minute; each run only
        // installs the uploader again.
        scheduler!!.scheduleAtFixedRate({
            ApmBootstrap.setUploader(uploadCallback)
        }, 1, 1, TimeUnit.MINUTES)
    }

    fun stopScheduler() {
        // shutdown lets a task that is already running finish but schedules no more. The
        // setUploader call that follows is a final one after the periodic calls stop.
        scheduler?.shutdown()
        ApmBootstrap.setUploader(uploadCallback)
    }

    fun reportVvBegin(
        type: Int,
        sourceType: Int,
        url: String,
        isWifi: Boolean,
        clientTime: Long,
        errCode: Int,
        subCode: Int,
        firstAFrameTime: Long,
        firstVFrameTime: Long,
        h264HardwareCodec: Int,
        vCodecType: String,
        urlType: Int,
        drmType: Int,
        playerCreateCost: Long,
        sourceIp: String
    ) {
        // net encodes the connection as 1 for Wi-Fi and 2 otherwise. The server field names differ
        // from the parameters: vDecoder carries h264HardwareCodec, dwnType carries urlType and
        // cost carries playerCreateCost.
        val body = JSONObject()
        body.put("type", "kplayer")
        body.put("platform", "TV")
        body.put("monitorPoint", "vvBegin")
        body.put("streamType", type)
        body.put("streamSource", sourceType)
        body.put("url", url)
        body.put("net", if (isWifi) 1 else 2)
        body.put("clientTime", clientTime)
        body.put("errCode", errCode)
        body.put("subCode", subCode)
        body.put("firstAFrame", firstAFrameTime)
        body.put("firstVFrame", firstVFrameTime)
        body.put("vDecoder", h264HardwareCodec)
        body.put("vCodecType", vCodecType)
        body.put("dwnType", urlType)
        body.put("drmType", drmType)
        body.put("cost", playerCreateCost)
        body.put("sourceIp", sourceIp)
        ApmBootstrap.report(body.toString())
    }

    @Throws(JSONException::class)
    fun reportVvEnd(
        type: Int,
        sourceType: Int,
        url: String,
        isWifi: Boolean,
        clientTime: Long,
        playDuration: Long,
        loadingDuration: Long,
        urlType: Int,
        drmType: Int,
        sourceIp: String
    ) {
        // playTime carries playDuration and cacheTime carries loadingDuration; there are no error
        // or decoder fields in this record.
        val body = JSONObject().apply {
            put("type", "kplayer")
            put("platform", "TV")
            put("monitorPoint", "vvEnd")
            put("streamType", type)
            put("streamSource", sourceType)
            put("url", url)
            put("net", if (isWifi) 1 else 2)
            put("clientTime", clientTime)
            put("playTime", playDuration)
            put("cacheTime", loadingDuration)
            put("dwnType", urlType)
            put("drmType", drmType)
            put("sourceIp", sourceIp)
        }
        ApmBootstrap.report(body.toString())
    }

    fun reportEndLoading(
        type: Int,
        sourceType: Int,
        url: String,
        isWifi: Boolean,
        clientTime: Long,
        cumulativeCacheTime: Long,
        currentCacheTime: Long,
        urlType: Int,
        drmType: Int,
        sourceIp: String
    ) {
        // loadingTime receives cumulativeCacheTime and loadingDuration receives currentCacheTime,
        // so the same name means the current stall here.
        val body = JSONObject().apply {
            put("type", "kplayer")
            put("platform", "TV")
            put("monitorPoint", "endLoading")
            put("streamType", type)
            put("streamSource", sourceType)
            put("url", url)
            put("net", if (isWifi) 1 else 2)
            put("clientTime", clientTime)
            put("loadingTime", cumulativeCacheTime)
            put("loadingDuration", currentCacheTime)
            put("dwnType", urlType)
            put("drmType", drmType)
            put("sourceIp", sourceIp)
        }
        ApmBootstrap.report(body.toString())
    }

    fun reportVvError(
        type: Int,
        sourceType: Int,
        url: String,
        isWifi: Boolean,
        clientTime: Long,
        errCode: Int,
        subCode: Int,
        h264HardwareCodec: Int,
        vCodecType: String,
        urlType: Int,
        drmType: Int,
        playDuration: Long,
        sourceIp: String
    ) {
        // Joins vvBegin's error and decoder fields with a playTime taken from playDuration.
        val body = JSONObject().apply {
            put("type", "kplayer")
            put("platform", "TV")
            put("monitorPoint", "vvError")
            put("streamType", type)
            put("streamSource", sourceType)
            put("url", url)
            put("net", if (isWifi) 1 else 2)
            put("clientTime", clientTime)
            put("errCode", errCode)
            put("subCode", subCode)
            put("vDecoder", h264HardwareCodec)
            put("vCodecType", vCodecType)
            put("dwnType", urlType)
            put("drmType", drmType)
            put("playTime", playDuration)
            put("sourceIp", sourceIp)
        }
        ApmBootstrap.report(body.toString())
    }

    fun reportBeginLoading(
        type: Int,
        sourceType: Int,
        url: String,
        isWifi: Boolean,
        clientTime: Long,
        cumulativeCacheTime: Long,
        reason: Int,
        urlType: Int,
        drmType: Int,
        sourceIp: String
    ) {
        // Records the cumulative loading time so far plus a reason code; there is no current
        // duration, which reportEndLoading adds.
        val body = JSONObject().apply {
            put("type", "kplayer")
            put("platform", "TV")
            put("monitorPoint", "beginLoading")
            put("streamType", type)
            put("streamSource", sourceType)
            put("url", url)
            put("net", if (isWifi) 1 else 2)
            put("clientTime", clientTime)
            put("loadingTime", cumulativeCacheTime)
            put("reason", reason)
            put("dwnType", urlType)
            put("drmType", drmType)
            put("sourceIp", sourceIp)
        }
        ApmBootstrap.report(body.toString())
    }

    /**
     * 导出最近 3 天的日志，zip 后上传
     */
    fun exportAndUploadLogs(context: Context) {
        if (uploading) {
            return
        }
        uploading = true
        // runCatching only covers the synchronous setup. Failures that arrive later through the
        // listener's onError clear the flag there.
        runCatching {
            ToastUtils.showResText(R.string.player_tv_settings_exporting)
            val logCollector = LogCollector()
            // 1) 收集日志
            // 获取当前时间（毫秒）减去 3 天的毫秒数
            val end: Long = System.currentTimeMillis()
            // The window is three days in milliseconds: 3*24*60*60 = 259200, times 1000L gives
            // 259,200,000 ms before now. The L suffix keeps the product in Long.
            val start: Long = end - 3 * 24 * 60 * 60 * 1000L
            val fileLists = listOf(
                Logger.MONITOR.toString(),
                Logger.PLAYER.toString()
            )
            logCollector.collect(context, start, end, fileLists, 0)
            logCollector.setListener(object : LogCollectorListener {
                override fun onProgress(progress: Double) {
                }

                // The next step starts from here through copyToFolder, and the toast changes to
                // the zipping message.
                override fun onCopied(targetFilePath: String) {
                    logCollector.copyToFolder(context, "PLACEHOLDER_SECRET")
                    ToastUtils.showResText(R.string.player_tv_settings_zipping)
                }

                // Upload is the last stage; uploading stays true until ZipUploadCallback reports
                // back.
                override fun onZipped(zipFilePath: String) {
                    // 2) 上传zip
                    uploadZip(zipFilePath)
                }

                // A collector error ends the chain and frees the flag for a new export; the
                // failure only shows as a debug toast.
                override fun onError(errorMessage: String) {
                    ToastUtils.showDebugText(
                        AppResources.getFormattedString(
                            R.string.player_tv_settings_upload_zip_failed_format,
                            errorMessage
                        )
                    )
                    uploading = false
                }
            })
        }.onFailure {
            Logger.MONITOR.error(TAG, "export logs failed: ${it.message}")
            uploading = false
        }
    }

    private fun uploadZip(zipPath: String) {
        ToastUtils.showResText(R.string.player_tv_settings_uploading)
        // The zip is handed to ZipUtils with a callback that owns cleanup of the local file.
        ZipUtils.zipFile(
            File(zipPath),
            "log",
            "zip",
            ZipUploadCallback(zipPath),
            "log",
        )
    }

    /**
     * Ends the export chain. On either outcome it deletes the local zip and clears uploading. On
     * success it also reports the returned URL to APM with flush true, which installs the
     * uploader.
     */
    private class ZipUploadCallback(private val path: String) : ZipUtils.ZipCallback {
        override fun onSuccess(url: String) {
            FileUtils.deleteFile(path)
            ToastUtils.showResText(R.string.player_tv_settings_upload_success)
            logToApm(arrayOf("log_zip_url" to url), true)
            uploading = false
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            FileUtils.deleteFile(path)
            ToastUtils.showDebugText(
                AppResources.getFormattedString(
                    R.string.player_tv_settings_upload_failed_format,
                    errorMsg
                )
            )
            uploading = false
        }
    }

    /**
     * Receives the result for each post made by uploadCallback. On success it deletes the posted
     * file and logs whether the delete worked. On an error code the file is kept, and the base
     * class handling runs before the log line.
     */
    private class UploadResultCallback(val file: File) : ApiCallback<EmptyBodyModel?>(false) {
        override fun onErrorCode(errorCode: Int) {
            super.onErrorCode(errorCode)
            Logger.MONITOR.info(TAG, "apm log upload failure!")
        }

        override fun onSuccess(model: EmptyBodyModel?) {
            val ret = file.delete()
            Logger.MONITOR.info(TAG, "apm log upload success, delete $ret")
        }

    }

}
