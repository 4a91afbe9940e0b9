/*
 * Downloads a workout's resources through ConcurrentDownloadManager and reports back through
 * DownloadListener. The init block drops inputs that share a savePath, keeps only entries with a
 * non-empty url whose file is missing, and keys them by url in downloadInfos. Callbacks from the
 * manager report each task's status, unzip audio packets, and on error try the configured CDN
 * hosts one after another. Completion needs both the manager's all-finished signal and an empty
 * pendingUnzips queue; then required files are checked and missing ones re-queued before onOver.
 * Callers set listener, call start, and call release to pause and detach.
 */
package app.workout.download

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import analytics.core.Analytics
import cache.CacheManager
import app.download.RichMediaReporter
import app.log.Logger
import com.liulishuo.filedownloader.BaseDownloadTask
import app.storage.FileUtils
import app.storage.StoragePaths
import app.util4.CrashReporter
import com.gartetro.keep.domain.download.task.MD5CheckException
import com.liulishuo.filedownloader.exception.FileDownloadHttpException
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import java.io.File
import java.util.LinkedList

/**
 * completeCallback runs only when an unzip fails; urlCallback receives the url of each failing
 * task that downloadInfos tracks.
 */
class WorkoutDownloader(
    workoutDownloadInfoList: List<WorkoutDownloadInfo>,
    preferenceProvider: CacheManager,
    context: Context,
    private val completeCallback: (() -> Unit)?,
    private val urlCallback: ((String) -> Unit)?
) {

    private val appContext: Context
    private val downloader: ConcurrentDownloadManager
    var listener: DownloadListener? = null
    /**
     * totalSize adds up every input left after the savePath check, including files already
     * present; unzippedSize adds up only those skipped as already present.
     */
    private var totalSize = 0
    private var unzippedSize = 0
    /**
     * Set by onAllFinished; checkAllDone needs this flag and an empty pendingUnzips before it
     * verifies files.
     */
    private var allDownloaded: Boolean = false
    /**
     * Keyed by url; retryOnError adds extra keys for backup-host urls that point to the same info
     * object, so callbacks for a replaced url still resolve.
     */
    private val downloadInfos: MutableMap<String, WorkoutDownloadInfo> = mutableMapOf()
    /**
     * CDN hosts tried in order as replacement bases when a task fails; empty when the config has
     * none.
     */
    private val backupUrls: List<String> = preferenceProvider.commonConfigProvider.cdnHosts ?: mutableListOf()
    /**
     * Per url path, the index of the last backup host tried; a missing entry counts as -1, meaning
     * none tried yet.
     */
    private val urlRetryCounts = mutableMapOf<String, Int>()
    /**
     * One entry per unzip still running; only the count matters, not the stored values.
     */
    private val pendingUnzips = LinkedList<Boolean>()

    init {
        this.appContext = context
        // distinctBy keeps the first info for each savePath, and the filter then runs once per
        // kept info. For example, sizes 10 and 20 where the size-20 file already exists give
        // totalSize 30 and unzippedSize 20, and only the first info is queued.
        workoutDownloadInfoList.asSequence()
            .distinctBy { it.savePath }
            .filter { info ->
                totalSize += info.size
                val needDownload = !TextUtils.isEmpty(info.url) && !FileUtils.fileExists(info.savePath)
                if (info.size == 0) {
                    Logger.d("workout_download", "resource size == 0 is ${info.url}")
                }
                if (!needDownload) {
                    unzippedSize += info.size
                }
                needDownload
            }
            .forEach {
                // A later info with the same url but a different savePath replaces the earlier one
                // here.
                downloadInfos[it.url] = it
            }
        // Initial tasks are built with the last flag false; verifyFilesExist re-adds missing
        // required files with it set to true.
        val workoutDownloadInfos = downloadInfos.map {
            ConcurrentDownloadInfo(it.value.url, it.value.savePath, it.value.size, it.value.extra, false)
        }.toSet()
        try {
            Logger.d(
                "workout_download",
                "NewWorkoutDownloadTask init. allSize: $totalSize. ${WorkoutDownloadUtils.groupByType(downloadInfos.values.toList())}"
            )
        } catch (throwable: Exception) {
            // failures while building the init log are ignored
        }
        downloader = ConcurrentDownloadManager(workoutDownloadInfos)
        // result is not used here
        downloader.totalSize

        downloader.concurrentDownloadListener = object : ConcurrentDownloadListener {
            override fun onStart() {
                this@WorkoutDownloader.listener?.onStart()
                Logger.i("workout_download", "onStart")
            }

            override fun onAllFinished() {
                Logger.i("workout_download", "onOver")
                // Downloads can finish while unzips are still queued; checkAllDone then waits, and
                // each unzip result calls it again.
                allDownloaded = true
                checkAllDone()
            }

            // Cancelled tasks are reported with status 1, successes with 2, and errors that end
            // retrying with 4.
            override fun onTaskCancelled(task: BaseDownloadTask) {
                Logger.i("workout_download", "segment start: ${task.filename} ${task.url}}")
                RichMediaReporter.reportStatus(task.url, 1, null)
            }

            override fun onTaskError(task: BaseDownloadTask, info: ConcurrentDownloadInfo?, throwable: Throwable?): Boolean {
                info?.run {
                    val downloadInfo = downloadInfos[url]
                    downloadInfo?.run {
                        // An MD5 mismatch on a required resource also runs a local md5 check and
                        // records an analytics event carrying the url.
                        if (required && throwable is MD5CheckException) {
                            val params = HashMap<String, Any>().also { it["url"] = url }
                            DownloadHelper.checkFileMd5(this, params)
                            Analytics.recordEvent("richmedia_crc_mismatch", params)
                        }

                        val code = if (throwable is FileDownloadHttpException) "http_code_${throwable.code}" else "code_unknown"
                        // Fraction of bytes received before the error; for example, 300 of 1200
                        // gives 0.25, and a zero or unknown total gives 0.0.
                        val totalPlayableDuration = if (task.smallFileTotalBytes > 0) {
                            task.smallFileSoFarBytes.toDouble() / task.smallFileTotalBytes.toDouble()
                        } else 0.0
                        RichMediaReporter.reportError(url, totalPlayableDuration, code, throwable?.message)
                    }
                }
                // True when a backup-host task was queued or a non-required resource failed; false
                // when the error has already gone to the listener.
                return retryOnError(info, throwable)
            }

            override fun onTaskSuccess(task: BaseDownloadTask, info: ConcurrentDownloadInfo?) {
                RichMediaReporter.reportStatus(task.url, 2, null)
                val downloadInfo = downloadInfos[info?.url]
                val type = downloadInfos[info?.url]?.type
                // Only audio packets are unzipped; other successful downloads need no further step
                // here.
                if (downloadInfo != null && (type == "audioPacket" || type == "specialAudioPacket")) {
                    // The entry is added before extraction starts, so an onAllFinished arriving
                    // meanwhile cannot report done while this unzip runs.
                    pendingUnzips.add(true)
                    Analytics.recordEvent("dev_unzip_resource", mapOf("url" to task.url))
                    // Extracts into the basic audio directory for the packet's additionInfo id,
                    // reading the zip from the downloaded savePath.
                    UnzipTask().unzip(resolveSavePath(downloadInfo), info!!.savePath)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEach(Action1 {
                            // doOnEach fires for every notification, including completion, so only
                            // an item or an error removes an entry. The zip is deleted after each one.
                            if (!it.isOnCompleted && !pendingUnzips.isEmpty()) {
                                // Each item or error removes one entry, so the queue empties only
                                // when every unzip has produced a result.
                                pendingUnzips.removeFirst()
                            }
                            FileUtils.deleteFile(info.savePath)
                        })
                        .subscribe(Action1 {
                            if ("audioPacket" == downloadInfo.type ||
                                "specialAudioPacket" == downloadInfo.type) {
                                // The packet is marked downloaded by its additionInfo id; nothing
                                // is marked when additionInfo is null.
                                downloadInfo.additionInfo?.let { additionInfo ->
                                    preferenceProvider.trainAudioPrefCache.markDownloaded(additionInfo.id)
                                }
                            }
                            checkAllDone()
                        }, Action1 {
                            // A failed unzip still triggers the completion check, and
                            // completeCallback runs as well.
                            Logger.d("workout_download", "unzip ${downloadInfo.url} failure")
                            checkAllDone()
                            completeCallback?.invoke()
                        })
                }
            }

            override fun onProgress(progress: Int, total: Int) {
                setProgress(progress)
                listener?.onProgress(progress, total)
            }
        }
    }

    /**
     * Called after onAllFinished and after each unzip result, so whichever arrives last starts
     * verification.
     */
    private fun checkAllDone() {
        if (allDownloaded && pendingUnzips.isEmpty()) {
            verifyFilesExist()
        }
    }

    private fun resolveSavePath(downloadInfo: WorkoutDownloadInfo): String {
        return if (downloadInfo.type == "audioPacket" ||
            downloadInfo.type == "specialAudioPacket") {
            StoragePaths.getBasicAudioDir(downloadInfo.additionInfo?.id)
        } else {
            FileUtils.getCommonDir()
        }
    }

    /**
     * Checks every tracked info; a required one whose file is missing is queued again and holds
     * back onOver until a later onAllFinished leads here again. Missing files that are not
     * required are ignored.
     */
    private fun verifyFilesExist() {
        var isAllDownloaded = true
        downloadInfos.forEach {
            if (!File(it.value.savePath).exists() && it.value.required) {
                downloader.addTask(ConcurrentDownloadInfo(it.value.url, it.value.savePath, it.value.size, it.value.extra, true))
                Logger.i("workout_download", "checkAllResourceBeforeOnOver failure")
                isAllDownloaded = false
            }
        }

        if (isAllDownloaded) {
            listener?.onOver()
        }
    }

    fun setProgress(downloadingProgress: Int) {
    }

    /**
     * Free space must be a multiple of the manager's total size: 2.5 times above 50 MiB, otherwise
     * 4.5 times. For example, 100 MiB needs 250 MiB and 20 MiB needs 90 MiB. With nothing queued
     * the check passes.
     */
    fun hasEnoughSpace(): Boolean {
        return if (downloadInfos.isEmpty()) true else StoragePaths.hasEnoughSpace((downloader.totalSize * if (downloader.totalSize > 50 * 1024 * 1024) 2.5 else 4.5).toLong())
    }

    fun notifyCancelled() {
        listener?.onStop()
    }

    private fun retryOnError(info: ConcurrentDownloadInfo?, throwable: Throwable?): Boolean {
        var shouldHandleError = false
        if (info != null && downloadInfos[info.url] != null) {
            try {
                urlCallback?.invoke(info.url)
                val parsedUri = Uri.parse(info.url)
                // Retries are counted per url path, so the original url and its host-replaced
                // versions share one counter. With hosts [A, B], the first failure tries A (count
                // 0) and the second tries B (count 1). The third looks up index 2, the lookup
                // throws, and the host becomes empty.
                val retryCount = urlRetryCounts[parsedUri.path!!] ?: -1
                val schemaUrl = try {
                    backupUrls[retryCount + 1]
                } catch (exception: Exception) {
                    ""
                }

                urlRetryCounts[parsedUri.path!!] = retryCount + 1
                val downloadInfo = downloadInfos[info.url]!!
                downloadInfo.run {
                    if (!TextUtils.isEmpty(schemaUrl)) {
                        val replaceUrl = FileUtils.replaceUriBase(downloadInfo.url, schemaUrl)
                        // The replaced url is registered under the same info so that its own
                        // success or failure resolves back to it.
                        downloadInfos[replaceUrl] = downloadInfo
                        downloader.addTask(ConcurrentDownloadInfo(replaceUrl, downloadInfo.savePath, downloadInfo.size, downloadInfo.extra, false))
                        return true
                    } else {
                        // With no host left, a required resource reports status 4 and onError and
                        // returns false; a non-required one returns true.
                        if (required) {
                            RichMediaReporter.reportStatus(downloadInfo.url, 4)
                            listener?.onError("", throwable, DownloadHelper.classifyError(appContext, throwable))
                            Logger.w("workout_download", "onError: no domain to try. ${info.url}")
                        } else {
                            shouldHandleError = true
                        }
                        return shouldHandleError
                    }
                }
            } catch (exception: Exception) {
                val downloadInfoObj = downloadInfos[info.url]
                if (downloadInfoObj != null && downloadInfoObj.required) {
                    RichMediaReporter.reportStatus(downloadInfoObj.url, 4)
                    listener?.onError("", throwable, DownloadHelper.classifyError(appContext, throwable))
                    Logger.e("workout_download", exception, "onError: exception. ${info.url}")
                } else {
                    shouldHandleError = true
                }
                return shouldHandleError
            }
        }

        // Reached only when info is null or untracked; the error is reported whether or not the
        // resource is required.
        RichMediaReporter.reportStatus(info?.url ?: "", 4)
        listener?.onError("", throwable, DownloadHelper.classifyError(appContext, throwable))
        Logger.w("workout_download", "onError: info not found. ${info?.url}")
        return false
    }

    fun start() {
        // Counters reset so each start can try every backup host again; the space check runs
        // before resumeAll.
        urlRetryCounts.clear()
        if (hasEnoughSpace()) {
            downloader.resumeAll()
        } else {
            val exception = Exception("The file is too large to store precheck")
            listener?.onError("", exception, DownloadHelper.classifyError(appContext, exception))
            CrashReporter.report(exception)
            Logger.w("workout_download", "start failed: not enough space")
        }
    }

    fun release() {
        // Tasks pause and the listener is dropped, so later callbacks reach no listener.
        downloader.pauseAll()
        listener = null
    }
}
