package app.workout.download

import app.player2.e_2

interface ConcurrentDownloadListener {

    fun onProgress(downloadedBytes: Int, totalBytes: Int)

    fun onStart()

    fun onAllFinished()

    fun onTaskCancelled(downloadTask: e_2)

    /**
     * Return true when the failure is handled; otherwise it blocks onAllFinished.
     */
    fun onTaskError(downloadTask: e_2, info: ConcurrentDownloadInfo?, e: Throwable?): Boolean

    fun onTaskSuccess(downloadTask: e_2, info: ConcurrentDownloadInfo?)
}
