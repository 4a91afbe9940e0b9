/*
 * Runs a set of file downloads through FileDownloader, with at most four active at once. The
 * constructor drops entries sharing a savePath and queues the rest. startNextTask moves items from
 * pendingQueue into downloadingTasks, and the shared taskListener removes them, checks file
 * hashes, records failures in errorInfos and starts the next item. pauseAll puts active items back
 * in the queue, and resumeAll rebuilds the queue from every known item whose file is not yet on
 * disk. concurrentDownloadListener must be set before resumeAll is called or any task starts.
 */
package app.workout.download

import app.log.Logger
import app.storage.FileUtils
import app.util4.ThreadUtils
import com.gartetro.keep.domain.download.task.MD5CheckException
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.util.LinkedList

class ConcurrentDownloadManager(downloadInfoList: Set<ConcurrentDownloadInfo>) {
    /**
     * Byte total at the last log line; progress logs again only once the total is more than 1 MiB
     * past this.
     */
    private var lastReportedBytes = 0

    /**
     * Active tasks keyed by url; startNextTask caps their number at 4.
     */
    private val downloadingTasks = mutableMapOf<String, BaseDownloadTask>()
    /**
     * Every known item keyed by url, finished ones included; resumeAll rebuilds the queue from it,
     * and a later item with the same url replaces the earlier one.
     */
    private val allInfos = mutableMapOf<String, ConcurrentDownloadInfo>()
    private val pendingQueue = LinkedList<ConcurrentDownloadInfo>()
    /**
     * Failed items the listener did not claim; while this is non-empty, onAllFinished is not
     * called from a task callback.
     */
    private val errorInfos = mutableListOf<ConcurrentDownloadInfo>()
    /**
     * Current byte count of each active task, removed when that task ends.
     */
    private val downloadedSizes = mutableMapOf<String, Int>()

    private var paused: Boolean = false
    private var running: Boolean = false
    /**
     * Bytes of completed tasks only, added from smallFileTotalBytes.
     */
    private var downloadedBytes = 0
    /**
     * Sum of declared sizes of the items kept by the constructor; addTask does not add to it.
     */
    var totalSize = 0
        private set
    lateinit var concurrentDownloadListener: ConcurrentDownloadListener
    private val taskListener = object : FileDownloadListener() {
        override fun warn(task: BaseDownloadTask) {
            // Only drops the task from the active map: it is not requeued and no next task is
            // started here.
            downloadingTasks.remove(task.url)
        }

        override fun error(task: BaseDownloadTask, e: Throwable?) {
            Logger.instance.log("workout_download", "download file error ${e?.message}")
            // A failed file that does not match its tag is deleted, because resumeAll skips any
            // path that already exists.
            allInfos[task.url]?.let { info ->
                if (!FileUtils.checkFileHash(info.savePath, info.tag)) {
                    FileUtils.deleteFile(info.savePath)
                }
            }
            downloadedSizes.remove(task.url)
            downloadingTasks.remove(task.url)
            if (!concurrentDownloadListener.onTaskError(task, allInfos[task.url], e)) {
                allInfos[task.url]?.let { errorInfos.add(it) }
            }
            // With failures outstanding this goes to startNextTask instead of finishing, so
            // onAllFinished waits until a resume clears errorInfos.
            if (pendingQueue.isEmpty() && downloadingTasks.isEmpty() && errorInfos.isEmpty()) {
                running = false
                concurrentDownloadListener.onAllFinished()
            } else {
                startNextTask()
            }
        }

        override fun started(task: BaseDownloadTask) {
            super.started(task)
            concurrentDownloadListener.onTaskCancelled(task)
        }

        override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        }

