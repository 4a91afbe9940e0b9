/*
 * Callbacks through which ConcurrentDownloadManager reports progress, start, completion and
 * per-task outcomes; returning false from onTaskError keeps the failed item for resumeAll to
 * retry.
 */
package app.workout.download

import com.liulishuo.filedownloader.BaseDownloadTask

interface ConcurrentDownloadListener {

    fun onProgress(downloadedBytes: Int, totalBytes: Int)

    fun onStart()

    fun onAllFinished()

    fun onTaskCancelled(downloadTask: BaseDownloadTask)

    fun onTaskError(downloadTask: BaseDownloadTask, info: ConcurrentDownloadInfo?, e: Throwable?): Boolean

    fun onTaskSuccess(downloadTask: BaseDownloadTask, info: ConcurrentDownloadInfo?)
}
