/*
 * Callbacks through which a download run reports its start, completion, stop, errors and progress.
 */
package app.workout.download

import app.download.task.DownloadErrorType

interface DownloadListener {
    fun onStart()

    fun onOver()

    fun onStop()

    fun onError(sign: String, exp: Throwable?, errorType: DownloadErrorType)

    fun onProgress(progress: Int, max: Int)
}