        override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

        }

        override fun completed(task: BaseDownloadTask) {
            Logger.instance.log("workout_download", "download success：${task.url}")
            allInfos[task.url]?.let { info ->
                if (!FileUtils.checkFileHash(info.savePath, info.tag)) {
                    FileUtils.deleteFile(info.savePath)
                    error(task, MD5CheckException())
                    return
                }
            }
            downloadedBytes += task.smallFileTotalBytes
            downloadedSizes.remove(task.url)
            downloadingTasks.remove(task.url)
            // A success removes any earlier failure for the same file, matched by save path.
            errorInfos.removeAll { item ->
                try {
                    item.savePath == task.path
                } catch (e: Exception) {
                    false
                }
            }
            concurrentDownloadListener.onTaskSuccess(task, allInfos[task.url])

            if (errorInfos.isEmpty() && pendingQueue.isEmpty() && downloadingTasks.isEmpty()) {
                running = false
                concurrentDownloadListener.onAllFinished()
            } else {
                startNextTask()
            }
        }

        override fun progress(task: BaseDownloadTask, downloadedB: Int, totalB: Int) {
            downloadedSizes[task.url] = downloadedB

            // Example: 5,000 bytes from finished tasks, this task at 300 and one other active task
            // at 200 give 5,500.
            var downloadedBytes = this@ConcurrentDownloadManager.downloadedBytes + downloadedB

            downloadedSizes.map {
                if (it.key != task.url) {
                    downloadedBytes += it.value
                }
            }

            if (downloadedBytes - lastReportedBytes > 1024 * 1024) { // 超过1M记录一次日志
                lastReportedBytes = downloadedBytes
                Logger.instance.log("workout_download", "process  $downloadedBytes" + "   allsize:  $totalSize" + "  [tag: ${task.tag}]")
            }
            // Logging still happens while paused, but the listener receives no progress.
            if (paused) return

            concurrentDownloadListener.onProgress(downloadedBytes, totalSize)
        }
    }

    init {
        // Items are deduplicated by savePath, keeping the first in the set's iteration order; only
        // kept items count toward totalSize.
        val filterList = HashSet<String>()
        val newInfos = mutableListOf<ConcurrentDownloadInfo>()
        for (i in downloadInfoList) {
            if (filterList.add(i.savePath)) {
                newInfos.add(i)
            }
        }
        newInfos.forEach {
            allInfos[it.url] = it
            pendingQueue.add(it)
            totalSize += it.size
        }
    }

    fun addTask(concurrentDownloadInfo: ConcurrentDownloadInfo) {
        Logger.instance.log("workout_download", "add Task : ${concurrentDownloadInfo.url}")
        allInfos[concurrentDownloadInfo.url] = concurrentDownloadInfo
        // An added item goes to the front of the queue, and it is not checked against existing
        // savePaths.
        pendingQueue.addFirst(concurrentDownloadInfo)
        startNextTask()
    }

    //主动暂停/取消时处理
    @Synchronized
    fun pauseAll() {
        // Set first so that startNextTask, reached from callbacks during the pause, starts nothing
        // new.
        paused = true

        try {
            // Each paused task's item goes back to the end of the queue unless it is already
            // queued.
            downloadingTasks.forEach {
                it.value.pause()
                allInfos[it.key]?.let { info ->
                    if (pendingQueue.indexOf(info) == -1) {
                        pendingQueue.addLast(info)
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Afterwards no task counts as active, so a resume can fill all four slots again.
        downloadingTasks.clear()
    }

    //加入等待列表并恢复下载
    @Synchronized
    fun resumeAll() {
        // onStart is called even when nothing is left to download.
        concurrentDownloadListener.onStart()
        val list = mutableListOf<ConcurrentDownloadInfo>()
        allInfos.map {
            list.add(it.value)
        }
        errorInfos.forEach {
            Logger.instance.log("workout_download", "add errorUrl ${it.url}")
            list.add(it)
        }

        // Queue and error list are rebuilt from scratch; failed items also sit in allInfos, so the
        // savePath filter below keeps only one copy of each.
        pendingQueue.clear()
        errorInfos.clear()

        val filterList = HashSet<String>()
        val newInfos = mutableListOf<ConcurrentDownloadInfo>()
        list.forEach {
            if (filterList.add(it.savePath)) {
                newInfos.add(it)
            }
        }
        // A file already present at its savePath counts as finished, which is why failed or
        // mismatched files are deleted in the callbacks.
        val needDownloads = newInfos.filter {
            !FileUtils.fileExists(it.savePath) //过滤下载完成的
        }

        needDownloads.forEach { info ->
            pendingQueue.add(info)
        }

        if (pendingQueue.isEmpty()) {
            paused = false
            concurrentDownloadListener.onAllFinished()
        } else if (paused) {
            paused = false
            ThreadUtils.runOnUI({
                startNextTask()
            }, 1000)
        } else {
            paused = false
            startNextTask()
        }
    }

    @Synchronized
    private fun startNextTask() {
        // Each call starts one task and recurses until four are active or the queue is empty.
        // Example: two active and five queued starts two more and leaves three queued.
        if (paused) return
        if (downloadingTasks.size < 4 && pendingQueue.isNotEmpty()) {
            val next = pendingQueue.poll() ?: return
            val downloadTask = FileDownloader.getImpl().create(next.url)
            downloadTask.setPath(next.savePath)
            // A non-resumable item is always downloaded from the start.
            downloadTask.setForceReDownload(!next.resumable)
            downloadTask.setListener(taskListener)
            // The url is set as the tag, which progress shows in its log line.
            downloadTask.setTag(next.url)
            // Progress callbacks arrive at most once every 200 ms.
            downloadTask.setCallbackProgressMinInterval(100 * 2)
            downloadTask.start()
            downloadingTasks[next.url] = downloadTask
            startNextTask()
        }
    }
}
